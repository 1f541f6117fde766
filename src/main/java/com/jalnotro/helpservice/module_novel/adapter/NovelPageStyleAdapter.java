/*
 * Shows the reading-background choices, one Drawable per row, and puts a check mark on the row
 * whose position equals currentChecked. Neither setter refreshes the list, so the caller must
 * notify the adapter after changing the choice.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.widget.page.PageStyle;

public class NovelPageStyleAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {
    /**
     * Position of the checked row. It is 0 until a setter is called.
     */
    private int currentChecked;

    public NovelPageStyleAdapter() {
        super(R.layout.item_novel_read_page_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, Drawable item) {
        View readBgView = helper.getView(R.id.read_bg_view);
        ImageView ivChecked = helper.getView(R.id.read_bg_iv_checked);

        readBgView.setBackground(item);
        // The mark is hidden on every bind so a recycled row does not keep an old check mark.
        ivChecked.setVisibility(View.GONE);

        if (this.currentChecked == helper.getLayoutPosition()) {
            ivChecked.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置选择
     *
     * @param pageStyle
     */
    public void setPageStyleChecked(PageStyle pageStyle) {
        // Uses the enum ordinal as the row position, so the drawables must be listed in PageStyle
        // order.
        this.currentChecked = pageStyle.ordinal();
    }

    public void setPagePosition(int pageStyleChecked) {
        this.currentChecked = pageStyleChecked;
    }
}
