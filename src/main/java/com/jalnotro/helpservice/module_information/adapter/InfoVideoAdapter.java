/*
 * Binds video rows into one layout with title, publish time, duration text and media name, plus a
 * cover image loaded from the cover path that falls back to an error drawable if loading fails.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoVideoBean;

public class InfoVideoAdapter extends BaseQuickAdapter<InfoVideoBean.VideoListBean, BaseViewHolder> {


    public InfoVideoAdapter() {
        super(R.layout.item_info_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoVideoBean.VideoListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getPublishDt());
        helper.setText(R.id.tvVideoTime, item.getVideoSize());
        helper.setText(R.id.tvTypeName, item.getMediaName());

        ImageView ivPic = helper.getView(R.id.ivPic);
        // A new Glide load into the same view replaces any earlier request on it, so a recycled
        // holder shows only this row's cover.
        Glide.with(mContext).load(item.getCoverPath()).error(R.drawable.ic_error).into(ivPic);
    }
}
