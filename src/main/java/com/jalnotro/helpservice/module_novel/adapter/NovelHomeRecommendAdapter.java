/*
 * Binds recommended novels on the home page: title, author, and a cover loaded by Glide from
 * getNovelPath, with zhufu_quesheng_img shown until the image arrives.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelColumnListBean;

public class NovelHomeRecommendAdapter extends BaseQuickAdapter<NovelColumnListBean.ColumnListBean.ListBean, BaseViewHolder> {

    public NovelHomeRecommendAdapter() {
        super(R.layout.item_novel_recommend_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelColumnListBean.ColumnListBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        helper.setText(R.id.tvAuthor, item.getAuthorName());

        // Glide ties the request to the image view's context, so the load follows that context's
        // lifecycle.
        ImageView ivPic = helper.getView(R.id.ivPic);
        // Glide 加载图片简单用法
        Glide.with(ivPic.getContext())
                .load(item.getNovelPath())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .into(ivPic);
    }
}
