/*
 * Single callback for the password reset step, receiving the raw ResponseData wrapper.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRegisterChangePasswordView extends BaseView {
    //填写并重置密码
    void resetPasswordSuccess(ResponseData responseData);
}
