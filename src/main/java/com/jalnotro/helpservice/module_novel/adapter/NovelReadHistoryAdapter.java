/*
 * Binds reading-history entries from ListBean, showing the title, author, chapter name, chapter
 * update time and cover. A book whose statusShelve is "0" is shown as sold out: the read button is
 * hidden, the sold-out label is shown, and every text turns grey. Taps on the read button go to
 * the host's item-child click listener.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelReadHistoryBean;

/**
 * 阅读历史
 *
 */
public class NovelReadHistoryAdapter extends BaseQuickAdapter<NovelReadHistoryBean.ListBean, BaseViewHolder> {
    public NovelReadHistoryAdapter() {
        super(R.layout.item_novel_read_history_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelReadHistoryBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        helper.setText(R.id.tvAuthor, item.getAuthorName());
        helper.setText(R.id.tvChapterName, item.getChapterName());
        helper.setText(R.id.tvTime, item.getChapterUpdateDt());
        ImageView view = helper.getView(R.id.ivPic);
        // zhufu_quesheng_img is shown while the cover loads.
        Glide.with(view.getContext()).load(item.getNovelPath()).placeholder(R.drawable.zhufu_quesheng_img).into(view);
        helper.addOnClickListener(R.id.tvRead);
        // Each branch sets both views' visibility and all four text colors, so a recycled row
        // never keeps the other state. Any status other than "0" gets the normal look, with a dark
        // title and lighter grey details.
        if (item.getStatusShelve().equals("0")) {
            helper.setGone(R.id.tvRead, false);
            helper.setGone(R.id.tvSoldOut, true);
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#B0B3BF"));
            helper.setTextColor(R.id.tvAuthor, Color.parseColor("#B0B3BF"));
            helper.setTextColor(R.id.tvChapterName, Color.parseColor("#B0B3BF"));
            helper.setTextColor(R.id.tvTime, Color.parseColor("#B0B3BF"));
        } else {
            helper.setGone(R.id.tvRead, true);
            helper.setGone(R.id.tvSoldOut, false);
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#1f2336"));
            helper.setTextColor(R.id.tvAuthor, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvChapterName, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvTime, Color.parseColor("#D1D1D1"));
        }
    }
}
