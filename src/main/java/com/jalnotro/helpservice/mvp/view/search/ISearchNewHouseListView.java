/*
 * Single-callback contract through which an implementer receives a new-housing page as
 * ResponseData wrapping NewHousePage.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.NewHousePage;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：ISearchNewHouseListView
 */
public interface ISearchNewHouseListView extends BaseView {
    void newHousePageSuccess(ResponseData<NewHousePage> listResponseData);//最新楼房
}
