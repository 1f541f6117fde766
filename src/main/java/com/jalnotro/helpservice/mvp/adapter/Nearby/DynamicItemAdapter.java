/*
 * Binds each image URL of one post into a tile whose size depends on how many images the post has.
 * attachType "2" shows the ivStop overlay on each tile. The owning adapter must call the setters
 * before setting data, since convert reads attachType.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

public class DynamicItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String videoPath, dymcId, attachType;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setDymcId(String dymcId) {
        this.dymcId = dymcId;
    }

    public DynamicItemAdapter() {
        super(R.layout.item_home_dynamic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView ivImg = (RoundedImageView) helper.getView(R.id.ivImg);
        RelativeLayout rlyContent = (RelativeLayout) helper.getView(R.id.rlyContent);
        if ("2".equals(attachType)) {
            helper.setVisible(R.id.ivStop, true);
        } else {
            helper.setGone(R.id.ivStop, false);
        }
        //图片数量
        int eachColumn = mData.size();
        ViewGroup.LayoutParams lytContent = rlyContent.getLayoutParams();
        //图片
        ViewGroup.LayoutParams lytImg = ivImg.getLayoutParams();
        // One image keeps its own aspect ratio within 175 by 194 dp. Two images become fixed 115
        // dp squares. Three or more fill their grid cell's width at 115 dp height.
        switch (eachColumn) {
            case 1:
                lytContent.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lytContent.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rlyContent.setLayoutParams(lytContent);
                lytImg.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lytImg.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ivImg.setLayoutParams(lytImg);
                ivImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivImg.setMaxWidth(DpUtils.dpToPx(mContext,175));
                ivImg.setMaxHeight(DpUtils.dpToPx(mContext,194));
                //调整View的大小适应其中的图片
                ivImg.setAdjustViewBounds(true);
                break;
            case 2:
                lytContent.width = DpUtils.dip2px(mContext, 115);
                lytContent.height = DpUtils.dip2px(mContext, 115);
                rlyContent.setLayoutParams(lytContent);
                lytImg.width = DpUtils.dip2px(mContext, 115);
                lytImg.height = DpUtils.dip2px(mContext, 115);
                ivImg.setLayoutParams(lytImg);
                break;
            default:
                lytContent.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lytContent.height = DpUtils.dip2px(mContext, 115);
                rlyContent.setLayoutParams(lytContent);
                lytImg.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lytImg.height = DpUtils.dip2px(mContext, 115);
                ivImg.setLayoutParams(lytImg);
                break;
        }
        // Loaded as a bitmap and center-cropped; the same drawable covers loading, failure and a
        // null URL.
        Glide.with(mContext)
                .load(item)
                .asBitmap()
                .error(R.drawable.zhufu_quesheng_img)
                .placeholder(R.drawable.zhufu_quesheng_img)
                .fallback(R.drawable.zhufu_quesheng_img)
                .centerCrop()
                .into(ivImg);
        // Image taps reach whoever set this adapter's child click listener.
        helper.addOnClickListener(R.id.ivImg);
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }
}
