/*
 * Binds each collocation entry of a renting detail to an item that shows its name and its image.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.RentingDetailsBean;

import java.util.List;

/**
 * 周边
 **/
public class RentingFacilitiesAdapter extends BaseQuickAdapter<RentingDetailsBean.CollocationBean, BaseViewHolder> {
    public RentingFacilitiesAdapter(@Nullable List<RentingDetailsBean.CollocationBean> data) {
        super(R.layout.item_house_renting_facilities, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentingDetailsBean.CollocationBean item) {
        helper.setText(R.id.tvTitle, item.getName());
        // The same default drawable is shown while loading and when loading fails, and centerCrop
        // scales the image to fill the view.
        Glide.with(mContext).load(item.getUrl()).placeholder(R.mipmap.live_default).error(R.mipmap.live_default).centerCrop().into((ImageView) helper.getView(R.id.ivImg));
    }
}
