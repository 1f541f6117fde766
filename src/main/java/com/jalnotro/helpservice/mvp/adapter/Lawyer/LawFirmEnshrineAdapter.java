/*
 * Shows LawyerListBean rows in the same item_law_firm_layout used for law firms. Empty director,
 * phone or address values become a dash, and the head image is loaded as a rounded Glide image.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LawFirmEnshrineAdapter extends BaseQuickAdapter<LawyerListBean.RowsBean, BaseViewHolder> {
    public LawFirmEnshrineAdapter() {
        super(R.layout.item_law_firm_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerListBean.RowsBean item) {
        String addressType = "-";
        String address = item.getIdentAddress();
        // Only an exact empty string becomes "-". A null value goes to setText unchanged, and the
        // firm name has no fallback at all.
        helper.setText(R.id.tvLawfirmName, item.getLawfirmName())
                .setText(R.id.tvName, "".equals(item.getDirector()) ? "-" : item.getDirector())
                .setText(R.id.tvMobile, "".equals(item.getTel()) ? "-" : item.getTel())
                .setText(R.id.tvAddress,"".equals(address)? addressType:address);
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        // Placeholder and error share one drawable, and the image fades in over 1000 ms with all
        // corners rounded.
        Glide.with(mContext).load(item.getHeadImg())
                .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(ivLogo);
    }
}
