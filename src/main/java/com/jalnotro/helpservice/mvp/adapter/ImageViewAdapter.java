/*
 * Shows a list of images. Each item is a path that convert joins to a fixed base address, then
 * loads into ivImg with a placeholder and centre crop.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class ImageViewAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public ImageViewAdapter( @Nullable List<String> data) {
        super(R.layout.item_image_content,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg=helper.getView(R.id.ivImg);
        // The item is appended as it is, so "a/b.jpg" loads from the base plus a/b.jpg, and a full
        // address would be prefixed again.
        String path= "http://images.example/"+ item;
        Glide.with(mContext)
                .load(path)
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .into(ivImg);
    }


}
