/*
 * Binds one nearby-video row per item: the cover image, level, round avatar, name, caption, play,
 * comment and like counts, and a sex and age label. It then styles the name and the membership
 * badge from the item's VIP fields. BaseQuickAdapter calls convert for each bound position and
 * reuses holders, so every view whose state depends on the item is set on both sides of each
 * branch. Avatar taps are registered as child clicks and reach the item-child listener the host
 * sets on this adapter.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NearByVideoAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {
    public NearByVideoAdapter(@Nullable List<VideoListBean.RowsBean> data) {
        super(R.layout.item_nearby_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        Glide.with(mContext).load(item.getCoverPath())
                .centerCrop()
                .placeholder(R.drawable.zhufu_bitmap)
                .into((ImageView) helper.getView(R.id.ivBg));
        helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(((ImageView) helper.getView(R.id.ivHead)));
        helper.setText(R.id.tvName, item.getUserName());
        helper.setText(R.id.tvContent, item.getContent());
        // Distance is hidden in every row of this list; setVisible(false) makes it INVISIBLE, so
        // it keeps its space in the layout.
        helper.setVisible(R.id.tvDistance, false);
        // The counts are joined with middle dots after their labels: viewNum 12, discNum 3 and
        // likeNum 40 give 播放12·评论3·点赞40.
        helper.setText(R.id.tvCount, "播放" + item.getViewNum() + "·评论" + item.getDiscNum() + "·点赞" + item.getLikeNum());
        helper.addOnClickListener(R.id.ivHead);
        StringBuilder stringBuilder = new StringBuilder();
        // Sex "1" appends the first label and any other non-empty value appends the second. The
        // age part always adds "·" first, so sex "1" with age 25 gives 男·25岁, and an empty sex
        // gives ·25岁.
        if (!TextUtils.isEmpty(item.getSex())) {
            stringBuilder.append("1".equals(item.getSex()) ? "男" : "女");
        }
        if (!TextUtils.isEmpty(item.getAge() + "")) {
            stringBuilder.append("·");
            stringBuilder.append(item.getAge() + "");
            stringBuilder.append("岁");
        }
        helper.setText(R.id.tvAgeRange, stringBuilder.toString());

        // With no VIP type, or with effectOrLose "2", the row gets the plain style: the badge is
        // GONE and the name is white. Otherwise types "1" and "2" load the VIP badge, "3" and "4"
        // load the SVIP badge, and the name turns #FF804D.
        if (item.vipType.equals("") || item.effectOrLose.equals("2")) {
            helper.setGone(R.id.ivVipType, false);
            helper.setTextColor(R.id.tvName, 0xffffffff);
        } else {
            switch (item.vipType) {
                case "1":
                case "2":
                    Glide.with(mContext)
                            .load(R.drawable.bg_vip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    break;
                case "3":
                case "4":
                    Glide.with(mContext)
                            .load(R.drawable.bg_svip_big)
                            .into((ImageView) helper.getView(R.id.ivVipType));
                    break;
            }
            helper.setGone(R.id.ivVipType, true);
            helper.setTextColor(R.id.tvName, Color.parseColor("#FF804D"));
        }
    }
}
