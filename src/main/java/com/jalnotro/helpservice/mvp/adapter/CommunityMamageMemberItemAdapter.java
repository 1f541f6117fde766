package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * Family members on the manage-member pages. Rows show only the static item layout; the string item is not read when binding.
 */
public class CommunityMamageMemberItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityMamageMemberItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_mamage_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
