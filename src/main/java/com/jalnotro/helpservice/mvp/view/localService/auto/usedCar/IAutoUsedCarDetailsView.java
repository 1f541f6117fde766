/*
 * Callbacks for a used car details view, delivering the car's details and, as a separate result,
 * its image data, each wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.localService.auto.usedCar;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAutoUsedCarDetailsView extends BaseView {

    void usedCarDetailResult(ResponseData<AutoUsedCarDetailsBean> responseData);
    void usedCarImageViewResult(ResponseData<AutoUsedCarDetailsImageBean> responseData);
}
