/*
 * Binds rows of the received red packet record list through BaseQuickAdapter. It fills nickname,
 * amount and receive time into the shared item_hongbao_record_list layout and shows tvPing only
 * for red packet type 3.
 */
package com.jalnotro.helpservice.mvp.adapter.hongbao;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;

/**
 * 我领到的
 */
public class HongbaoRecordReceivedAdapter extends BaseQuickAdapter<QueryReceivedRedPacketRecordBean.Rows, BaseViewHolder> {

    public HongbaoRecordReceivedAdapter() {
        super(R.layout.item_hongbao_record_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryReceivedRedPacketRecordBean.Rows item) {
        // The holder is rebuilt on each call from helper lookups rather than cached.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvPing = (TextView) helper.getView(R.id.tvPing);
        viewHolder.tvTitle = (TextView) helper.getView(R.id.tvTitle);
        viewHolder.tvDate = (TextView) helper.getView(R.id.tvDate);
        viewHolder.tvAmount = (TextView) helper.getView(R.id.tvAmount);
        viewHolder.tvTitle.setText(item.getNickName());
        viewHolder.tvAmount.setText(item.getAmount() + "元");
        String createTime = item.getReceiveDt();
        viewHolder.tvDate.setText(createTime);
        // Both branches set visibility because rows are recycled; tvState is never set here, so it
        // keeps the layout's own visibility.
        if (item.getRedPacketType().equals("3")) {
            viewHolder.tvPing.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPing.setVisibility(View.GONE);
        }
    }

    class ViewHolder {
        TextView tvPing;
        TextView tvTitle;
        TextView tvDate;
        TextView tvAmount;
    }
}
