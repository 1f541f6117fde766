/*
 * Shows each filter string in tvBody and registers ivImg as a child click target. Taps on ivImg
 * therefore reach the adapter's item child click listener instead of the item click.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class HouseListFiltrateItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public HouseListFiltrateItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_house_list_filtrate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvBody,item);

       helper.addOnClickListener(R.id.ivImg);
    }

}
