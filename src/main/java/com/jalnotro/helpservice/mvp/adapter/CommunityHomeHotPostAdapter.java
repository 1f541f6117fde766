/*
 * Binds each hot post row: user name, title, view and reply counts, the author's head image loaded
 * by Glide, and an elite marker whose visibility depends on the item's elite flag.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EliteListPageResult;

import java.util.List;

public class CommunityHomeHotPostAdapter extends BaseQuickAdapter<EliteListPageResult.RowsBean, BaseViewHolder> {

    public CommunityHomeHotPostAdapter(@Nullable List<EliteListPageResult.RowsBean> data) {
        super(R.layout.community_home_hot_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EliteListPageResult.RowsBean item) {
        helper.setText(R.id.tvUserName, item.getUserName());
        helper.setText(R.id.tvTitle, item.getTitle());
        // The view and reply counts are passed to setText exactly as returned, with no label or
        // formatting.
        helper.setText(R.id.tvViewNum, item.getViewNum());
        helper.setText(R.id.tvReplyNum, item.getReplyNum());
        ImageView ivHeadImg = helper.getView(R.id.ivHeadImg);
        // No placeholder or error image is set, so the view keeps whatever it held until the load
        // finishes.
        Glide.with(mContext).load(item.getHeadImg()).into(ivHeadImg);
        // getIsElite() must not be null. When it is "2" the marker is set to GONE; for other
        // values it is set visible.
        helper.setGone(R.id.ivIsElite, !item.getIsElite().equals("2"));
    }
}
