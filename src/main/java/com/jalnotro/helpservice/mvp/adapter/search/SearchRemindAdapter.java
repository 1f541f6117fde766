/*
 * Shows search suggestion strings, one per row, by putting each string into the tvRemind text of
 * item_search_remind_list.
 */
package com.jalnotro.helpservice.mvp.adapter.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class SearchRemindAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public SearchRemindAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_remind_list, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvRemind, item);
    }
}
