/*
 * Inflates the community family member dynamic layout once for each string in the list but binds
 * nothing, because convert is empty, so every row shows the layout exactly as declared.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class MemberDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberDynamicAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_family_member_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
