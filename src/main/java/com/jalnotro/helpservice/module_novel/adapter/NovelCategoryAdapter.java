/*
 * Renders a chapter list whose name colours reflect cache and selection state, checking the cache
 * through BookManager.isChapterCached on every bind.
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
 * 目录选中
 */
public class NovelCategoryAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {

    public NovelCategoryAdapter() {
        super(R.layout.item_novel_category_selected_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);

        tvName.setText(item.getChapterName());

        // Selection wins over caching. Cached and unselected is white, selected is blue #4F5FFF
        // whether cached or not, and uncached unselected is grey #666666.
        if (BookManager.isChapterCached(item.getBookId(), item.getChapterId(), item.getChapterName()) && !item.isSelected()) {
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (item.isSelected()) {
            tvName.setTextColor(Color.parseColor("#4F5FFF"));
        } else {
            tvName.setTextColor(Color.parseColor("#666666"));
        }

        // The TextView's selected flag follows item.isSelected() on every bind, including false,
        // so recycled rows do not keep an earlier selection.
        tvName.setSelected(item.isSelected());
    }
}
