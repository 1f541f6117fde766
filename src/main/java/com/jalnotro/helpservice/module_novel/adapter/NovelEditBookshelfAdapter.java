/*
 * Binds bookshelf entries in edit mode. Each cover carries a checkbox and a translucent overlay
 * that together show whether the book is picked.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;

/**
 * 小说 - 书架编辑
 */
public class NovelEditBookshelfAdapter extends BaseQuickAdapter<BookshelfBean.DataBean, BaseViewHolder> {

    public NovelEditBookshelfAdapter() {
        super(R.layout.item_edit_novel_bookshelf_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookshelfBean.DataBean item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        ImageView ivCb = helper.getView(R.id.ivCb);
        View mFloatView = helper.getView(R.id.float_view);

        // ivCb's selected flag follows item.isSelect() on every bind.
        ivCb.setSelected(item.isSelect());

        // A picked book clears the overlay to alpha 0, and an unpicked one is dimmed by an overlay
        // at alpha 0.5. Both branches set alpha because rows are recycled.
        if(item.isSelect()){
            mFloatView.setAlpha(0f);
        } else {
            mFloatView.setAlpha(0.5f);
        }

        // 封面
        Glide.with(ivHead.getContext())
                .load(item.getCoverPath())
                .error(R.drawable.ic_error)
                .into(ivHead);

        // 标题
        helper.setText(R.id.tvTitle, item.getNovelName());

        // 作者
        helper.setText(R.id.tvAuthor, item.getAuthorName());
    }
}
