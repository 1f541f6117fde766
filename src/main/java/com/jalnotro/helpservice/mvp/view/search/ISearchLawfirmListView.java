/*
 * Single-callback contract for a law-firm search result list.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.LawFirmBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：ISearchLawfirmListView
 */
public interface ISearchLawfirmListView extends BaseView {

    /**
     * Wraps one LawFirmBean in ResponseData rather than using ResponseListData.
     */
    void lawFirmSuccess(ResponseData<LawFirmBean> listResponseData);
}
