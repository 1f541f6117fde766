/*
 * Shows search-history strings, one per row, in the tvBody view.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * 搜索历史
 */

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * The caller supplies the row layout and the adapter starts with no data; the list constructor
     * below uses item_search_history instead.
     */
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvBody, item);

    }
}
