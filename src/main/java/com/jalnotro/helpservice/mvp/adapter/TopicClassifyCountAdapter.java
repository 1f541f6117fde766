/*
 * Binds forum topic categories, showing each type name with its topic count and reply count.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.TopicClassifCountBean;

import java.util.List;

/**
 * 话题分类统计 adapter
 **/
public class TopicClassifyCountAdapter extends BaseQuickAdapter<TopicClassifCountBean.RowsBean, BaseViewHolder> {
    public TopicClassifyCountAdapter(@Nullable List<TopicClassifCountBean.RowsBean> data) {
        super(R.layout.item_community_forum_zone_business_forum, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TopicClassifCountBean.RowsBean item) {
        helper.setText(R.id.tvTypeName,item.getTypeName());
        // Each count gets a label prefix, e.g. 12 topics and 40 replies show "主帖：12" and "回帖：40".
        helper.setText(R.id.tvTopicsNumber,"主帖："+item.getTopicsNumber());
        helper.setText(R.id.tvReplyNumber,"回帖："+item.getReplyNumber());
    }
}
