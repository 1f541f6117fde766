/*
 * Supplies a row layout for a list of DymcTweetBean.RowsBean items, and BaseQuickAdapter calls
 * convert once per row. EstateUsedHouseAdapter uses the same layout, so editing it changes both
 * lists.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;

public class EstateRentHouseAdapter extends BaseQuickAdapter<DymcTweetBean.RowsBean, BaseViewHolder> {

    public EstateRentHouseAdapter() {
        super(R.layout.item_localservice_estate_used_rent_house);
    }

    @Override
    protected void convert(BaseViewHolder helper, DymcTweetBean.RowsBean item) {

    }
}
