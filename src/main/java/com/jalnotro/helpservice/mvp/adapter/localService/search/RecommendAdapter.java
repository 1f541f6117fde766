/*
 * Supplies the item_localservice_recommend row layout for a list of DymcTweetBean.RowsBean items;
 * BaseQuickAdapter inflates one row per item and then calls convert with that row's item.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;

public class RecommendAdapter extends BaseQuickAdapter<DymcTweetBean.RowsBean, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_localservice_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, DymcTweetBean.RowsBean item) {

    }

}
