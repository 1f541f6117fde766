/*
 * Callbacks a login presenter invokes with server responses. They cover password login,
 * third-party and Alipay login, sending email and mobile codes, user lookups, token fetch, image
 * captcha validation and push registration. Lookups by email or by mobile deliver ResponseListData
 * lists. thirdauthLogin passes the openId, platform, nickname and avatar alongside the response,
 * so those values reach the view together with the result.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserLoginView extends BaseView {
    /*
     *账号密码登陆（账号：：手机号、邮箱、用户帐号）
     * */
    void loginAccountSuccess(ResponseData<LoginBean> responseData);

    //获取用户信息
    void getUserByAccountResult(ResponseData<LeisureGetUserByAccountBean> responseData);

    //第三方授权登录
    void thirdauthLogin(ResponseData<LoginBean> loginBeanResponseData, String openId, String openPlatform, String nickName, String headImg);

    //邮箱获取验证码
    void sendEmailVerifyCodeSuccess(ResponseData responseData);
    //手机号获取验证码
    void sendMobileVerifyCodeSuccess(ResponseData responseData);

    /*
     * 获取token
     * */
    void getToken(ResponseData data);

    /**
     * Receives a plain message string instead of a response object, so failures reported this way
     * carry no response fields.
     */
    void presenterFail(String msg);

    /**
     * 通过邮箱获取用户信息
     *
     * @param res
     */
    void getUserByEmailResult(ResponseListData<LeisureGetUserByAccountBean> res);

    /**
     * Unlike the email and mobile lookups, which deliver lists, the third-party lookup delivers a
     * single user.
     */
    void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> res);

    /**
     * 通过手机号获取用户信息
     *
     * @param res
     */
    void getUserByMobileResult(ResponseListData<LeisureGetUserByAccountBean> res);

    /**
     * 获取支付宝授权信息
     *
     * @param res
     */
    void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> res);

    /**
     * 获取支付宝用户信息
     *
     * @param res
     */
    void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> res);
    //验证图形验证码是否有效
    void validateLoginImgCode(ResponseData<ImgCodeBean> responseData);
    /**
     * 极光推送注册
     * @param data
     */
    void jpushRegister(ResponseData data);
}
