/*
 * Binds law firm rows to item_law_firm_layout: it fills the firm name, director, phone and address
 * text and loads the head image through Glide.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawFirmBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LawFirmAdapter extends BaseQuickAdapter<LawFirmBean.RowsBean, BaseViewHolder> {
    public LawFirmAdapter() {
        super(R.layout.item_law_firm_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawFirmBean.RowsBean item) {
        helper.setText(R.id.tvLawfirmName, item.getLawfirmName())
                .setText(R.id.tvName, item.getDirector())
                .setText(R.id.tvMobile, item.getTel())
                .setText(R.id.tvAddress, item.getIdentAddress());
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        // One drawable serves as both the loading placeholder and the error image. The image fades
        // in over 1000 ms, is center-cropped, and has all corners rounded with a radius from
        // DpUtils.dip2px(mContext, 3) and no margin.
        Glide.with(mContext).load(item.getHeadImg())
                .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(ivLogo);
    }
}
