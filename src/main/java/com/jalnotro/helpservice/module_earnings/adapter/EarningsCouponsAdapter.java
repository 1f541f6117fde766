/*
 * Lists BeanRecordBean entries in the coupons row layout and hands the list to BaseQuickAdapter,
 * which holds it and inflates item_earnings_coupons_list for each row.
 */
package com.jalnotro.helpservice.module_earnings.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;

import java.util.List;

public class EarningsCouponsAdapter extends BaseQuickAdapter<BeanRecordBean, BaseViewHolder> {


    public EarningsCouponsAdapter(@Nullable List<BeanRecordBean> data) {
        super(R.layout.item_earnings_coupons_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanRecordBean item) {

    }
}
