/*
 * Binds each reply row from a MyReplyBean row into three plain text fields, with no click
 * handling.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.MyReplyBean;

import java.util.List;

/**
 * The user's replies: the reply, the post it answers and when it was written.
 */
public class CommunityMyReplyAdapter extends BaseQuickAdapter<MyReplyBean.RowsBean, BaseViewHolder> {

    public CommunityMyReplyAdapter(@Nullable List<MyReplyBean.RowsBean> data) {
        super(R.layout.item_community_my_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReplyBean.RowsBean item) {
        // tvContent holds the reply's own text, and tvTitle holds the title of the post it
        // answers.
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvCreateTime, item.getCreateTime());
    }
}
