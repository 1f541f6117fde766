package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * System notice rows. Rows show only the static item layout; the string item is not read when binding.
 */
public class CommunitySystemMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunitySystemMessageAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
