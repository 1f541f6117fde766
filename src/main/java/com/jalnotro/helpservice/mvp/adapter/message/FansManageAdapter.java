/*
 * Binds AddressbookBean.RowsBean users into item_fans_manage rows. Each row gets an age badge
 * colored by sex, a name, an activity level, a signature, a round avatar and a checkbox that
 * mirrors the bean's isCheak flag. Taps on the avatar and the checkbox are registered as child
 * clicks, so the owner's item-child click listener handles them.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.AddressbookBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FansManageAdapter extends BaseQuickAdapter<AddressbookBean.RowsBean, BaseViewHolder> {
    /**
     * Serves as the Glide request context; the drawable lookups below use the base adapter's
     * mContext instead.
     */
    private Context context;
    private int type = 2;

    public FansManageAdapter(Context context) {
        super(R.layout.item_fans_manage);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressbookBean.RowsBean data) {
        holder.setGone(R.id.tvLevel, false);
        holder.setGone(R.id.tv_sign, false);
        holder.setGone(R.id.tvLevel, true);
        holder.setGone(R.id.tv_sign, true);
        //用户年龄段  和性别
        TextView tvAgeRange = holder.getView(R.id.tvAgeRange);
        // A null or empty age hides the whole badge. Both branches set visibility explicitly
        // because recycled rows keep their last state.
        if (!TextUtils.isEmpty(data.age)) {
            tvAgeRange.setText(data.age);
            //用户性别：1-男 2-女
            if ("1".equals(data.sex)) {
                holder.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon does not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvAgeRange.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvAgeRange.setCompoundDrawables(drawable, null, null, null);
            }
            tvAgeRange.setVisibility(View.VISIBLE);
        } else {
            tvAgeRange.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvName, data.nickName);
        // Example: currActiveLevel "5" gives "LV5", and a null level prints as "LVnull".
        holder.setText(R.id.tvLevel, String.format("LV%s", data.currActiveLevel));
        holder.setText(R.id.tv_sign, data.sign);
        ImageView ivImg = holder.getView(R.id.ivImg);
        holder.addOnClickListener(R.id.ivImg);
        // The avatar is circle-cropped, and touxiang shows while headImg loads.
        Glide.with(context).load(data.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivImg);
        // The checked state is re-read from isCheak on every bind, so the checkbox click handler
        // has to update the bean or the tick reverts when the row is recycled.
        holder.addOnClickListener(R.id.checkBox);
        CheckBox checkBox = holder.getView(R.id.checkBox);
        checkBox.setChecked(data.isCheak);

    }
}
