/*
 * Binds filtered novel results: title, author, summary, and a cover loaded by Glide from
 * getNovelPath.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelFilterBean;

/**
 * 小说 - 分类 - 详情 列表
 */
public class NovelClassificationDetailsAdapter extends BaseQuickAdapter<NovelFilterBean.DataBean, BaseViewHolder> {

    public NovelClassificationDetailsAdapter() {
        super(R.layout.item_novel_classfication_details_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelFilterBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.getNovelName());
        helper.setText(R.id.tvAuthor, item.getAuthorName());
        // The summary goes into tvContent. All three texts are set on each bind, so recycled rows
        // never keep old text.
        helper.setText(R.id.tvContent, item.getNovelSummary());

        // zhufu_quesheng_img fills the image while the cover loads.
        ImageView ivPic = helper.getView(R.id.ivPic);
        // Glide 加载图片简单用法
        Glide.with(ivPic.getContext())
                .load(item.getNovelPath())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .into(ivPic);
    }
}
