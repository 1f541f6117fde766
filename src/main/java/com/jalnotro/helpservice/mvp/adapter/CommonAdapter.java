/*
 * Binds each often-used entry to a list row. The title goes into the text view, and Glide loads an
 * image from a fixed host prefix joined to the item's image path.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.king.base.util.LogUtils;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.WebBean;

import java.util.List;

public class CommonAdapter extends BaseQuickAdapter<WebBean.OftenlistBean, BaseViewHolder> {

    public CommonAdapter(int layoutResId, @Nullable List<WebBean.OftenlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebBean.OftenlistBean item) {
        helper.setText(R.id.tvData,item.getTitle());
        ImageView ivImg = helper.getView(R.id.ivImg);
        // The path is appended as is, so "/a.png" yields the prefix followed by "/a.png". The full
        // URL is logged at error level on every bind.
        LogUtils.e("图片地址="+"http://images.example"+item.getImgPath());

        Glide.with(mContext).load("http://images.example"+item.getImgPath()).into(ivImg);
    }
}
