/*
 * Binds sub-account rows: a circular avatar, the display name, the user name and an auth-status
 * label. Taps on the content area and on the delete button are registered as child clicks. The
 * hosting screen decides what each tap does through the adapter's child-click listener.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.business.SubAccount;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 子账户adapter
 */

public class SettingBypassAccountAdapter extends BaseQuickAdapter<SubAccount.RowsBean, BaseViewHolder> {


    public SettingBypassAccountAdapter(@Nullable List<SubAccount.RowsBean> data) {
        super(R.layout.item_setting_bypass_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubAccount.RowsBean item) {
        //点击条目
        helper.addOnClickListener(R.id.llyContent);
        //点击删除
        helper.addOnClickListener(R.id.tvDelete);
        ImageView imageView = helper.getView(R.id.ivHeader);

        // centerCrop followed by CropCircleTransformation gives a round avatar, and the
        // placeholder shows until the image loads.
        Glide.with(mContext).load(item.headImgSrc) // 头像
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.touxiang_img)
                .into(imageView);

        // A null name or user name shows "未知"; an empty string is shown as it is.
        helper.setText(R.id.tvName, item.name == null ? "未知" : item.name + ""); //显示名称
        helper.setText(R.id.tvUserName, item.userName == null ? "未知" : item.userName + "");  //用户名

        TextView tvAuthStatus = helper.getView(R.id.tvAuthStatus);
        String authStatus = item.authStatus;
        // Status codes are compared as strings: an empty value maps to "未认证" and "1" to "4" map to
        // the four review texts; any other value sets no text, so the view keeps its previous
        // text.
        if (authStatus.isEmpty()) {
            tvAuthStatus.setText("未认证");
        } else if (authStatus.equalsIgnoreCase("1")) {
            tvAuthStatus.setText("待审核");
        } else if (authStatus.equalsIgnoreCase("2")) {
            tvAuthStatus.setText("审核中");
        } else if (authStatus.equalsIgnoreCase("3")) {
            tvAuthStatus.setText("已通过");
        } else if (authStatus.equalsIgnoreCase("4")) {
            tvAuthStatus.setText("未通过");
        }

    }
}
