/*
 * Binds each gift icon address to one cell built from item_image2, and Glide loads that address
 * into the cell's ImageView.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

/**
 * The gifts a user received (their icon addresses), one icon a cell.
 */
public class RankListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_image2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        // A failed load shows the zhufu_quesheng_img drawable instead.
        Glide.with(mContext).load(item).error(R.drawable.zhufu_quesheng_img).into(ivImg);
    }
}
