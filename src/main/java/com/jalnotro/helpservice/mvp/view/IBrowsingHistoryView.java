/*
 * View contract for browsing history. Two kinds of history arrive through separate callbacks,
 * typed as BrowsingHistoryBean and BrowsingHistoryLawyerBean. Deleting entries and clearing the
 * whole history each report back with a raw response.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.BrowsingHistoryBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.BrowsingHistoryLawyerBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 浏览记录
 */
public interface IBrowsingHistoryView extends BaseView {
    void myBrowseSuccess(ResponseData<BrowsingHistoryBean> responseData);

    void lawViewrecordyMyBrowseSuccess(ResponseData<BrowsingHistoryLawyerBean>  responseData);

    void delBrowsingHistoryResult(ResponseData responseData);

    void cleanBrowsingHistoryResult(ResponseData responseData);

}
