/*
 * Declares a list adapter for hot used-car brand rows that takes new-car recommendation beans as
 * items; its convert sets no views, so each row shows the layout as inflated.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;

public class AutoUsedCarHotBrandAdapter extends BaseQuickAdapter<AutoNewCarRecommdsBean.AutoNewCarRecommdBean, BaseViewHolder> {

    public AutoUsedCarHotBrandAdapter() {
        super(R.layout.item_localservice_auto_used_car_hot_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoNewCarRecommdsBean.AutoNewCarRecommdBean item) {
    }
}
