/*
 * Callbacks for the auto home view, delivering the recommended new car list and the recommended
 * used car list, each as a ResponseData of its own bean type.
 */
package com.jalnotro.helpservice.mvp.view.localService.auto;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAutoHomeView extends BaseView {
    void findCarRecommdListResult(ResponseData<AutoNewCarRecommdsBean> responseData);
    void usedCarRecommend(ResponseData<AutoUsedCarRecommdsBean> responseData);
}
