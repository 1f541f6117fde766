/*
 * Binds each video row of the plaza list: cover image, active level, round avatar, user name,
 * text, and a sex and age label, with the distance view hidden. Taps on the avatar go through the
 * adapter's child click listener.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PlazaVideoListAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {

    public PlazaVideoListAdapter() {
        super(R.layout.item_nearby_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        Glide.with(mContext)
                .load(item.getCoverPath())
                .centerCrop()
                .placeholder(R.drawable.zhufu_bitmap)
                .into(ivBg);
        // The level is shown as "LV" plus its value, so level 3 gives LV3.
        helper.setText(R.id.tvLevel, String.format("LV%s",item.getCurrActiveLevel()));
        ImageView ivHead = helper.getView(R.id.ivHead);
        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(ivHead);
        helper.setText(R.id.tvName,item.getUserName());
        helper.setText(R.id.tvContent,item.getContent());
        helper.setVisible(R.id.tvDistance,false);
        helper.addOnClickListener(R.id.ivHead);
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(item.getSex())){
            // A sex of "1" gives 男, and any other non-empty value gives 女.
            stringBuilder.append("1".equals(item.getSex()) ? "男" : "女");
        }
        // The check runs on the age joined with "", which always has text, so the age part is
        // appended every time: sex "1" and age 25 give 男·25岁, and no sex gives ·25岁.
        if(!TextUtils.isEmpty(item.getAge()+"")){
            stringBuilder.append("·").append(item.getAge()).append("岁");
        }
        helper.setText(R.id.tvAgeRange,stringBuilder.toString());
    }
}
