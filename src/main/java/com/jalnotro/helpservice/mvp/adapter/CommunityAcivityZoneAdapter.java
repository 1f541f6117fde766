/*
 * Binds each activity zone entry to a row. The entry's URL image is loaded into the image view
 * with Glide, and its name and time go into two text views.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;

import java.util.List;

public class CommunityAcivityZoneAdapter extends BaseQuickAdapter<ActivityZoneBean, BaseViewHolder> {

    public CommunityAcivityZoneAdapter(@Nullable List<ActivityZoneBean> data) {
        super(R.layout.item_community_acitvity_zone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityZoneBean item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        // One drawable shows both while loading and after a failed load. centerCrop fills the view
        // and crops any overflow, and the source image is kept in the disk cache.
        Glide.with(mContext).load(item.getUrl())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .error(R.drawable.zhufu_quesheng_img)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivImg);
        helper.setText(R.id.tvTitle,item.getActivitiesName());
        helper.setText(R.id.tvTime,item.getTime());
    }
}
