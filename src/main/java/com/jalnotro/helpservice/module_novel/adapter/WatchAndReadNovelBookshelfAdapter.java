/*
 * Binds bookshelf entries into shelf rows: a Glide cover with an error image on failure, name,
 * author and summary text, a new-chapter badge from an index comparison, and a grey look plus an
 * off-shelf label when the shelve status is "0". Rows are recycled, so both branches set every
 * visibility and text color. The author and summary default colors are cached on the views once,
 * so a later bind that is not greyed can restore them.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.BookshelfBean;

/**
 * 书架次级Adapter
 */

public class WatchAndReadNovelBookshelfAdapter extends BaseQuickAdapter<BookshelfBean.DataBean, BaseViewHolder> {

    public WatchAndReadNovelBookshelfAdapter() {
        super(R.layout.item_watch_and_read_novel_bookshelf);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookshelfBean.DataBean novelBody) {
        ImageView bookCover = (ImageView) helper.getView(R.id.riv_item_novel_bookshelf_cover);
        ImageView bookUpdate = (ImageView) helper.getView(R.id.iv_item_novel_bookshelf_update);
        TextView bookOff = (TextView) helper.getView(R.id.tv_item_novel_bookshelf_off);
        TextView bookName = (TextView) helper.getView(R.id.tv_item_novel_bookshelf_book_name);
        TextView bookAuthor = (TextView) helper.getView(R.id.tv_item_novel_bookshelf_author);
        TextView bookDetail = (TextView) helper.getView(R.id.tv_item_novel_bookshelf_detail);
        // The badge shows only when indexId is strictly greater than historyIndex: 200 against 93
        // shows it, and 93 against 93 hides it.
        int indexId = Integer.valueOf(novelBody.getIndexId());
        int historyIndex = Integer.valueOf(novelBody.getHistoryIndex());

        if (indexId > historyIndex) {
            bookUpdate.setVisibility(View.VISIBLE);
        } else {
            bookUpdate.setVisibility(View.GONE);
        }
        Glide.with(bookCover.getContext()).load(novelBody.getCoverPath()).error(R.drawable.ic_error).into(bookCover);
        bookName.setText(novelBody.getNovelName());
        bookAuthor.setText(novelBody.getAuthorName());
        bookDetail.setText(novelBody.getNovelSummary());
        // This must run before the branch below recolors the views, or the grey would be cached as
        // the default.
        keepDefaultColor(bookAuthor);
        keepDefaultColor(bookDetail);
        if ("0".equals(novelBody.getStatusShelve())) {//是否下架
            bookOff.setVisibility(View.VISIBLE);
            bookName.setTextColor(Color.parseColor("#B0B3BF"));
            bookAuthor.setTextColor(Color.parseColor("#B0B3BF"));
            bookDetail.setTextColor(Color.parseColor("#B0B3BF"));
        } else {
            bookName.setTextColor(Color.parseColor("#1F2336"));
            // The name gets a fixed color, but author and summary get back the colors cached by
            // keepDefaultColor.
            bookAuthor.setTextColor((ColorStateList) bookAuthor.getTag(bookAuthor.getId()));
            bookDetail.setTextColor((ColorStateList) bookDetail.getTag(bookDetail.getId()));
            bookOff.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the view's ColorStateList under a tag keyed by the view's own id, and only when none
     * is stored yet, so later calls keep the first value.
     */
    private static void keepDefaultColor(TextView view) {
        if (view.getTag(view.getId()) == null) {
            view.setTag(view.getId(), view.getTextColors());
        }
    }
}
