/*
 * Lists saved login accounts with avatar, nickname and user number, and marks the one whose user
 * number matches the login bean App held when the adapter was built. The current account gets a
 * marker and its swipe menu is turned off, while other accounts can swipe to reveal delete.
 * setShowDeleteView toggles a remove icon on every row and rebinds. Delete and row taps go out
 * through the base adapter's child click listener.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.util.GlideCircleTransform;

import java.util.List;

/**
 * 切换账号适配器
 */
public class PersonalCenterSwitchAccountAdapter extends BaseQuickAdapter<LoginBean, BaseViewHolder> {

    private boolean isShowDelete;
    /**
     * Taken once from App at construction; each bind compares user numbers against this object.
     */
    private LoginBean currLogin = App.getLoginBean();

    public PersonalCenterSwitchAccountAdapter(@Nullable List<LoginBean> data) {
        super(R.layout.item_setting_switch_account, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LoginBean item) {
        final ImageView ivRemove = holder.getView(R.id.ivRemove);
        final SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe);

        // Visibility follows the flag on every bind, so the refresh in setShowDeleteView reaches
        // all rows.
        if (isShowDelete) {
            ivRemove.setVisibility(View.VISIBLE);
        }
        else {
            ivRemove.setVisibility(View.GONE);
        }

        //加载用户头像
        Glide.with(mContext).load(item.getHeadImg())
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into((ImageView) holder.getView(R.id.ivImage));
        //用户昵称
        holder.setText(R.id.tvName, item.getNickName());
        //用户编号
        holder.setText(R.id.tvUserNo, item.getUserNo());
        //判断是否当前用户,设为不可编辑
        if (item.getUserNo().equals(currLogin.getUserNo())) {
            // The current account's swipe is disabled, so its delete action can't be revealed,
            // while every other row is re-enabled in case its view was reused.
            holder.setVisible(R.id.ivCurrent, true);
            swipeMenuLayout.setSwipeEnable(false);
        }
        else {
            swipeMenuLayout.setSwipeEnable(true);
            holder.setVisible(R.id.ivCurrent, false);
        }
        //删除
        holder.addOnClickListener(R.id.tvDelete);
        //切换账户
        holder.addOnClickListener(R.id.llyItem);
    }

    public void setShowDeleteView(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        // Rebinds all rows so convert applies the new remove-icon visibility.
        this.notifyDataSetChanged();
    }
}
