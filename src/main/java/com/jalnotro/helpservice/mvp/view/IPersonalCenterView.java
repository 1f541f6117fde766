/*
 * Four callbacks: two take typed ResponseData (BasicinfoBean and Integral), one takes a bare
 * AuthenticationInfo, and one takes no argument.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonalCenterView extends BaseView {
    void enterpriseSuccess(ResponseData<BasicinfoBean> bean);
    /**
     * Unlike the other callbacks here, this one receives AuthenticationInfo directly, not wrapped
     * in ResponseData.
     */
    void isAuth(AuthenticationInfo authenticationInfo);
    void onClickAuth();
    void getUserIntegral(ResponseData<Integral> integralResponseData);



}
