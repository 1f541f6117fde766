/*
 * Binds bookshelf entries. An entry with bookShelfId "0" stands for the add-a-novel card, and
 * every other entry is a book card with cover, title, current chapter, an update marker and a
 * shelf status. Both cards live in one item layout and only their visibility is switched.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;

/**
 * 小说 - 书架
 */
public class NovelBookshelfAdapter extends BaseQuickAdapter<BookshelfBean.DataBean, BaseViewHolder> {

    public NovelBookshelfAdapter() {
        super(R.layout.item_novel_bookshelf_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookshelfBean.DataBean item) {

        CardView mCardView = helper.getView(R.id.mCardView); // 添加小说的card
        ConstraintLayout mConstraintLayout = helper.getView(R.id.mConstraintLayout); // 展示小说的card

        // Each branch sets the visibility of both cards, because recycled rows may arrive showing
        // the other card.
        if ("0".equals(item.getBookShelfId())) { // 显示添加小说的card
            mConstraintLayout.setVisibility(View.GONE);
            mCardView.setVisibility(View.VISIBLE);
        } else {
            ImageView ivUpdate = helper.getView(R.id.ivUpdate);

            // The update icon appears when indexId is greater than historyIndex, both parsed as
            // decimal integers. "12" against "10" shows it, and "10" against "10" hides it.
            if (Integer.valueOf(item.getIndexId()) > Integer.valueOf(item.getHistoryIndex())) {
                ivUpdate.setVisibility(View.VISIBLE);
            } else {
                ivUpdate.setVisibility(View.GONE);
            }

            mConstraintLayout.setVisibility(View.VISIBLE);
            mCardView.setVisibility(View.GONE);

            ImageView ivHead = helper.getView(R.id.ivHead);
            // 封面
            Glide.with(ivHead.getContext())
                    .load(item.getCoverPath())
                    .error(R.drawable.ic_error)
                    .into(ivHead);
            // 标题
            helper.setText(R.id.tvTitle, item.getNovelName());
            // 章节名
            helper.setText(R.id.tvAuthor, item.getChapterName());

            // A statusShelve of "0" shows the tvSoldOut label and greys title and author with
            // #B0B3BF. Any other value hides the label and restores the normal colours.
            if (item.getStatusShelve().equals("0")) {
                helper.setGone(R.id.tvSoldOut, true);
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#B0B3BF"));
                helper.setTextColor(R.id.tvAuthor, Color.parseColor("#B0B3BF"));
            } else {
                helper.setGone(R.id.tvSoldOut, false);
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#1f2336"));
                helper.setTextColor(R.id.tvAuthor, Color.parseColor("#878b99"));
            }
        }
    }
}
