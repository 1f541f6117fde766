/*
 * Draws one search hit: follow button, sex-and-age badge, distance, name with the search text
 * highlighted, signature, activity level and a circular avatar. type is fixed at construction and
 * search is set later through setSearch; both are read at bind time. For chat-record and
 * group-chat-record sections, UserInfoManager is handed the avatar and name views as well.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SearchResultBean;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MessageSearchResultAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {
	private Context context;
	private String type = "";
	private String search ="";

	public MessageSearchResultAdapter(Context context,String type) {
		super(R.layout.item_message_search_result);
		this.type = type;
		this.context = context;
	}

	public void setSearch(String search){
		this.search=search;
	}

	@Override
	protected void convert(BaseViewHolder helper, SearchResultBean item) {
		// In this library, setGone(id, true) shows a view and false removes it from layout.
		// setVisible(id, false) makes it invisible but still taking space.
		helper.setGone(R.id.tv_relation, false);

		// The follow button appears only when isFriend is exactly "0"; an empty or null value
		// counts as a friend.
		if(!TextUtils.isEmpty(item.isFriend) && item.isFriend.equals("0")){
			helper.setGone(R.id.tvGz, true);//不是好友显示关注
		}else{
			helper.setGone(R.id.tvGz, false);//是好友不显示关注
		}


		// Sex "1" shows the man badge, "2" shows the woman badge, and any other value hides both.
		if(item.sex.equals("1")){ //1.男
			helper.setVisible(R.id.tv_age_man,true);
			helper.setGone(R.id.tv_age_women,false);
			helper.setText(R.id.tv_age_man,item.age);
		}else if(item.sex.equals("2")){ //2.女
			helper.setGone(R.id.tv_age_man,false);
			helper.setVisible(R.id.tv_age_women,true);
			helper.setText(R.id.tv_age_women,item.age);
		}else {//未知
			helper.setGone(R.id.tv_age_man,false);
			helper.setGone(R.id.tv_age_women,false);
		}

		if (!TextUtils.isEmpty(item.distance)) {
			helper.setVisible(R.id.tv_distance,true);
			try {
				helper.setText(R.id.tv_distance, DistanceUtil.toKm(item.distance));
			} catch (Exception e) {

			}
		} else {
			helper.setVisible(R.id.tv_distance,false);
		}
		// Highlights the current search text inside the nickname through CharacterParser.
		helper.setText(R.id.tv_name, CharacterParser.getInstance().getColoredGroupName(search, item.nickName));
		if (TextUtils.isEmpty(item.sign)){
			helper.setGone(R.id.tv_sign,false);
		}else {
			helper.setGone(R.id.tv_sign,true);
			helper.setText(R.id.tv_sign, item.sign);
		}

		if (!TextUtils.isEmpty(item.currActiveLevel)) {
			helper.setGone(R.id.tvLevel,true);
			// A level such as "3" is shown as LV3.
			helper.setText(R.id.tvLevel, "LV"+item.currActiveLevel);
		}else{
			helper.setGone(R.id.tvLevel,false);
		}

		TextView name = helper.getView(R.id.tv_name);
		ImageView img = helper.getView(R.id.img_heat);

		Glide.with(context)
				.load(item.headImg)
				.centerCrop()
				.bitmapTransform(new CropCircleTransformation(context))
				.placeholder(R.drawable.touxiang_img)
				.into(img);

		// Taps on the follow button go to the adapter's item-child click listener, not its item
		// click listener.
		helper.addOnClickListener(R.id.tvGz);

		// type is matched with contains, so any type string that includes these words qualifies.
		// The row's userId is looked up as a user for chat records and as a group for group-chat
		// records.
		if (type.contains("聊天记录")) {
			UserInfoManager.getInstance().setUserImg(item.userId, img, name);
		} else if(type.contains("群聊记录")) {
			UserInfoManager.getInstance().setGroupImg(item.userId, img, name);
		}
	}
}
