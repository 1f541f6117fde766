/*
 * Fills the shared bill row layout from EarningsRecordListBean rows. The title goes through
 * CharacterParser with the "—" marker, and the 14-digit trade time is reformatted. A sign chosen
 * from the direction field is put in front of the amount, and that sign also picks the amount's
 * colour.
 */
package com.jalnotro.helpservice.module_earnings.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.List;

public class EarningsSubclassBillRecordAdapter extends BaseQuickAdapter<EarningsRecordListBean.Rows, BaseViewHolder> {



    public EarningsSubclassBillRecordAdapter(@Nullable List<EarningsRecordListBean.Rows> data) {
        super(R.layout.item_earnings_bill_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsRecordListBean.Rows item) {
        helper.setText(R.id.tvTitle, CharacterParser.getInstance().getColoredGroupName("—",item.getContent()));
        try {
            // tradeDt arrives as yyyyMMddHHmmss, for example 14 digits becoming "yyyy-MM-dd
            // HH:mm". On a parse failure tvDate is cleared.
            helper.setText(R.id.tvDate, DateUtils.dateFormat(DateUtils.dateParse(item.getTradeDt(), "yyyyMMddHHmmss"), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tvDate, "");
        }

        String strAmount = "+";
        // A direction of "2" gives a minus sign and anything else a plus sign; a null direction
        // throws. For example, direction "2" with amount "5.00" shows "-5.00".
        if (item.getDirection().equals("2")){
            strAmount = "-";
        }else {
            strAmount = "+";
        }

        helper.setText(R.id.tvMoney, strAmount+item.getAmount());

        // The colour follows the computed sign, not the amount text, so a "+" prefix always gets
        // #1F2336.
        if (strAmount.contains("-")){
            helper.setTextColor(R.id.tvMoney, Color.parseColor("#FC5716"));
        }else {
            helper.setTextColor(R.id.tvMoney,Color.parseColor("#1F2336"));
        }
        // The row's title goes to the tvContent view, while its content text is used for tvTitle
        // above.
        helper.setText(R.id.tvContent,item.getTitle());


    }
}
