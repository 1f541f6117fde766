/*
 * Binds group rows: the group name, the member count with "人", an optional distance, and the
 * description. It also sets a type tag whose text and background colors GroupClassifyColorUtil
 * picks from the group type id. A join button's label and clickability follow isJoin, and a
 * circular group image is loaded last.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.HomePageGroupListBean;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.message.GroupClassifyColorUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GroupHomeListAdapter extends BaseQuickAdapter<HomePageGroupListBean.RowsBean, BaseViewHolder> {


    public GroupHomeListAdapter() {
        super(R.layout.item_group_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageGroupListBean.RowsBean item) {
        helper.setText(R.id.tv_name, item.groupName);
        // The count is joined with the unit; for example, 12 shows "12人".
        helper.setText(R.id.tv_num, item.getCountUser() + "人");

        // An empty or null distance hides the view. Otherwise DistanceUtil.toKm formats it, and
        // any exception it throws leaves the view visible but blank.
        if (!TextUtils.isEmpty(item.distance)) {
            helper.setVisible(R.id.tv_distance, true);
            try {
                helper.setText(R.id.tv_distance, DistanceUtil.toKm(item.distance));
            } catch (Exception e) {
                helper.setText(R.id.tv_distance, "");
            }
        } else {
            helper.setVisible(R.id.tv_distance, false);
        }
        helper.setText(R.id.tv_introduce, item.getDiscription());
        helper.setText(R.id.tv_type, item.getGroupTypeName());
        helper.setTextColor(R.id.tv_type, GroupClassifyColorUtil.getTextColor(item.getGroupTypeId()));
        helper.setBackgroundRes(R.id.tv_type, GroupClassifyColorUtil.getBgColor(item.getGroupTypeId()));
        helper.setVisible(R.id.tv_type, true);

        //是否加入群聊
        helper.getView(R.id.tv_state).setOnClickListener(null);
        // The recycled button first loses its direct listener and clickability. Only the "加群"
        // branch registers it again for child clicks.
        helper.getView(R.id.tv_state).setClickable(false);
        // "2" shows joined and "3" shows applied, both unselected. Any other value shows "加群",
        // selected and clickable.
        if (item.isJoin.equals("2")) {
            helper.setText(R.id.tv_state, "已加群");
            helper.getView(R.id.tv_state).setSelected(false);
        } else if (item.isJoin.equals("3")) {
            helper.setText(R.id.tv_state, "已申请");
            helper.getView(R.id.tv_state).setSelected(false);
        } else {
            helper.setText(R.id.tv_state, "加群");
            helper.getView(R.id.tv_state).setSelected(true);
            helper.addOnClickListener(R.id.tv_state);
        }
        ImageView imHeat = helper.getView(R.id.img_heat);
        // Loads with the application context, so the request follows the application lifecycle
        // rather than an activity's. The placeholder is shown while the image loads.
        Glide.with(App.getInstance()).load(item.getHeadImg())
                .centerCrop().bitmapTransform(new CropCircleTransformation(App.getInstance()))
                .placeholder(R.mipmap.group_list_img_gray)
                .into(imHeat);
    }


}
