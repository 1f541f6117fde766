/*
 * Binds FansBean rows, given at construction, to items showing a circular head image and the
 * nickname.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.FansBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AttentionAdatrer extends BaseQuickAdapter<FansBean.RowsBean, BaseViewHolder> {
    public AttentionAdatrer(@Nullable List<FansBean.RowsBean> data) {
        super(R.layout.item_home_attention_h, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.RowsBean item) {
        // head_image is shown while loading, on a load error and, through fallback, when the head
        // image URL is null. CropCircleTransformation then crops the loaded image to a circle.
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getNickName());
    }
}
