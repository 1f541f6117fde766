/*
 * Binds gift picker cells with a name, a formatted price and an icon. The selected cell runs a
 * nine-second countdown bar, and gift values are written to the default MMKV store where other
 * code can read them.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.utils.NumAnimUtils;
import com.jalnotro.helpservice.module_video.view.CountDownProgressBar;
import com.tencent.mmkv.MMKV;

import java.text.NumberFormat;

public class VideoGiftsItemAdapter extends BaseQuickAdapter<VideoGiftsBean, BaseViewHolder> {
    private NumAnimUtils giftNumAnim;
    private boolean isBlack;
    /**
     * Default MMKV instance, shared with any other code that uses the default store.
     */
    private MMKV kv = MMKV.defaultMMKV();

    public VideoGiftsItemAdapter(int layoutResId, boolean isBlack) {
        super(layoutResId);
        this.isBlack = isBlack;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoGiftsBean item) {
        giftNumAnim = new NumAnimUtils();
        helper.setText(R.id.tvGiftName, item.getGiftsName());
        // The format follows the default locale, e.g. 12345 shows as 12,345 in an English locale.
        helper.setText(R.id.tvMoney, "" + NumberFormat.getInstance().format(item.getPrice()));

        ImageView ivPic = helper.getView(R.id.ivPic);
        Glide.with(mContext).load(item.getIconPath()).into(ivPic);

        CountDownProgressBar giftCountDown = helper.getView(R.id.mCountDownProgressBar);
        if (item.isSelect()) {
            // Both values are written as 1 on bind and again when the countdown ends.
            kv.encode("GIFT_CODE", 1);
            kv.encode("GIFT_NUM", 1);
            giftCountDown.setVisibility(View.VISIBLE);
            // When the nine seconds run out, the bar hides and cancels itself.
            giftCountDown.setDuration(9 * 1000, () -> {
                giftCountDown.setVisibility(View.GONE);
                giftCountDown.cancel();
                kv.encode("GIFT_CODE", 1);
                kv.encode("GIFT_NUM", 1);
            });
            giftNumAnim.start(giftCountDown);
        } else {
            // Unselected cells hide and cancel the bar so a recycled cell does not keep a running
            // countdown.
            giftCountDown.setVisibility(View.GONE);
            giftCountDown.cancel();
        }
        // Taps on the bar reach the adapter's child click listener.
        helper.addOnClickListener(R.id.mCountDownProgressBar);
    }

}
