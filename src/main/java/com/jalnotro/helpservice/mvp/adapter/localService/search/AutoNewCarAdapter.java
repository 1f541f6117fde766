/*
 * Supplies the item_localservice_auto_new_car row layout for a list of DymcTweetBean.RowsBean
 * items; BaseQuickAdapter inflates one row per item and then calls convert with that row's item.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;

public class AutoNewCarAdapter extends BaseQuickAdapter<DymcTweetBean.RowsBean, BaseViewHolder> {

    public AutoNewCarAdapter() {
        super(R.layout.item_localservice_auto_new_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, DymcTweetBean.RowsBean item) {

    }

}
