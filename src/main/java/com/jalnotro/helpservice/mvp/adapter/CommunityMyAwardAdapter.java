package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * My award rows. Rows show only the static item layout; the string item is not read when binding.
 */
public class CommunityMyAwardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityMyAwardAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_my_award, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
