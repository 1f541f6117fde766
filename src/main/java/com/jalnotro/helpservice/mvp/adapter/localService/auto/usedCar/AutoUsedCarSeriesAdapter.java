/*
 * Lists used-car series, each row showing the series name and an approximate car count built as 约,
 * then the total, then 辆; a total of 120 reads 约120辆.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;

public class AutoUsedCarSeriesAdapter extends BaseQuickAdapter<AutoUsedCarSeriesBean, BaseViewHolder> {

    public AutoUsedCarSeriesAdapter() {
        super(R.layout.item_select_auto_used_car_series);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoUsedCarSeriesBean item) {
        helper.setText(R.id.tvName, item.getSeriesName());
        helper.setText(R.id.tvCarNum, "约" + item.getTotal() + "辆");
    }
}
