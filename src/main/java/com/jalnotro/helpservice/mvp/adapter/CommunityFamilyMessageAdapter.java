/*
 * Creates rows from the family message item layout for a list of strings. convert is empty, so no
 * string value reaches the view.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityFamilyMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityFamilyMessageAdapter(@Nullable List<String> data) {
        super(R.layout.item_communtiy_family_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
