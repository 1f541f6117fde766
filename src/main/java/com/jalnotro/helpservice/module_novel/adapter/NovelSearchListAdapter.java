/*
 * Binds book search results with title, author, type name and cover, using the
 * item_novel_see_more_layout row layout.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelSearchListBean;

/**
 * 小说搜索
 */
public class NovelSearchListAdapter extends BaseQuickAdapter<NovelSearchListBean.ListBean, BaseViewHolder> {


    public NovelSearchListAdapter() {
        super(R.layout.item_novel_see_more_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelSearchListBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        helper.setText(R.id.tvAuthor, item.getAuthorName());
        helper.setText(R.id.tvType, item.getTypeName());
        ImageView view = helper.getView(R.id.ivPic);
        // zhufu_quesheng_img is shown while the cover loads. No child click listener is registered
        // in this adapter.
        Glide.with(view.getContext()).load(item.getNovelPath()).placeholder(R.drawable.zhufu_quesheng_img).into(view);

    }
}
