/*
 * Binds activity notices into item_message_activity_notification rows. Each row shows push time,
 * title and content text, then either an image header or a plain title block. A details link with
 * its divider appears only for notices that carry a non-empty jumpUrl.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;

public class MessageActivityNotificationListAdapter extends BaseQuickAdapter<SystemNoticeByClassificationBean.RowsBean, BaseViewHolder> {
    public MessageActivityNotificationListAdapter() {
        super(R.layout.item_message_activity_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeByClassificationBean.RowsBean item) {
        helper.setText(R.id.tv_time, item.pushDt);
        helper.setText(R.id.tv_tltle, item.title);
        helper.setText(R.id.tv_content, item.content);
        // A non-null, non-empty imgUrl loads the logo and hides llTitle; otherwise llTitle shows
        // and the logo is hidden. Both views are set either way, so a recycled row does not keep
        // the other layout.
        if (item.imgUrl != null && !item.imgUrl.equals("")) {
            Glide.with(mContext).load(item.imgUrl).placeholder(R.drawable.touxiang).into((ImageView) helper.getView(R.id.img_logo));
            helper.setGone(R.id.img_logo, true);
            ((TextView) helper.getView(R.id.tv_tltle)).setGravity(Gravity.START);
            helper.setGone(R.id.llTitle, false);
        } else {
            helper.setGone(R.id.llTitle, true);
            helper.setGone(R.id.img_logo, false);
            ((TextView) helper.getView(R.id.tv_tltle)).setGravity(Gravity.START);
        }
        //判断是否含有链接
        if (item.jumpUrl != null && !item.jumpUrl.equals("")) {
            helper.setGone(R.id.vLine, true);
            helper.setGone(R.id.tvDetails, true);
        } else {
            helper.setGone(R.id.vLine, false);
            helper.setGone(R.id.tvDetails, false);
        }
    }
}
