/*
 * Binds author search results, showing each author's name, summary and picture.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelSearchListBean;

/**
 * 小说搜索
 */
public class NovelSearchAuthorAdapter extends BaseQuickAdapter<NovelSearchListBean.AuthorListBean, BaseViewHolder> {

    public NovelSearchAuthorAdapter() {
        super(R.layout.item_novel_search_author_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelSearchListBean.AuthorListBean item) {
        helper.setText(R.id.tvTitle, item.getAuthorName());
        helper.setText(R.id.tvContent, item.getAuthorSummary());
        RoundedImageView view = helper.getView(R.id.ivPic);
        // If the author picture fails to load, head_image is shown instead. No placeholder is set
        // for the time while it loads.
        Glide.with(view.getContext()).load(item.getCoverPath()).error(R.drawable.head_image).into(view);

    }
}
