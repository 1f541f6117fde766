/*
 * Shows a gift picked in the gift dialog on the player screen. When addGift is set, it builds a
 * new VideoGiftsBean with the picked gift's code, name and icon and a show count of 1, and passes
 * it to mLiveShowGiftView. Otherwise it does nothing.
 */
package com.jalnotro.helpservice.module_video;

import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftDialogFragment;

class GiftItemClickListener implements VideoGiftDialogFragment.OnItemClickListener {
    final VideoPlayerListActivity activity;

    GiftItemClickListener(VideoPlayerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VideoGiftsBean videoGiftsBean, int position, boolean addGift) {
        if (addGift) {
            VideoGiftsBean bean = new VideoGiftsBean();
            bean.setCode(videoGiftsBean.getCode());
            bean.setGiftsName(videoGiftsBean.getGiftsName());
            bean.setShowNum(1);
            bean.setIconPath(videoGiftsBean.getIconPath());
            activity.mLiveShowGiftView.addGift(bean, true);
        }
    }
}
