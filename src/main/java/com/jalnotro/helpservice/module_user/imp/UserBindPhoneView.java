/*
 * Callbacks a presenter invokes with server responses while a phone is being bound: the
 * third-party registration result, fetching and checking an image captcha, and whether a mobile
 * number is already registered.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserBindPhoneView extends BaseView {
    //第三方快捷注册
    void subThirdauthRegister(ResponseData<SubRegisterBean> responseData);
    //获取图形验证码
    void getImgCode(ResponseData<ImgCodeBean> responseData);
    //验证图形验证码是否有效
    void validateImgCode(ResponseData<ImgCodeBean> responseData);
    //检查手机号是否注册过
    void checkMobile(ResponseData responseData);
}
