/*
 * Binds each column-list entry into a search-list item row: novel name, author and type text, and
 * a Glide-loaded cover from novelPath that shows a default image until it loads. The read button
 * is registered for child clicks, so its taps reach the adapter's child-click listener.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;

/**
 * Description :  Novel : see more list adapter
 */

public class NovelSeeMoreListAdapter extends BaseQuickAdapter<NovelColumnListBean.ColumnListBean.ListBean, BaseViewHolder> {

    public NovelSeeMoreListAdapter() {
        super(R.layout.item_novel_search_list_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NovelColumnListBean.ColumnListBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        helper.setText(R.id.tvAuthor, item.getAuthorName());
        helper.setText(R.id.tvType, item.getTypeName());
        final ImageView ivPic = helper.getView(R.id.ivPic);
        Glide.with(ivPic.getContext()).load(item.getNovelPath()).placeholder(R.drawable.zhufu_quesheng_img).into(ivPic);
        // Only tvRead is registered here; taps on the rest of the row go through the ordinary item
        // click listener.
        helper.addOnClickListener(R.id.tvRead);
    }
}
