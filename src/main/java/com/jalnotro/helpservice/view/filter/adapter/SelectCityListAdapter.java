/*
 * Binds AddressBean rows the same way CheackListAdapter binds its rows: tvBody shows getName and
 * its selected state follows isSelect. Changing isSelect and then redrawing updates the highlight,
 * and tvBody taps reach the item-child click listener.
 */
package com.jalnotro.helpservice.view.filter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;

import java.util.List;

public class SelectCityListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public SelectCityListAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_cheack_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tvBody, item.getName());
        helper.addOnClickListener(R.id.tvBody);
        helper.getView(R.id.tvBody).setSelected(item.isSelect());
    }
}
