/*
 * Shows a list of like notifications in a ListView, with one row per like: the liker's avatar,
 * name, formatted time, sex and age badge, and a block quoting what was liked. getView inflates a
 * row only once and caches its views in a ViewHolder kept as the view's tag. On every call it
 * rebinds all of those views from the item at that position. Rows are recycled, so several views
 * are reset to a default before the like-type branches change them. addListItem and clearAdapter
 * change the backing list and then tell the ListView to redraw.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.GivelikeMsgsBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞适配器
 */

public class MessageInteractiveNotificationGivelikeAdapter extends BaseAdapter {

	/**
	 * Backing list. A non-null list passed to the constructor is kept by reference, so addListItem
	 * and clearAdapter also change the caller's list.
	 */
	private List<GivelikeMsgsBean.GivelikeMsgBean> data;
	private LayoutInflater inflater;
	private Context context;

	public MessageInteractiveNotificationGivelikeAdapter(Context context, List<GivelikeMsgsBean.GivelikeMsgBean> data) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// A null list is replaced by an empty one, so getCount returns 0 and addListItem can
		// append without a null check.
		if(data==null){
			 this.data = new ArrayList<>();
		}else{
			 this.data = data;
		}
	}

	/**
	 * Appends after the current rows and redraws; items already shown keep their positions.
	 */
	public void addListItem(List<GivelikeMsgsBean.GivelikeMsgBean> list) {
		data.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAdapter(){
		data.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so an id follows the slot, not the item, across
		// addListItem or clearAdapter.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_message_interactive_notification_givelike_list, parent, false);
			holder.ivLogo = convertView.findViewById(R.id.ivLogo);
			holder.tvTitle = convertView.findViewById(R.id.tvTitle);
			holder.tvContent = convertView.findViewById(R.id.tvContent);
			holder.tvDate = convertView.findViewById(R.id.tvDate);
			holder.tvSexAge = convertView.findViewById(R.id.tvSexAge);
			holder.tvMsgContent = convertView.findViewById(R.id.tvMyCommentContent);
			// Records the layout's message text size in pixels, once per inflated row, so each
			// bind can restore it after the comment branch shrinks it to 12 sp.
			holder.msgTextSize = holder.tvMsgContent.getTextSize();
			holder.ivMyCommentLogo = convertView.findViewById(R.id.ivMyCommentLogo);
			holder.tvTopContent = convertView.findViewById(R.id.tvTopContent);
			holder.clMyCommentItem = convertView.findViewById(R.id.clMyCommentItem);
			holder.tvToUserName = convertView.findViewById(R.id.tvToUserName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A new listener is set on every bind so that it captures this row's position; otherwise a
		// recycled row would open the profile of the item it showed before. The listener passes
		// the liker's interactUserId as UserId.
		holder.ivLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ContentActivity.class);
				intent.putExtra("key_fragment", 1795);
				intent.putExtra("UserId", data.get(position).getInteractUserId());
				context.startActivity(intent);
			}
		});


		Glide.with(context).load(data.get(position).getHeadImg()).error(R.drawable.head_image).into(holder.ivLogo);
		holder.tvTitle.setText(data.get(position).getUserName());
		String str = data.get(position).getLikeDt();

		try {
			// Turns a 14-digit yyyyMMddHHmmss stamp into month-day hour:minute. If parsing or
			// formatting throws, str keeps the raw value and that is shown.
			str = DateUtils.dateFormat(DateUtils.dateParse(str, "yyyyMMddHHmmss"), "MM-dd HH:mm");
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.tvDate.setText(str);
		String replyType = data.get(position).getLikeType();
		holder.tvMsgContent.setText(data.get(position).getMsgContent());
		// Restores the inflated size first, because the like-type branches below may have changed
		// it on a recycled row.
		holder.tvMsgContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.msgTextSize);

		holder.tvTopContent.setText(data.get(position).getReply());
		// Shown by default; only the type "1" branch hides it again.
		holder.tvTopContent.setVisibility(View.VISIBLE);
		// likeType picks the layout. "1" is a liked post with a grey block and no quoted reply or
		// target name. "2" is a liked comment showing the target user's name, with smaller grey
		// text. Any other value, including null, is a liked reply rendered as HTML.
		if("1".equals(replyType)){
			holder.tvContent.setText("赞了我的" + "动态");
			holder.clMyCommentItem.setBackgroundColor(Color.parseColor("#F8F8F8"));
			holder.tvTopContent.setVisibility(View.GONE);
			holder.tvMsgContent.setTextColor(Color.parseColor("#666666"));
			holder.tvToUserName.setVisibility(View.GONE);
		}else if("2".equals(replyType)){
			holder.tvContent.setText("赞了我的" + "评论");
			holder.clMyCommentItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
			holder.tvMsgContent.setTextColor(Color.parseColor("#999999"));
			// The single-argument setTextSize is in sp, unlike the pixel restore above.
			holder.tvMsgContent.setTextSize(12);
			holder.tvToUserName.setText(data.get(position).getToUserName());
			holder.tvToUserName.setVisibility(View.VISIBLE);
		}else {
			holder.tvContent.setText("赞了我的" + "回复");
			holder.clMyCommentItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
			// only the prefix is a format pattern, so '%' in user text is kept as is
			String fullReply =  String.format("<font color=\"#D1D1D1\">%s</font>", "回复") + htmlText(data.get(position).getToUserName()) + "：" + htmlText(data.get(position).getMsgContent());
			holder.tvToUserName.setVisibility(View.GONE);
			// Both user strings pass through htmlText before Html.fromHtml, so only the grey font
			// tag around 回复 is parsed as markup.
			holder.tvMsgContent.setText(Html.fromHtml(fullReply));
		}

		try {
			// error() swaps in the default head image when loading fails. The view's visibility is
			// decided right after, from imgPath alone: it is hidden when imgPath is null or empty.
			Glide.with(context).load(data.get(position).getImgPath()).transform(new GlideRoundTransform(context,5)).error(R.drawable.head_image).into(holder.ivMyCommentLogo);
		}catch (Exception e){}

		if (data.get(position).getImgPath() == null ||data.get(position).getImgPath().equals("")) {
			holder.ivMyCommentLogo.setVisibility(View.GONE);
		}else {
			holder.ivMyCommentLogo.setVisibility(View.VISIBLE);
		}

		// Both icons get explicit bounds because setCompoundDrawables, unlike the
		// WithIntrinsicBounds variant, uses the drawable's own bounds.
		Drawable drawableMan = context.getResources().getDrawable(R.mipmap.message_man);
		drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());
		Drawable drawableWomen = context.getResources().getDrawable(R.mipmap.message_women);
		drawableWomen.setBounds(0, 0, drawableWomen.getMinimumWidth(), drawableWomen.getMinimumHeight());
		// Made visible first, so a row recycled from a null-sex item shows the badge again. A null
		// sex hides it, "1" uses the man icon and background, and any other value uses the
		// woman's.
		holder.tvSexAge.setVisibility(View.VISIBLE);
		if (data.get(position).getSex() == null) {
			holder.tvSexAge.setVisibility(View.GONE);
		}else if (data.get(position).getSex().equals("1")) {
			holder.tvSexAge.setCompoundDrawables(drawableMan, null, null, null);
			holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
		}else {
			holder.tvSexAge.setCompoundDrawables(drawableWomen, null, null, null);
			holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
		}
		holder.tvSexAge.setText( data.get(position).getAge() + "岁");

		return convertView;
	}

	/**
	 * String.valueOf turns null into the text "null" before escaping, so htmlEncode never receives
	 * null; it escapes characters such as <, >, & and quotes.
	 */
	private static String htmlText(String text) {
		return TextUtils.htmlEncode(String.valueOf(text));
	}

	/**
	 * Holds a row's looked-up views plus its original message text size, and is stored as the
	 * row's tag.
	 */
	class ViewHolder {
		ImageView ivLogo;
		TextView tvTitle;
		TextView tvContent;
		TextView tvDate;
        ImageView ivMyCommentLogo;
		TextView tvSexAge;
		TextView tvMsgContent;
		TextView tvTopContent;
		ConstraintLayout	 clMyCommentItem;
		TextView tvToUserName;
		float msgTextSize;
	}
}
