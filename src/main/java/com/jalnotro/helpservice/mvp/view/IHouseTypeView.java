/*
 * Delivers a single HouseTypeNumBean and a list of NewHouseTypeBean entries, each through its own
 * callback.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.HouseTypeNumBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHouseTypeView extends BaseView {
    void newHouseTypeNum(ResponseData<HouseTypeNumBean> data);
    void newHouseTypeSuccess(ResponseListData<NewHouseTypeBean> data);
}
