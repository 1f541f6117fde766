/*
 * Fills each row of a group list from a GroupListBean.RowsBean: the name passed with the current
 * search text through CharacterParser, optional badges and labels from the item's labelList,
 * distance, description, join state and a round avatar. BaseQuickAdapter calls convert for every
 * row it binds. convert reads the search field that setSearchText writes, so new search text
 * affects only rows bound after the change. Each label view is shown when its string is non-empty
 * and hidden otherwise, so a recycled row never keeps a previous item's badges. Tapping the join
 * area opens ContentActivity with extras chosen by the group's join type, once App.isGoLogin
 * returns true.
 */
package com.jalnotro.helpservice.module_group.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.util.message.GroupClassifyColorUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GroupListBaseAdapter extends BaseQuickAdapter<GroupListBean.RowsBean, BaseViewHolder> {

    /**
     * Starts empty so convert has search text even if setSearchText is never called.
     */
    private String search = "";
    /**
     * Used for colour resources, for Glide, and as the starting point of the join intent.
     */
    private Context context;

    public GroupListBaseAdapter(Context context) {
        super(R.layout.item_group_list_base);
        this.context = context;
    }

    /**
     * Only stores the text. Rows already on screen keep their old name text until they are bound
     * again.
     */
    public void setSearchText(String search) {
        this.search = search;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupListBean.RowsBean item) {
        holder.setText(R.id.tv_name, CharacterParser.getInstance().getColoredGroupName(search, item.groupName));
        // vip "1" or "2" picks the VIP drawables, and "3" or "4" the SVIP ones, both with an
        // orange name. Any other value, an empty value or a missing rear label gives the default
        // name colour with both level images GONE.
        if (item.labelList.rear!=null&&!TextUtils.isEmpty(item.labelList.rear.vip)){
            if (item.labelList.rear.vip.equals("1")||item.labelList.rear.vip.equals("2")){ //vip
                holder.setTextColor(R.id.tv_name, Color.parseColor("#FF804D"));
                // BaseViewHolder.setGone(id, true) makes the view VISIBLE and false makes it GONE.
                // Here the level images are shown before their drawables are set.
                holder.setGone(R.id.ivLevelBg, true);
                holder.setGone(R.id.ivLevel, true);
                holder.setImageResource(R.id.ivLevelBg,R.drawable.group_vip_bg);
                holder.setImageResource(R.id.ivLevel,R.drawable.group_vip);
            }else  if (item.labelList.rear.vip.equals("3")||item.labelList.rear.vip.equals("4")){ //SVIP
                holder.setTextColor(R.id.tv_name, Color.parseColor("#FF804D"));
                holder.setGone(R.id.ivLevelBg, true);
                holder.setGone(R.id.ivLevel, true);
                holder.setImageResource(R.id.ivLevelBg, R.drawable.group_svip_bg);
                holder.setImageResource(R.id.ivLevel,R.drawable.group_svip);
            }else {
                holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_222222));
                holder.setGone(R.id.ivLevelBg, false);
                holder.setGone(R.id.ivLevel, false);
            }
        }else {
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_222222));
            holder.setGone(R.id.ivLevelBg, false);
            holder.setGone(R.id.ivLevel, false);
        }
        // A non-empty pay value is enough to show the paid-group icon. Its content is not read.
        if (item.labelList.rear!=null&&!TextUtils.isEmpty(item.labelList.rear.pay)){ //付费群
            holder.setGone(R.id.ivGroupPay, true);
        }else {
            holder.setGone(R.id.ivGroupPay, false);
        }
        if (item.labelList.rear!=null&&!TextUtils.isEmpty(item.labelList.rear.groupTypeName)){ //群分类
            holder.setGone(R.id.tv_type, true);
            holder.setText(R.id.tv_type,item.labelList.rear.groupTypeName);
            // Tag colours come from groupTypeId on the item, while the tag text comes from the
            // rear label.
            holder.setTextColor(R.id.tv_type,GroupClassifyColorUtil.getTextColor(item.groupTypeId));
            holder.setBackgroundRes(R.id.tv_type, GroupClassifyColorUtil.getBgColor(item.groupTypeId));
        }else {
            holder.setGone(R.id.tv_type, false);
        }
        if (item.labelList.rear!=null&&!TextUtils.isEmpty(item.labelList.rear.certification)){ //群认证
            // This block runs after the classification block. A certified group therefore hides
            // tv_type again and shows the certification icon in its place. Swapping the two blocks
            // would change which one wins.
            holder.setGone(R.id.tv_type, false);
            holder.setGone(R.id.ivGroupCertification, true);
        }else {
            holder.setGone(R.id.ivGroupCertification,false);
        }
        if (item.labelList.below!=null&&!TextUtils.isEmpty(item.labelList.below.groupLevel)){
            holder.setGone(R.id.tv_level,true);
            holder.setText(R.id.tv_level, item.labelList.below.groupLevel);
        }else {
            holder.setGone(R.id.tv_level, false);
        }
        if (item.labelList.below!=null&&!TextUtils.isEmpty(item.labelList.below.totalMember)){
            holder.setGone(R.id.tv_num, true);
            holder.setText(R.id.tv_num, item.labelList.below.totalMember);
        }else {
            holder.setGone(R.id.tv_num, false);
        }
        //年龄
        if (item.labelList.below!=null&&!TextUtils.isEmpty(item.labelList.below.agePeriod)){
            // setVisible gives VISIBLE, while the else branch uses GONE, so age, activity and
            // super-group labels take no space when empty.
            holder.setVisible(R.id.tv_age, true);
            holder.setText(R.id.tv_age, item.labelList.below.agePeriod);
        }else {
            holder.setGone(R.id.tv_age, false);
        }
        //活跃
        if (item.labelList.below!=null&&!TextUtils.isEmpty(item.labelList.below.active)){
            holder.setVisible(R.id.tv_active, true);
            holder.setText(R.id.tv_active, item.labelList.below.active);
        }else {
            holder.setGone(R.id.tv_active, false);
        }
        //超级群
        if (item.labelList.below!=null&&!TextUtils.isEmpty(item.labelList.below.supergroup)){
            holder.setVisible(R.id.tv_NumType, true);
            holder.setText(R.id.tv_NumType, item.labelList.below.supergroup);
        }else {
            holder.setGone(R.id.tv_NumType, false);
        }


        // Without a distance the view becomes INVISIBLE and keeps its space in the layout. If
        // DistanceUtil.toKm throws on the string, the text is blanked but the view stays visible.
        if(!TextUtils.isEmpty(item.distance)){//显示距离
            holder.setVisible(R.id.tv_distance, true);
            try{
                holder.setText(R.id.tv_distance, DistanceUtil.toKm(item.distance));
            }catch (Exception e){
                holder.setText(R.id.tv_distance, "");
            }

        }else {
            holder.setVisible(R.id.tv_distance, false);
        }
        holder.setText(R.id.tv_introduce, item.discription);
        // isJoin "2" shows "已加群" and "3" shows "已申请", both as unselected state text with the join
        // button gone. Any other value shows the tappable join area, with tv_state hidden but
        // selected.
        if(item.isJoin.equals("2")){
            holder.setText(R.id.tv_state, "已加群");
            holder.getView(R.id.tv_state).setSelected(false);
            holder.setGone(R.id.rl_state, false);
            holder.setGone(R.id.tv_state, true);
        }else if(item.isJoin.equals("3")){
            holder.setText(R.id.tv_state, "已申请");
            holder.getView(R.id.tv_state).setSelected(false);
            holder.setGone(R.id.rl_state, false);
            holder.setGone(R.id.tv_state, true);
        }else {
            holder.setText(R.id.tv_state, "加群");
            holder.setGone(R.id.rl_state, true);
            holder.setGone(R.id.tv_state, false);
            RelativeLayout relativeState = (RelativeLayout) holder.getView(R.id.rl_state);
            holder.getView(R.id.tv_state).setSelected(true);
            // A new listener is set on every bind, so it captures the item of the row being bound,
            // not of a row that used this view before.
            relativeState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens on tap unless App.isGoLogin(context) returns true.
                    if (App.isGoLogin(context)) {
                        Intent intent = new Intent(context, ContentActivity.class);
                        // Join types "2", "3" and "4" pass groupId plus the join type, while "5"
                        // and "7" pass only groupId. Each branch sets its own key_fragment for
                        // ContentActivity. Any other type starts the activity with no extras.
                        if (item.joinGroupType.equals("2")||item.joinGroupType.equals("3")||item.joinGroupType.equals("4")){//申请入群
                            intent.putExtra("groupId", item.groupId).putExtra("joinGroupType", item.joinGroupType);
                            //activity关联fragment
                            intent.putExtra("key_fragment", 24585);
                        }else if(item.joinGroupType.equals("5")){//扫码入群
                            intent.putExtra("groupId", item.groupId);
                            intent.putExtra("key_fragment", 24592);
                        }else if(item.joinGroupType.equals("7")){//免费入群
                            intent.putExtra("groupId", item.groupId);
                            intent.putExtra("key_fragment", 24593);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
        ImageView imageView = (ImageView) holder.getView(R.id.img_heat);
        // The head image is centre-cropped, then cut to a circle. The grey placeholder shows until
        // it loads.
        Glide.with(context)
                .load(item.headImg)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.mipmap.group_list_img_gray)
                .into(imageView);

    }
}
