/*
 * Shows a chapter catalogue using the same item layout as NovelCategoryAdapter, but colours each
 * name only by whether BookManager reports the chapter as cached.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.utils.BookManager;

/**
 * 小说章节目录
 */
public class NovelChapterCatalogAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {

    public NovelChapterCatalogAdapter() {
        super(R.layout.item_novel_category_selected_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);

        tvName.setText(item.getChapterName());

        // Cached chapters are dark #222222 and uncached ones light #999999. The check runs on each
        // bind, so the colour follows the cache at the moment a row is drawn.
        if (BookManager.isChapterCached(item.getBookId(), item.getChapterId(), item.getChapterName())) {
            tvName.setTextColor(Color.parseColor("#222222"));
        } else {
            tvName.setTextColor(Color.parseColor("#999999"));
        }
    }
}
