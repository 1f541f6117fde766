/*
 * Callbacks for a used car filter view: the available filter conditions, and a used car search
 * result, each as a ResponseData of its own bean.
 */
package com.jalnotro.helpservice.mvp.view.localService.auto.usedCar;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAutoUsedCarListFilterView extends BaseView {

    void usedCarConditionsResult(ResponseData<AutoUsedCarConditionsBean> responseData);

    void usedCarSearchResult(ResponseData<AutoUsedCarSearchsBean> responseData);
}
