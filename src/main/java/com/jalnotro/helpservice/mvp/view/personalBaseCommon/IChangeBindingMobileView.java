package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * Callbacks for changing the bound mobile: code sending, and registration state as
 * CheckRegisterBean.
 */
public interface IChangeBindingMobileView extends BaseView {
    //获取验证码
    void getBindingMobileVerifyCodeSuccess(ResponseData responseData);
    //查询手机状态接口
    void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> responseData);
}
