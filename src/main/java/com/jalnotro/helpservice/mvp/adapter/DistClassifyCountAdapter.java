package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DistClassfyContBean;

import java.util.List;

/**
 * District forum categories, each row showing a name and post counts, in the row layout of the
 * business forum categories.
 */
public class DistClassifyCountAdapter extends BaseQuickAdapter<DistClassfyContBean.RowsBean, BaseViewHolder> {

    public DistClassifyCountAdapter(@Nullable List<DistClassfyContBean.RowsBean> data) {
        super(R.layout.item_community_forum_zone_business_forum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistClassfyContBean.RowsBean item) {
        helper.setText(R.id.tvTypeName, item.getTypeName());
        helper.setText(R.id.tvTopicsNumber, "主帖：" + item.getTopicsNumber());
        helper.setText(R.id.tvReplyNumber, "回帖：" + item.getReplyNumber());
    }
}
