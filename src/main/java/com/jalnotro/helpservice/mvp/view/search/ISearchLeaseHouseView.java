/*
 * Single-callback contract through which an implementer receives a rental listing page as
 * ResponseData wrapping LeaseHousePage.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.LeaseHousePage;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：ISearchLeaseHouseView
 */
public interface ISearchLeaseHouseView extends BaseView {

    void leaseHousePageSuccess(ResponseData<LeaseHousePage> listResponseData);//租房

}
