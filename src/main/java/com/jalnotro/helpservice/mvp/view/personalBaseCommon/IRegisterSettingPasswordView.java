/*
 * Single callback receiving the raw ResponseData from setting a login password during
 * registration.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRegisterSettingPasswordView extends BaseView {
    //设置密码登录
    void securitySetPasswordResult(ResponseData responseData);
}
