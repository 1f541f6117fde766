/*
 * Binds wallet notices and wires up their details link. detailId decides whether the details area
 * and its line show, and which icon is used. The JSON in params supplies a key and an operate
 * code, which decide on tap which ContentActivity screen opens. A notice whose operate code is not
 * one of the four handled values does nothing when tapped.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import org.json.JSONObject;

public class MessageWalletNotificationListAdapter extends BaseQuickAdapter<SystemNoticeByClassificationBean.RowsBean, BaseViewHolder> {

	private Context context;



	public MessageWalletNotificationListAdapter(Context context) {
		super(R.layout.item_message_wallet_notification);
		this.context = context;

	}

	@Override
	protected void convert(BaseViewHolder helper, SystemNoticeByClassificationBean.RowsBean item) {
		helper.setText(R.id.tv_time, item.pushDt);
		helper.setText(R.id.tv_title, item.title);
		helper.setText(R.id.tv_state, item.content);

		String uid = "";
		String operate = "";

		// optString returns "" for a missing key. If params is null or not valid JSON, the
		// constructor throws and both values stay empty.
		try {
			JSONObject jsonObj = new JSONObject(item.params);
			uid = jsonObj.optString("key");
			operate = jsonObj.optString("operate");
		} catch (Exception e) {
			uid = "";
		}


		// Recharge, withdrawal, platform top-up and platform recharge ids (P10201, P10204, P10205,
		// P10206) show details with an icon. Payment (P10202) sets an icon but hides details;
		// empty and unknown ids hide details too.
		if (TextUtils.isEmpty(item.detailId)){
			helper.setGone(R.id.llDetails,false);
			helper.setGone(R.id.lineDetails,false);
		} else if (item.detailId.equals("P10201")){ // P10201  充值（有详情）
			helper.setGone(R.id.llDetails,true);
			helper.setGone(R.id.lineDetails,true);
			helper.setImageResource(R.id.img_label,R.mipmap.message_xx_chongzhi);
		} else if (item.detailId.equals("P10202")){ //P10202 支付（无详情）
			helper.setGone(R.id.llDetails,false);
			helper.setGone(R.id.lineDetails,false);
			helper.setImageResource(R.id.img_label,R.mipmap.message_xx_zfcg);
		} else if (item.detailId.equals("P10204")){ //P10204  提现（有详情）
			helper.setGone(R.id.llDetails,true);
			helper.setGone(R.id.lineDetails,true);
			helper.setImageResource(R.id.img_label,R.mipmap.message_xx_zccg);
		}else if (item.detailId.equals("P10205")){ //P10205  平台补款（有详情）
			helper.setGone(R.id.llDetails,true);
			helper.setGone(R.id.lineDetails,true);
			helper.setImageResource(R.id.img_label,R.mipmap.message_xx_chongzhi);
		}else if (item.detailId.equals("P10206")){ // P10206  平台充值（有详情）
			helper.setGone(R.id.llDetails,true);
			helper.setGone(R.id.lineDetails,true);
			helper.setImageResource(R.id.img_label,R.mipmap.message_xx_zfcg);
		} else  {
			helper.setGone(R.id.llDetails,false);
			helper.setGone(R.id.lineDetails,false);
		}

		// Copied into final locals so the anonymous listener can capture them.
		String finalUid = uid;
		String finalOperate = operate;
		helper.getView(R.id.llDetails).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ContentActivity.class);
				// The target follows operate from params, not detailId. Recharge and withdrawal
				// share key_fragment 1554, passing the key as uid with different titles: for
				// example, operate "P10204" opens the screen titled 提现明细.
				if ("P10201".equals(finalOperate)) {//充值
					intent.putExtra("key_fragment", 1554);
					intent.putExtra("uid", finalUid);
					intent.putExtra("title", "支付明细");
				} else if ("P10204".equals(finalOperate)) {//提现
					intent.putExtra("key_fragment", 1554);
					intent.putExtra("uid", finalUid);
					intent.putExtra("title", "提现明细");
				} else if ("P10205".equals(finalOperate)) {    // 平台补款明细
					intent.putExtra("key_fragment", 4118);
				} else if ("P10206".equals(finalOperate)) {    // 平台充值明细
					intent.putExtra("key_fragment", 4121);
				} else {
					// Any other operate returns before startActivity, so the tap is ignored.
					return;
				}
				// NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP closes any
				// activities above an existing ContentActivity in the task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		});




	}
}
