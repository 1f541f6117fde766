/*
 * Binds each reading-history entry into the history row layout in its edit state: the read button
 * is hidden, the selection box is shown and follows the item's select flag, and cover, title,
 * update date and chapter progress are filled in. A check-box listener can be stored through
 * setListener.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.ComicHistoryBean;

public class CaricatureHistoryEditAdapter extends BaseQuickAdapter<ComicHistoryBean.RecentlyListBean, BaseViewHolder> {
    private onCheckBoxClickListener listener;

    public CaricatureHistoryEditAdapter() {
        super(R.layout.item_caricature_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicHistoryBean.RecentlyListBean item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        ImageView checkBox = helper.getView(R.id.cb);
        TextView view = helper.getView(R.id.read_btn);
        // Rows are recycled, so both visibilities are set again on every bind rather than left to
        // the layout defaults.
        view.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setSelected(item.isSelect());
        Glide.with(ivHead.getContext()).load(item.getCoverPath()).error(R.drawable.ic_error).into(ivHead);
        helper.setText(R.id.tvTitle, item.getComicName());
        helper.setText(R.id.date_tv, item.getChapterUpdateDt());
        // Prefixes the read chapter index, so 12 becomes 看至12话.
        helper.setText(R.id.read_now, "看至" + item.getHaveSeeIndexChapter() + "话");
        helper.setText(R.id.read_total_tv, "更新至" + item.getIndexChapter() + "话");
    }


    public void setListener(onCheckBoxClickListener listener) {
        this.listener = listener;
    }

    public interface onCheckBoxClickListener {
        void onCheckClick();
    }


}
