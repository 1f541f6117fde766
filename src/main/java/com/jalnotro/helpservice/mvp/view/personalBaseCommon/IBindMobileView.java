/*
 * Callbacks for a mobile-binding screen's three checks: a raw mobile-number check result, a
 * registration-status query typed as CheckRegisterBean, and a mobile verification that returns
 * BindingBean account information.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IBindMobileView extends BaseView {
    //检查手机号
    void getCheckMobileSuccess(ResponseData responseData);
    //查询手机状态接口
    void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> responseData);
    //验证手机并获取信息
    void thirdauthCheckByMobileSuccess(ResponseData<BindingBean> responseData);
}
