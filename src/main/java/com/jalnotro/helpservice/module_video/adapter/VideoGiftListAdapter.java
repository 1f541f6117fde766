/*
 * Binds a gift ranking list in which each row shows a circular avatar, the name, a converted total
 * and the rank number. Text colors depend on whether the list sits on a dark or a light
 * background. The top three ranks swap the number's background for a badge and force white text.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoGiftListBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.util.GlideCircleTransform;

public class VideoGiftListAdapter extends BaseQuickAdapter<VideoGiftListBean, BaseViewHolder> {

    /**
     * True gives white name and rank text, false the dark color.
     */
    private boolean isBlack;

    public VideoGiftListAdapter(int layoutResId, boolean isBlack) {
        super(layoutResId);
        this.isBlack = isBlack;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoGiftListBean item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvMoney = helper.getView(R.id.tvMoney);

        Glide.with(mContext).load(item.getHeadImg()).placeholder(android.R.color.black).centerCrop().bitmapTransform(new GlideCircleTransform(mContext)).into(ivHead);
        tvName.setText(item.getUserName());
        tvMoney.setText(DataServer.amountConversion(item.getTotal()));
        // Concatenating with an empty string passes text; setText with a bare int would be read as
        // a resource id.
        tvNum.setText(item.getRanking() + "");
        tvNum.setTextColor(isBlack ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black_222222));
        tvName.setTextColor(isBlack ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black_222222));

        // This runs after the colors above, so ranks 1 to 3 override the rank color with white.
        // The default branch clears any badge a recycled row still carries.
        switch (item.getRanking()) {
            case 1:
                tvNum.setBackgroundResource(R.mipmap.icon_video_gift_no1);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                tvNum.setBackgroundResource(R.mipmap.icon_video_gift_no2);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 3:
                tvNum.setBackgroundResource(R.mipmap.icon_video_gift_no3);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            default:
                tvNum.setBackground(null);
                break;
        }

    }
}
