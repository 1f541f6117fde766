/*
 * Single callback receiving the raw ResponseData from sending a login verification code by SMS.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISmsCodeLoginView extends BaseView {
    //发送验证码
    void loginSendVerifyCodeSuccess(ResponseData responseData);
}
