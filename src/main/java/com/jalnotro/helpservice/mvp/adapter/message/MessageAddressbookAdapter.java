/*
 * Binds address-book users into item_message_addressbook rows. It also renders special rows whose
 * userId is the literal "分组"; these show a more icon and a local drawable instead of a level, a
 * signature and an avatar URL. The constructor's type picks the layout variant: with 2, the follow
 * view tvGz tracks friendship and the distance goes to tvDistance2. Each bind sets the relation
 * and special-friend tags, the age badge, name, level, distance, avatar, and a VIP badge that also
 * recolors the name.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.util.DistanceUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MessageAddressbookAdapter extends BaseQuickAdapter<AddressbookBean.RowsBean, BaseViewHolder> {
    private Context context;
    /**
     * Only the value 2 is tested below; every other value takes the default branches.
     */
    private int type = 0;

    public MessageAddressbookAdapter(Context context, int type) {
        super(R.layout.item_message_addressbook);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressbookBean.RowsBean data) {
        // isFriend, isSpecialFriend, userId, vipType and effectOrLose are compared by calling
        // equals on them, so each must be non-null. Non-friends lose the relation tag. In variant
        // 2, non-friends see tvGz and friends do not; other variants leave tvGz as it is.
        if (!data.isFriend.equals("1")) {
            holder.setGone(R.id.tv_relation, false);
            if (type == 2) {
                holder.setGone(R.id.tvGz, true);
            }
        } else {
            holder.setVisible(R.id.tv_relation, true);
            if (type == 2) {
                holder.setGone(R.id.tvGz, false);
            }
        }
        // Only the value "2" shows the special-friend tag.
        if (data.isSpecialFriend.equals("2")) {
            holder.setGone(R.id.tvSpecialFriend, true);
        } else {
            holder.setGone(R.id.tvSpecialFriend, false);
        }

        if (data.userId.equals("分组")) {
            holder.setGone(R.id.tvLevel, false);
            holder.setGone(R.id.tv_sign, false);
        } else {
            holder.setGone(R.id.tvLevel, true);
            holder.setGone(R.id.tv_sign, true);
        }
        //用户年龄段  和性别
        TextView tvAgeRange = holder.getView(R.id.tvAgeRange);
        if (!TextUtils.isEmpty(data.age)) {
            tvAgeRange.setText(data.age);
            //用户性别：1-男 2-女
            if ("1".equals(data.sex)) {
                holder.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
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
        holder.setText(R.id.tvLevel, String.format("LV%s", data.currActiveLevel));

        // toKm receives the raw dist string only when it is non-empty. Variant 2 writes into
        // tvDistance2 and makes tvDistance invisible rather than gone, so its space stays
        // reserved. Other variants show tvDistance and do not touch tvDistance2.
        if (!TextUtils.isEmpty(data.dist)) {
            String dist = DistanceUtil.toKm(data.dist);
            if (type == 2) {
                holder.setVisible(R.id.tvDistance, false);
                holder.setVisible(R.id.tvDistance2, true);
                holder.setText(R.id.tvDistance2, dist);
            } else {
                holder.setVisible(R.id.tvDistance, true);
                holder.setText(R.id.tvDistance, dist);
            }
        } else {
            holder.setVisible(R.id.tvDistance, false);
            holder.setVisible(R.id.tvDistance2, false);
        }
        holder.setText(R.id.tv_sign, data.sign);
        ImageView ivImg = holder.getView(R.id.ivImg);
        // Group rows show more_icon and register no avatar click. User rows clear ivTodo with
        // resource 0, so the icon from a recycled group row does not linger.
        if (data.userId.equals("分组")) {
            holder.setImageResource(R.id.ivTodo, R.drawable.more_icon);
        } else {
            holder.addOnClickListener(R.id.ivImg);
            holder.setImageResource(R.id.ivTodo, 0);
        }

        if (data.userId.equals("分组")) {
            // For group rows, headImg holds a drawable resource id as a decimal string; a
            // non-numeric value makes parseInt throw NumberFormatException.
            int img = Integer.parseInt(data.headImg);
            Glide.with(context).load(img).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivImg);
        } else {
            Glide.with(context).load(data.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivImg);
        }
        // The follow view is registered for child clicks on every row, whether it is shown or not.
        holder.addOnClickListener(R.id.tvGz);

        //会员类型 1-VIP 2-年VIP 3-SVIP 4-年SVIP
        if (data.vipType.equals("") || data.effectOrLose.equals("2")) { //判断会员身份 是否过期
            holder.setTextColor(R.id.tvName, Color.BLACK); //正常颜色 普通用户
            holder.setGone(R.id.ivVipType, false);
            holder.setGone(R.id.tvVip, false);
        } else {
            switch (data.vipType) {
                case "1": //会员
                case "2": // 年会员
                    Glide.with(context).load(R.drawable.bg_vip_big).into((ImageView) holder.getView(R.id.ivVipType));
                    // Example: vipType "2" with vipLevel "3" gives "年VIP3 " with a trailing space;
                    // vipType "1" gives "VIP3 ".
                    holder.setText(R.id.tvVip, String.format("%sVIP%s ", data.vipType.equals("2") ? "年" : "", data.vipLevel));
                    holder.setTextColor(R.id.tvVip, Color.WHITE);
                    holder.setBackgroundRes(R.id.tvVip, R.drawable.bg_18radius_fc5716);
                    break;
                case "3":  //超级
                case "4": // 年超级
                    Glide.with(context).load(R.drawable.bg_svip_big).into((ImageView) holder.getView(R.id.ivVipType));
                    // SVIP follows the same pattern: vipType "4" with vipLevel "1" gives "年SVIP1
                    // ".
                    holder.setText(R.id.tvVip, String.format("%sSVIP%s ", data.vipType.equals("4") ? "年" : "", data.vipLevel));
                    holder.setTextColor(R.id.tvVip, Color.parseColor("#FC5716"));
                    holder.setBackgroundRes(R.id.tvVip, R.drawable.bg_18radius_ffe953);
                    break;
            }
            // Any other vipType matches no case, so the badge image and text keep what the row
            // last showed while the name still turns orange and both are shown.
            holder.setTextColor(R.id.tvName, Color.parseColor("#FF804D"));
            holder.setGone(R.id.ivVipType, true);
            holder.setGone(R.id.tvVip, true);
        }


    }
}
