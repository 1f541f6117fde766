/*
 * Binds each earnings notification row to its layout, filling time, title and content, and keeping
 * the label view invisible. Only rows whose detailId is P10501 hide the divider and details view;
 * every other row, including one with a null detailId, shows them.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;

/**
 * 描述：收益通知适配器
 */
public class MessageEarningsNotificationListAdapter extends BaseQuickAdapter<SystemNoticeByClassificationBean.RowsBean, BaseViewHolder> {

    public MessageEarningsNotificationListAdapter() {
        super(R.layout.item_message_earnings_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeByClassificationBean.RowsBean item) {
        helper.setText(R.id.tv_time, item.pushDt);
        helper.setText(R.id.tv_tltle, item.title);
        helper.setText(R.id.tv_content, item.content);
        //隐藏标签
        boolean gone = false;
        // BaseViewHolder.setVisible(false) makes the view INVISIBLE rather than GONE, so the label
        // still takes up its space in the row.
        helper.setVisible(R.id.tv_lable, gone);

        String detailId = item.detailId;

        //P10501 类型不显示分隔线和详情
        if (null != detailId && detailId.equals("P10501")) {
            // Both branches set the divider and details explicitly because rows are recycled, and
            // a row that was hidden for P10501 must become visible again when it is reused.
            gone = true;
            helper.setGone(R.id.vLine, gone);
            helper.setGone(R.id.tvDetails, gone);
        } else {
            gone = false;
            helper.setGone(R.id.vLine, gone);
            helper.setGone(R.id.tvDetails, gone);
        }

    }
}
