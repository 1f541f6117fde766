/*
 * Binds recommended used cars to rows of the same layout as the search list, showing the name, the
 * licensing and mileage line, the selling price, a struck-through new-car tax price and a logo
 * loaded by Glide.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;

public class AutoUsedCarRecommdAdapter extends BaseQuickAdapter<AutoUsedCarRecommdsBean.AutoUsedCarRecommdBean, BaseViewHolder> {

    public AutoUsedCarRecommdAdapter() {
        super(R.layout.item_localservice_auto_used_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoUsedCarRecommdsBean.AutoUsedCarRecommdBean item) {
        helper.setText(R.id.tvTitle, item.getCarInfoName());
        helper.setText(R.id.tvContent, item.getLicensingFee() + "年/" + item.getTravelKilometer() + "公里");
        helper.setText(R.id.tvPrice, item.getSellPrice() + "万");
        // Setting the paint flags just after this overwrites every existing flag, which is why
        // ANTI_ALIAS_FLAG is set together with STRIKE_THRU_TEXT_FLAG.
        helper.setText(R.id.tvNewCarPrice, "新车价" + item.getNewCarTaxPrice() + "万");
        ((TextView) helper.getView(R.id.tvNewCarPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) helper.getView(R.id.tvNewCarPrice)).setSingleLine(true);
        // The new-car price is made visible on every bind, so a recycled row never keeps a hidden
        // state.
        helper.setVisible(R.id.tvNewCarPrice, true);
        Glide.with(mContext).load("http://user.images.example/" + item.getLogoImg()).into(((ImageView) helper.getView(R.id.ivLogo)));
    }
}
