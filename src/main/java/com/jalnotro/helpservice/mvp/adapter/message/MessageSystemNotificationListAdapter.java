/*
 * Binds system notices: time, title and body text, plus a label shown when isRead is "1". A
 * divider and a details entry are shown only for detail ids P10102 and P10103.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;

public class MessageSystemNotificationListAdapter extends BaseQuickAdapter<SystemNoticeByClassificationBean.RowsBean, BaseViewHolder> {


	public MessageSystemNotificationListAdapter() {
		super(R.layout.item_message_system_notification);
	}

	@Override
	protected void convert(BaseViewHolder helper, SystemNoticeByClassificationBean.RowsBean item) {

		helper.setText(R.id.tv_time,item.pushDt);
		helper.setText(R.id.tv_tltle,item.title);
		helper.setText(R.id.tv_content,item.content);

		// Only "1" shows the label. setVisible hides it as invisible, so the row keeps the label's
		// space.
		if(item.isRead.equals("1")){
			helper.setVisible(R.id.tv_lable,true);
		}else {
			helper.setVisible(R.id.tv_lable,false);
		}

		if (item.detailId != null && (item.detailId.equals("P10102") || item.detailId.equals("P10103"))) {
			helper.setGone(R.id.vLine, true);
			helper.setGone(R.id.tvDetails, true);
		} else {
			helper.setGone(R.id.vLine, false);
			helper.setGone(R.id.tvDetails, false);
		}
	}
}
