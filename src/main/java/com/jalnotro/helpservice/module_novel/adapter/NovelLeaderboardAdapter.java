/*
 * Binds leaderboard rows with title, author, type, a fixed status text, a rank label and a cover
 * image.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;

public class NovelLeaderboardAdapter extends BaseQuickAdapter<NovelColumnListBean.ColumnListBean.ListBean, BaseViewHolder> {

    public NovelLeaderboardAdapter() {
        super(R.layout.item_novel_leaderboard_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelColumnListBean.ColumnListBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        helper.setText(R.id.tvAuthor, item.getAuthorName());
        helper.setText(R.id.tvType, item.getTypeName());

        // Every row shows the same status 连载中, and nothing on the item changes it.
        helper.setText(R.id.tvState, "连载中");

        // The rank is the layout position plus 4, so position 0 reads "NO.4" and position 6 reads
        // "NO.10". The position counts any headers the adapter holds.
        helper.setText(R.id.tvNo,"NO." + (helper.getLayoutPosition() + 4));

        ImageView ivPic = helper.getView(R.id.ivPic);
        // Glide 加载图片简单用法
        Glide.with(ivPic.getContext())
                .load(item.getNovelPath())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .into(ivPic);
    }
}
