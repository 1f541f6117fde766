/*
 * Single-callback contract through which an implementer receives a second-hand housing page as
 * ResponseData wrapping SecondHousePage.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SecondHousePage;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：ISearchSecondHouseView
 */
public interface ISearchSecondHouseView extends BaseView {
    void secondHousePageSuccess(ResponseData<SecondHousePage> listResponseData);//二手房
}
