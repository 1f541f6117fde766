/*
 * Two callbacks for verification-code login: the mobile registration check and the result of
 * sending a code.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 手机验证码登录
 */
public interface UserLoginByPhoneView extends BaseView {
    void checkMobile(ResponseData responseData);
    //登录通过验证码登录手机号
    void loginSendVerifyCodeSuccess(ResponseData responseData);
}
