/*
 * Binds rows of the sent red packet record list through BaseQuickAdapter, which calls convert for
 * each item shown in the shared item_hongbao_record_list layout. convert fills in the title,
 * amount, send time and a received-of-total state, and hides the tvPing marker.
 */
package com.jalnotro.helpservice.mvp.adapter.hongbao;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.hongbao.QuerySendPrivateRedPacketRecordBean;

/**
 * 我发出的
 */
public class HongbaoRecordGiveAdapter extends BaseQuickAdapter<QuerySendPrivateRedPacketRecordBean.Rows, BaseViewHolder> {

    public HongbaoRecordGiveAdapter() {
        super(R.layout.item_hongbao_record_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySendPrivateRedPacketRecordBean.Rows item) {
        // The holder here is only a local grouping of views looked up through the helper on each
        // call; it is not cached.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvPing = (TextView) helper.getView(R.id.tvPing);
        viewHolder.tvTitle = (TextView) helper.getView(R.id.tvTitle);
        viewHolder.tvDate = (TextView) helper.getView(R.id.tvDate);
        viewHolder.tvAmount = (TextView) helper.getView(R.id.tvAmount);
        viewHolder.tvState = (TextView) helper.getView(R.id.tvState);

        // For example, isLate 2 with 3 of 5 received gives 已过期3/5个, and any other isLate gives
        // 3/5个.
        viewHolder.tvState.setText((item.getIsLate().equals("2") ? "已过期" : "") + item.getReceiveRedPacketNum() + "/" + item.getRedPacketNum() + "个");
        viewHolder.tvState.setVisibility(View.VISIBLE);

        viewHolder.tvAmount.setText(item.getAmount() + "元");
        String createTime = item.getSendDt();

        viewHolder.tvDate.setText(createTime);

        // The layout is shared with the received list, so this adapter forces state visible and
        // tvPing hidden.
        viewHolder.tvPing.setVisibility(View.GONE);

        switch (item.getRedPacketType()) {
            case "1":
                viewHolder.tvTitle.setText("普通红包");
                break;
            case "2":
                viewHolder.tvTitle.setText("群普通红包");
                break;
            case "3":
                viewHolder.tvTitle.setText("群手气红包");
                break;
            case "4":
                viewHolder.tvTitle.setText("礼物红包");
                break;
            case "5":
                viewHolder.tvTitle.setText("群礼物红包");
                break;
            // An unlisted type leaves the title untouched, so it keeps whatever the row view last
            // held.
            default:
                break;
        }
    }

    class ViewHolder {

        TextView tvPing;
        TextView tvTitle;
        TextView tvDate;
        TextView tvAmount;
        TextView tvState;
    }
}
