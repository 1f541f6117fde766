/*
 * Binds the user's own short videos. Each row shows a center-cropped cover loaded into a
 * RoundedImageView with the zhufu_bitmap placeholder, the video's content text, and a
 * review-status line driven by checkStatus.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

public class MyShortVideoAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {


    public MyShortVideoAdapter() {
        super(R.layout.item_my_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        // asBitmap makes Glide decode the cover as a single still bitmap for the rounded view.
        Glide.with(mContext).load(item.getCoverPath())
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.zhufu_bitmap)
                .into((RoundedImageView) helper.getView(R.id.ivBg));
        helper.setText(R.id.tvContent, item.getContent());
        // "1" shows the pending text and "3" shows the rejected text, while "2" hides the line.
        // Any other value matches no case and leaves the recycled line's previous text and
        // visibility unchanged.
        switch (item.getCheckStatus()) {
            case "1"://审核中
                helper.setText(R.id.tvReviewStatus, "视频正在审核中");
                helper.setVisible(R.id.tvReviewStatus, true);
                break;
            case "2"://审核通过
                helper.setVisible(R.id.tvReviewStatus, false);
                break;
            case "3"://审核失败
                helper.setText(R.id.tvReviewStatus, "该视频审核未通过");
                helper.setVisible(R.id.tvReviewStatus, true);
                break;
        }
    }

}
