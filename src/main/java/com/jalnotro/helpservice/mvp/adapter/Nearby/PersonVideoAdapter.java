/*
 * Binds one tile of a person's video grid: the rounded, centre-cropped cover, the caption, and a
 * review-status banner chosen by checkStatus.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;

public class PersonVideoAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {
    /**
     * No list is passed here, so the adapter starts empty and its data must be supplied
     * afterwards.
     */
    public PersonVideoAdapter() {
        super(R.layout.item_perso_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        Glide.with(mContext).load(item.getCoverPath()).asBitmap()
                .centerCrop()
                .placeholder(R.drawable.zhufu_bitmap)
                .into((RoundedImageView) helper.getView(R.id.ivBg));
        helper.setText(R.id.tvContent, item.getContent());
        // Status "1" shows the pending-review text and "3" shows the rejected text. Status "2"
        // hides the banner with INVISIBLE, which keeps its space. Any other value leaves the
        // banner as the reused holder last had it.
        switch (item.getCheckStatus()) {
            case "1":
                helper.setText(R.id.tvReviewStatus, "视频正在审核中");
                helper.setVisible(R.id.tvReviewStatus, true);
                break;
            case "2":
                helper.setVisible(R.id.tvReviewStatus, false);
                break;
            case "3":
                helper.setText(R.id.tvReviewStatus, "该视频审核未通过");
                helper.setVisible(R.id.tvReviewStatus, true);
                break;
        }
    }
}
