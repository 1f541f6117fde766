/*
 * Shows withdrawal rows in the shared bill row layout. Content and tradeDt are shown as received,
 * and every amount is drawn in #FC5716 whatever its sign. A settlement label comes from the status
 * field.
 */
package com.jalnotro.helpservice.module_earnings.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;

import java.util.List;

public class EarningsTurnToWalletRecordAdapter extends BaseQuickAdapter<EarningsWithDrawListBean.Rows, BaseViewHolder> {



    public EarningsTurnToWalletRecordAdapter(@Nullable List<EarningsWithDrawListBean.Rows> data) {
        super(R.layout.item_earnings_bill_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsWithDrawListBean.Rows item) {
        helper.setText(R.id.tvTitle, item.getContent());
        try {
            helper.setText(R.id.tvDate, item.getTradeDt());
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tvMoney, item.getAmount());

        helper.setTextColor(R.id.tvMoney, Color.parseColor("#FC5716"));

        // Status "2" shows as settled, while null and all other values show as unsettled. Unlike
        // EarningsBillRecordAdapter, no label colour is set here.
        if (item.getSettleStatus() !=null &&   item.getSettleStatus().equals("2")){
            helper.setText(R.id.tvJieSuan,"已结算");
        }else {
            helper.setText(R.id.tvJieSuan,"未结算");
        }


    }
}
