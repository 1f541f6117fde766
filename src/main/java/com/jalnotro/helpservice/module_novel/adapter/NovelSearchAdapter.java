/*
 * Binds novel search results, showing a title and a cover image for each ListBean row.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;

/**
 * 小说搜索
 */
public class NovelSearchAdapter extends BaseQuickAdapter<NovelColumnListBean.ColumnListBean.ListBean, BaseViewHolder> {


    public NovelSearchAdapter() {
        super(R.layout.item_novel_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelColumnListBean.ColumnListBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        ImageView view = helper.getView(R.id.ivPic);
        // zhufu_quesheng_img is shown while the cover loads. No child click listener is registered
        // in this adapter.
        Glide.with(view.getContext()).load(item.getNovelPath()).placeholder(R.drawable.zhufu_quesheng_img).into(view);

    }
}
