/*
 * Callbacks for the registration flow. They cover the province and child-area lists, mobile and
 * email checks with their verification codes, image captcha fetch and validation, and image
 * upload. They also cover account login, third-party registration, login, lookup and binding, the
 * Alipay binding query, auth and user info, token fetch and push registration. Most methods
 * receive the server response directly. Binding results are split into a no-argument success and a
 * message-only failure, and general failures arrive as a plain message string.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserRegisterView extends BaseView {
    /**
     * 查询省列表
     *
     * @param responseData
     */
    void provincesSuccess(ResponseListData<AreaChildrenBean> responseData);

    /**
     * 查询子列表
     *
     * @param responseData
     */
    void childrenSuccess(ResponseListData<AreaChildrenBean> responseData);


    /**
     * 检查手机号
     */
    void checkMobile(ResponseData responseData);

    /*
     *账号登录
     * */
    void loginAccountSuccess(ResponseData<LoginBean> responseData);

    /**
     * Delivers the third-party registration result as a SubRegisterBean, which holds nickName and
     * userNo.
     */
    void subThirdauthRegister(ResponseData<SubRegisterBean> responseData);

    /**
     * 检查邮箱
     */
    void checkEmail(ResponseData responseData);

    //获取手机验证码
    void getMobileVerifyCodeSuccess(ResponseData responseData);

    //获取邮箱验证码
    void getEmailVerifyCodeSuccess(ResponseData responseData);

    /**
     * Signals only that binding succeeded; no response data is passed.
     */
    void bindAccountThirdAuthSuccess();

    /**
     * The failure counterpart receives only a message string.
     */
    void bindAccountThirdAuthFail(String msg);

    void getImgCode(ResponseData<ImgCodeBean> responseData);

    //验证图形验证码是否有效
    void validateImgCode(ResponseData<ImgCodeBean> responseData);

    /**
     * 上传图片成功
     *
     * @param bean
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> bean);

    /**
     * Raw ResponseData, so the token payload is read without a type parameter.
     */
    void getToken(ResponseData data);

    /**
     * Takes just a message string, as the matching method in UserLoginView does.
     */
    void presenterFail(String msg);

    /**
     *  查询当前账户是否绑定支付宝账号
     * @param res
     */
    void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> res);
    /**
     * Parameters match UserLoginView.thirdauthLogin.
     */
    void thirdauthLogin(ResponseData<LoginBean> loginBeanResponseData, String openId, String openPlatform, String nickName,String headImg);

    /**
     * Passes four bind-related strings back with the lookup result, whereas UserLoginView's
     * getUserByThirdAuthResult receives only the response.
     */
    void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> res, String bindPageType, String bindOpenPlatform, String bindOpenId, String bindPageFrom);

    /**
     * 极光推送注册
     * @param data
     */
    void jpushRegister(ResponseData data);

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
}
