/*
 * Callbacks for a verification-code step used to bind a mobile number, register and log in.
 * Separate methods report sending and validating codes for each purpose, the code login, the
 * binding result, push registration and the token fetch. Only loginByVerifyCodeSuccess carries a
 * typed payload.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IBindMobileYzmView extends BaseView {
    //推送注册
    void jpushRegister(ResponseData responseData);
    //获取token
    void getToken(ResponseData responseData);
    //校验验证码
    void getVlidVerifyCodeSuccess(ResponseData responseData);
    //注册校验验证码
    void getRegisterValidVerifyCodeSuccess(ResponseData responseData);
    //绑定手机发送验证码
    void getBindingMobileVerifyCodeSuccess(ResponseData responseData);
    //注册发送验证码
    void getRegisterSendVerifyCodeSuccess(ResponseData responseData);
    //验证码登录
    void loginByVerifyCodeSuccess(ResponseData<LoginBean> responseData);
    //绑定手机
    void bindingMobileSuccess(ResponseData responseData);
}
