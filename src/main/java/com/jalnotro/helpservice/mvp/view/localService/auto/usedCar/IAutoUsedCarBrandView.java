/*
 * Callbacks for a used car brand view: the full brand list arrives as a ResponseData, while car
 * series arrive as a ResponseListData of series beans.
 */
package com.jalnotro.helpservice.mvp.view.localService.auto.usedCar;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAutoUsedCarBrandView extends BaseView {

    void getCarBrandListAllResult(ResponseData<AutoUsedCarBrandsBean> responseData);
    void usedCarCarSeries(ResponseListData<AutoUsedCarSeriesBean> responseData);
}
