/*
 * Renders the left-hand channel list of the classification screen and marks the selected channel.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelChannelListBean;

/**
 * 小说分类 - 左边小说分类列表
 */
public class NovelClassificationLeftAdapter extends BaseQuickAdapter<NovelChannelListBean, BaseViewHolder> {

    public NovelClassificationLeftAdapter() {
        super(R.layout.item_novel_classification_left_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelChannelListBean item) {
        View view = helper.getView(R.id.v);
        TextView tvContent = helper.getView(R.id.tvContent);

        tvContent.setText(item.getChannelName());
        // One flag drives both cues. Selected channels get blue #4F5FFF text and a visible
        // indicator view v; the others get grey #999999 text and no indicator.
        tvContent.setTextColor(Color.parseColor(item.isSelect() ? "#4F5FFF" : "#999999"));

        // GONE rather than INVISIBLE, so the indicator takes no space on unselected rows.
        view.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
