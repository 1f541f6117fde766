/*
 * Binds user rows in a fans or follow list: a circular avatar, an "LV" level, the nickname, and an
 * age badge styled by sex. It also shows the signature or a default text and a follow button whose
 * label and style come from userRelation. The distance view is hidden but still filled with text.
 * The button is hidden on the logged-in user's own row, and only its "关注" state is registered for
 * child clicks. The clyContent container is always clickable.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.FansBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FandsAdapter extends BaseQuickAdapter<FansBean.RowsBean, BaseViewHolder> {

    public FandsAdapter() {
        super(R.layout.item_nearby_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.RowsBean item) {

        helper.setGone(R.id.tvDistance, false);
        helper.setVisible(R.id.tvFollow, true);
        TextView tvYear = helper.getView(R.id.tvYear);
        // The level is concatenated as is; for example, level 3 shows "LV3".
        helper.setText(R.id.tvLevel, "LV" + item.getCurrActiveLevel());
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getNickName());
        helper.setText(R.id.tvYear, item.getAge() + "岁");
        String sign = item.getSign();
        // A null or empty signature shows the fixed placeholder text instead.
        if (sign != null && !"".equals(sign)) {
            helper.setText(R.id.tvAddress, sign);
        } else {
            helper.setText(R.id.tvAddress, "该主人比较神秘，没有个性签名");
        }
        // Only "1" selects the blue background and the man icon. Any other value, including null,
        // gets the pink background and the women icon.
        if ("1".equals(item.getSex())) {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
            // Bounds are required because setCompoundDrawables draws nothing for a drawable
            // without bounds. The width uses the intrinsic width and the height uses the minimum
            // height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        }
        String userRelation = item.getUserRelation();
        // Compares the logged-in user's id with the row's user id. With no login bean the button
        // stays visible.
        if (App.getLoginBean() != null && App.getLoginBean().getUserId().equals(item.getUserId())) {
            helper.setVisible(R.id.tvFollow, false);
        } else {
            helper.setVisible(R.id.tvFollow, true);
        }
        // Maps the relation string to a display state: "1" to 0 (followed), "3" to 1 (mutual) and
        // "2" to 2 (follow). Null or any other value becomes -1, which matches no case below, so
        // the button keeps whatever text and style the recycled view had.
        int anInt = 0;
        switch (userRelation == null ? "" : userRelation) {
            case "1":
                break;
            case "2":
                anInt = 2;
                break;
            case "3":
                anInt = 1;
                break;
            default:
                anInt = -1;
                break;
        }
        // Clears any direct listener and the clickability from the recycled button first. Only the
        // "关注" state then re-enables it through addOnClickListener.
        helper.getView(R.id.tvFollow).setOnClickListener(null);
        helper.getView(R.id.tvFollow).setClickable(false);
        switch (anInt) {
            case 0:// 已关注
                helper.setText(R.id.tvFollow, "已关注");
                helper.setBackgroundRes(R.id.tvFollow, R.drawable.bg_12radius_eaeaea);
                helper.setTextColor(R.id.tvFollow, mContext.getResources().getColor(R.color.color_666666));
                break;
            case 1:// 互相关注
                helper.setText(R.id.tvFollow, "已互相关注");
                helper.setBackgroundRes(R.id.tvFollow, R.drawable.bg_12radius_eaeaea);
                helper.setTextColor(R.id.tvFollow, mContext.getResources().getColor(R.color.color_666666));
                break;
            case 2:// 关注
                helper.setText(R.id.tvFollow, "关注");
                helper.setBackgroundRes(R.id.tvFollow, R.drawable.bg_12radius_ff3429ff);
                helper.addOnClickListener(R.id.tvFollow);
                helper.setTextColor(R.id.tvFollow, 0xffffffff);
                break;
        }
        helper.setText(R.id.tvDistance, item.getDistance() == null ? "" : item.getDistance());
        helper.addOnClickListener(R.id.clyContent);
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;


}
