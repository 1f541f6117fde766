/*
 * Callbacks for password recovery: the verification-code send result typed as
 * RetrievePasswordBean, and a mobile-number registration check typed as CheckRegisterBean, the
 * same bean the binding screens use.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRetrievePasswordView extends BaseView {
    //找回密码发送验证码
    void sendVerifyCodeSuccess(ResponseData<RetrievePasswordBean> response);
    //手机号码验证
    void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> response);
}
