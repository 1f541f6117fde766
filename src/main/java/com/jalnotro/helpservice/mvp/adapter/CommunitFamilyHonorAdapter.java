/*
 * Builds rows from the family honor item layout for a list of strings. convert sets nothing, so
 * each row shows only the layout's own content, whatever its string holds.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunitFamilyHonorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunitFamilyHonorAdapter(@Nullable List<String> data) {
        super(R.layout.item_communit_family_honor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
