/*
 * Binds the right-hand category tiles, each with a type name and two cover images taken from one
 * comma-separated coverPath.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelLibraryListBean;

/**
 * 小说分类 - 右边小说列表
 */
public class NovelClassificationRightAdapter extends BaseQuickAdapter<NovelLibraryListBean.ChannelListBean.ListBean, BaseViewHolder> {

    public NovelClassificationRightAdapter() {
        super(R.layout.item_novel_classfication_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelLibraryListBean.ChannelListBean.ListBean item) {
        RoundedImageView ivPic = helper.getView(R.id.ivPic);
        RoundedImageView ivPicIn = helper.getView(R.id.ivPicIn);

        helper.setText(R.id.tvTitle, item.getTypeName());

        // coverPath must hold at least two comma-separated paths. With "a.jpg,b.jpg", a.jpg goes
        // to ivPic and b.jpg to ivPicIn. A single path leaves split with one element, so split[1]
        // throws.
        String[] split = item.getCoverPath().split(",");

        // Each of the two images falls back to ic_error when its path fails to load.
        Glide.with(ivPic.getContext())
                .load(split[0])
                .error(R.drawable.ic_error)
                .into(ivPic);

        Glide.with(ivPicIn.getContext())
                .load(split[1])
                .error(R.drawable.ic_error)
                .into(ivPicIn);
    }
}
