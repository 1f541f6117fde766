/*
 * Pairs a list of NewHouseTypeBean entries with a single HouseTypeDetailsBean, each arriving
 * through its own separate callback.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.HouseTypeDetailsBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHouseTypeDetailsView extends BaseView {
    void newHouseTypeSuccess(ResponseListData<NewHouseTypeBean> data);
    void newHouseTypeDeailSuccess(ResponseData<HouseTypeDetailsBean> data);
}
