/*
 * Shows each string as the tvBody text of an item_price_list_textview row and routes tvBody taps
 * to the item-child click listener. Unlike the check-list adapters, it keeps no selection state.
 */
package com.jalnotro.helpservice.view.filter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class PriceListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PriceListAdapter(@Nullable List<String> data) {
        super(R.layout.item_price_list_textview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvBody, item);
        helper.addOnClickListener(R.id.tvBody);
    }
}
