package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * Forum message rows. Rows show only the static item layout; the string item is not read when binding.
 */
public class ForumMessageItemFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ForumMessageItemFragmentAdapter(@Nullable List<String> data) {
        super(R.layout.item_forum_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
