/*
 * Binds recommended new-car series to rows: each row shows the series name, the guide price
 * followed by the unit 万, and a logo that Glide loads from a fixed image host.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.newCar;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;

public class AutoNewCarRecommdAdapter extends BaseQuickAdapter<AutoNewCarRecommdsBean.AutoNewCarRecommdBean, BaseViewHolder> {

    public AutoNewCarRecommdAdapter() {
        super(R.layout.item_localservice_auto_new_car_recommd);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoNewCarRecommdsBean.AutoNewCarRecommdBean item) {
        helper.setText(R.id.tvName, item.getSeriesName());
        // A price of 15.98 shows as 15.98万; the value is concatenated as is, with no rounding or
        // formatting.
        helper.setText(R.id.tvPrice, item.getSupplieGuidePrice() + "万");
        Glide.with(mContext).load("http://user.images.example/" + item.getSeriesLogoPath()).into(((ImageView) helper.getView(R.id.ivLogo)));
    }
}
