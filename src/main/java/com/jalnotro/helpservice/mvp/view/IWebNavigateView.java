/*
 * Four callbacks: a bare WebBean, a ResponseListData of CityDataBean, a bare AreaListBean, and a
 * city name as a plain string.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWebNavigateView extends BaseView {
    void appIndexSuccess(WebBean bean);
    void cityDataSuccess(ResponseListData<CityDataBean> bean);

    /**
     * Receives AreaListBean unwrapped, unlike the city data, which comes wrapped in a list
     * response.
     */
    void getAreaListAccess(AreaListBean areaListBean);

    void selectCity(String cityName);
}
