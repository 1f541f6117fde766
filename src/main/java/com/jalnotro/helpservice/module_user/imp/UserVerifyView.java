/*
 * Callbacks a verification presenter invokes after codes are checked, resent or used. They cover
 * code validation and resend, login by code, and registration by mobile, email or third-party
 * platform, each yielding a LoginBean response. They also cover registration results as
 * SubRegisterBean, the token, push registration, and code sends for password change, user
 * verification, email and mobile.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserVerifyView extends BaseView {
    //校验验证码
    void getVlidVerifyCode(ResponseData responseData);

    /**
     * Uses a raw ResponseData, so the resend result carries no declared payload type.
     */
    void reSendVerifyCode(ResponseData responseData);

    void loginByVerifyCodeSuccess(ResponseData<LoginBean> responseData);

    /**
     * Registration by mobile and by email both return a LoginBean, the same type as login by code.
     */
    void registerByMobileResult(ResponseData<LoginBean> res);

    void registerByEmailResult(ResponseData<LoginBean> res);

    /**
     * 第三方平台注册账号
     * @param res
     */
    void registerByThirdPlatformResult(ResponseData<LoginBean> res);

    void getToken(ResponseData data);

    /**
     * 修改密码发送验证码
     * @param res
     */
    void sendVerifyCode(ResponseData<RetrievePasswordBean> res);

    /**
     * Typed with Object, so the payload has no declared structure; validUserVerifyCodeResult below
     * uses the same shape.
     */
    void sendUserVerifyCodeResult(ResponseData<Object> res);

    void validUserVerifyCodeResult(ResponseData<Object> res);

    /**
     * 注册
     * @param res
     */
     void subRegister(ResponseData<SubRegisterBean> res);
    /**
     * 第三方注册
     * @param res
     */
     void subThirdauthRegister(ResponseData<SubRegisterBean> res);

    void getEmailVerifyCodeSuccess(ResponseData responseData);

    void getMobileVerifyCodeSuccess(ResponseData responseData);

    /**
     * 极光推送注册
     * @param data
     */
    void jpushRegister(ResponseData data);
}
