/*
 * Lists chapters for a download picker. Chapters that BookManager reports as cached show a
 * downloaded label, and the others show a selectable checkbox.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.utils.BookManager;

public class NovelDownloadAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {

    public NovelDownloadAdapter() {
        super(R.layout.item_novel_download_selected_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        helper.setText(R.id.tvName, item.getChapterName());

        TextView tvType = helper.getView(R.id.tvType);
        ImageView ivSelect = helper.getView(R.id.ivSelect);

        // Binding writes back to the item: a cached chapter gets status 1 here, and nothing in
        // this adapter sets any other status.
        if (BookManager.isChapterCached(item.getBookId(), item.getChapterId(), item.getChapterName())) {
            tvType.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);

            // The label text 已下载 is fixed, and the checkbox is hidden so a cached chapter is not
            // offered for selection.
            tvType.setText("已下载");
            item.setStatus(1);
        } else {
            ivSelect.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);

            // Selection only shows on uncached rows and follows item.isSelected() on each bind.
            ivSelect.setSelected(item.isSelected());
        }
    }
}
