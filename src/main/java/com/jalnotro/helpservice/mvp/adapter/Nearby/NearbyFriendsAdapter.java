/*
 * Binds one nearby-friend row: round avatar, nickname, distance in km, level, signature, an age
 * pill coloured by sex, and a VIP badge with a text tag. The search term is adapter state set
 * through setSearch and read on each bind. Changing it only affects rows bound afterwards unless
 * the list is refreshed. Each optional view is set on both sides of its branch because holders are
 * reused across positions.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.message.CharacterParser;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NearbyFriendsAdapter extends BaseQuickAdapter<NearByFriendsBean.RowsBean, BaseViewHolder> {
    /**
     * When non-null, this text is passed with the nickname to CharacterParser.getColoredGroupName
     * and the result becomes the name text. When null, the nickname is shown as is.
     */
    private String search;

    public void setSearch(String search) {
        this.search = search;
    }

    public NearbyFriendsAdapter(@Nullable List<NearByFriendsBean.RowsBean> data) {
        super(R.layout.item_nearby_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearByFriendsBean.RowsBean item) {
        TextView tvYear = helper.getView(R.id.tvYear);
        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, search != null ? CharacterParser.getInstance().getColoredGroupName(search, item.getNickName()
                ) : item.getNickName());
        // The distance view is shown only when the raw distance is non-empty. The value is
        // converted by DistanceUtil.toKm inside a try, so an exception from the conversion is
        // caught and the rest of the row still binds.
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setVisible(R.id.tvDistance, true);
            try {
                helper.setText(R.id.tvDistance, DistanceUtil.toKm(item.getDistance()));
            } catch (Exception e) {
            }
        } else {
            helper.setVisible(R.id.tvDistance, false);
        }
        helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
        String address = item.getSign();
        // A null or empty signature is replaced by a fixed placeholder sentence, so the address
        // line is never blank.
        if (address == null || "".equals(address)) {
            helper.setText(R.id.tvAddress, "该主人比较神秘，没有个性签名");
        } else {
            helper.setText(R.id.tvAddress, address);
        }

        // The age pill appears only when the age is non-empty. Sex "1" gets the blue gradient
        // background and the man icon. Any other value, including empty or null, gets the pink
        // background and the women icon.
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tvYear, item.getAge());
            if ("1".equals(item.getSex())) {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws a drawable within its own bounds, so bounds are set
                // first: the intrinsic width and the minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            } else {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            }
            tvYear.setVisibility(View.VISIBLE);
        } else {
            tvYear.setVisibility(View.GONE);
        }

        // With no VIP type, or with effectOrLose "2", the name is black and both the badge and the
        // tag are GONE. Otherwise each of types "1" to "4" loads its badge and writes a tag built
        // from vipLevel. For example, type "3" with vipLevel 5 gives "SVIP5 " in #FC5716 on the
        // yellow background. Types "1" and "2" use white text on the orange background, and types
        // "2" and "4" put the yearly prefix before the tag.
        if (item.vipType.equals("") || item.effectOrLose.equals("2")) {
            helper.setTextColor(R.id.tvName, 0xFF000000);
            helper.setGone(R.id.ivVipType, false);
            helper.setGone(R.id.tvVip, false);
        } else {
            switch (item.vipType) {
                case "1":
                    Glide.with(mContext)
                            .load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVip, "VIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVip, 0xFFFFFFFF);
                    helper.setBackgroundRes(R.id.tvVip, R.drawable.bg_18radius_fc5716);
                    break;
                case "2":
                    Glide.with(mContext)
                            .load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVip, "年VIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVip, 0xFFFFFFFF);
                    helper.setBackgroundRes(R.id.tvVip, R.drawable.bg_18radius_fc5716);
                    break;
                case "3":
                    Glide.with(mContext)
                            .load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVip, "SVIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVip, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVip, R.drawable.bg_18radius_ffe953);
                    break;
                case "4":
                    Glide.with(mContext)
                            .load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    helper.setText(R.id.tvVip, "年SVIP" + item.vipLevel + " ");
                    helper.setTextColor(R.id.tvVip, Color.parseColor("#FC5716"));
                    helper.setBackgroundRes(R.id.tvVip, R.drawable.bg_18radius_ffe953);
                    break;
            }
            helper.setTextColor(R.id.tvName, Color.parseColor("#FF804D"));
            helper.setGone(R.id.ivVipType, true);
            helper.setGone(R.id.tvVip, true);
        }
    }
}
