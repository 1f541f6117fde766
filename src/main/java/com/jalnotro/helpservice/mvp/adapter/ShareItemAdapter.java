/*
 * Binds share targets as an icon and a name, with the text color chosen by the isBlack flag.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ShareBean;

/**
 * 分享
 */

public class ShareItemAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    /**
     * true selects white text and false selects black_666666; the flag is set only in the
     * constructor.
     */
    private boolean isBlack;

    public ShareItemAdapter(boolean isBlack) {
        super(R.layout.dialog_item_share_layout);
        this.isBlack = isBlack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setImageResource(R.id.ivPic, item.getImgId());

        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());

        tvName.setTextColor(isBlack ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black_666666));
    }
}
