/*
 * Binds each friend search result to one row of item_search_friends. Each row shows a circular
 * avatar, the nickname, a level label, a fans count with an optional distance suffix, and an age
 * badge coloured by sex. The adapter keeps no state of its own, so every view is set again on each
 * bind.
 */
package com.jalnotro.helpservice.mvp.adapter.search;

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
import com.jalnotro.helpservice.bean.dynamic.SearchByFriendsBean;
import com.jalnotro.helpservice.util.DistanceUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SearchFriendsAdapter extends BaseQuickAdapter<SearchByFriendsBean.RowsBean, BaseViewHolder>{

    public SearchFriendsAdapter(@Nullable List<SearchByFriendsBean.RowsBean> data) {
        super(R.layout.item_search_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchByFriendsBean.RowsBean item) {
        // Fetched once because the age badge needs both compound drawables and visibility changes,
        // which the helper does not set here.
        TextView tvYear = helper.getView(R.id.tvYear);
        // The default head image is used while loading, on a load error and when the URL is null,
        // so recycled rows do not keep another user's avatar.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getNickName());

        // Stays empty unless the distance parses as a number, so the address line then ends right
        // after the fans text.
        String distance = "";
        if (!TextUtils.isEmpty(item.getDistance())) {
            try {
                // The parse only checks the format; the original string, not the parsed value, is
                // what DistanceUtil.toKm receives.
                Double.parseDouble(item.getDistance());
                distance = " · " + DistanceUtil.toKm(item.getDistance());
            } catch (Exception e) {
                // non-numeric distance: show no distance
            }

        }


        helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));

        String fansCount = item.getFansCount();
        // A null or empty fans count shows as "0粉丝", so a row with no count and no distance reads
        // "0粉丝".
        if (fansCount != null && !"".equals(fansCount)) {
            helper.setText(R.id.tvAddress, fansCount + "粉丝" + distance);
        } else {
            helper.setText(R.id.tvAddress, "0" + "粉丝" + distance);
        }

        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tvYear, item.getAge());
            // Only sex "1" gets the blue badge and man icon; any other value, including null, gets
            // the pink badge and women icon.
            if ("1".equals(item.getSex())) {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // first; the width comes from the intrinsic width and the height from the minimum
                // height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            } else {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            }
            // Visibility is set in both branches because rows are recycled and an earlier bind may
            // have hidden the badge.
            tvYear.setVisibility(View.VISIBLE);
        } else {
            tvYear.setVisibility(View.GONE);
        }
    }
}
