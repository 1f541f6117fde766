/*
 * Binds one post row from a BbsDataBean row: title, creation time, view and reply counts, and
 * author name. The flag given at construction decides, for every row alike, whether the author
 * line is shown.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.BbsDataBean;

import java.util.List;

/**
 * The user's own posts or favorite posts. The author is shown only for favorites.
 */
public class CommunityMyPostAdapter extends BaseQuickAdapter<BbsDataBean.RowsBean, BaseViewHolder> {

    /**
     * True for the own-posts list; set once in the constructor and never changed.
     */
    private boolean isMyPost;

    public CommunityMyPostAdapter(@Nullable List<BbsDataBean.RowsBean> data, boolean isMyPost) {
        super(R.layout.item_community_my_post, data);
        this.isMyPost = isMyPost;
    }

    @Override
    protected void convert(BaseViewHolder helper, BbsDataBean.RowsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvCreateTime, item.getCreateTime());
        helper.setText(R.id.tvViewNum, item.getViewNum());
        helper.setText(R.id.tvReplyNum, item.getReplyNum());
        helper.setText(R.id.tvUserName, item.getUserName());
        // Passing false makes the view GONE, so own posts reclaim the author line's space; its
        // text is still set just above.
        helper.setGone(R.id.tvUserName, !isMyPost);
    }
}
