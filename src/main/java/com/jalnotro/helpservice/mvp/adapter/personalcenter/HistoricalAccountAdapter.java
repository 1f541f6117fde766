/*
 * Shows previously used accounts, each row with a circle-cropped avatar loaded by Glide
 * (head_image as placeholder) and the account's user number. The constructor passes no data list,
 * so rows appear only after data is set on the adapter.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class HistoricalAccountAdapter extends BaseQuickAdapter<LoginBean, BaseViewHolder> {
    public HistoricalAccountAdapter() {
        super(R.layout.item_base_personal_historical_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean item) {
        // --图片
        Glide.with(mContext).load(item.getHeadImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.head_image)
                .into((ImageView) helper.getView(R.id.ivImg));

        helper.setText(R.id.tvUserNo, item.getUserNo());
    }
}
