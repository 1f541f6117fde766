package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * Member avatars in a horizontal strip. Rows show only the static item layout; the string item is not read when binding.
 */
public class FamilyMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FamilyMemberAdapter(@Nullable List<String> data) {
        super(R.layout.item_family_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
