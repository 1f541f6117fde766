/*
 * Binds bean record entries to rows showing a title, a formatted trade time and a signed bean
 * amount whose sign and colour come from the entry's direction.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.List;

public class BeanRecordAdapter extends BaseQuickAdapter<BeanRecordBean, BaseViewHolder>{

    public BeanRecordAdapter(@Nullable List<BeanRecordBean> data) {
        super(R.layout.item_wallet_bean_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanRecordBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        try {
            // Input is compact "yyyyMMddHHmmss", so "12340506070809" shows as "1234-05-06 07:08".
            // On a parse failure, the date view is cleared.
            helper.setText(R.id.tvDate, DateUtils.dateFormat(DateUtils.dateParse(item.getTradeDt(), "yyyyMMddHHmmss"),"yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tvDate, "");
        }
        // Direction "1" shows a "+" amount in orange (#FC5716) and every other value shows "-" in
        // green (#17C25B), so a dot number of 30 with direction "1" reads "+30". The direction
        // must not be null, because equals is called on it.
        if (item.getDirection().equals("1")){
            helper.setText(R.id.tvNum, "+" + item.getDotNum());
            helper.setTextColor(R.id.tvNum, Color.parseColor("#FC5716"));
        } else {
            helper.setText(R.id.tvNum, "-" + item.getDotNum());
            helper.setTextColor(R.id.tvNum, Color.parseColor("#17C25B"));
        }
    }
}
