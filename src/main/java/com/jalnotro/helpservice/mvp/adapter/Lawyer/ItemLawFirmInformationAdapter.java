/*
 * Shows each string in the list as an image URL in a rounded logo. Glide loads it with a
 * placeholder, a one-second cross-fade and a centre crop, then rounds all four corners by 3 dp.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemLawFirmInformationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ItemLawFirmInformationAdapter() {
        super(R.layout.item_item_law_firm_information_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The corner radius is converted from 3 dp to pixels, and the margin of 0 keeps the
        // rounding at the image edge.
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        Glide.with(mContext).load(item)
                .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(ivLogo);
    }
}
