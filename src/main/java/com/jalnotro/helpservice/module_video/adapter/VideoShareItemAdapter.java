/*
 * Binds ShareBean items into share cells, showing each item's image and name. The text is white on
 * the dark theme and gray otherwise.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.content.res.Resources;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ShareBean;

public class VideoShareItemAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    /**
     * Fixed in the constructor, so one adapter instance keeps its theme for its whole life.
     */
    private boolean isBlack;

    public VideoShareItemAdapter(boolean isBlack) {
        super(R.layout.dialog_item_share_layout);
        this.isBlack = isBlack;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {

        helper.setImageResource(R.id.ivPic, item.getImgId());
        TextView tv = helper.getView(R.id.tvName);
        tv.setText(item.getName());
        Resources resources = mContext.getResources();
        tv.setTextColor(isBlack ? resources.getColor(R.color.white) : resources.getColor(R.color.black_666666));
    }
}
