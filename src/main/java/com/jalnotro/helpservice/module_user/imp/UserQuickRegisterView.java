/*
 * The same three callbacks as the phone-binding view, minus third-party registration: image
 * captcha fetch, captcha validation and the check for an already-registered mobile.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserQuickRegisterView extends BaseView {
    //获取图形验证码
    void getImgCode(ResponseData<ImgCodeBean> responseData);
    //验证图形验证码是否有效
    void validateImgCode(ResponseData<ImgCodeBean> responseData);
    //检查手机号是否注册过
    void checkMobile(ResponseData responseData);
}
