/*
 * View contract for the second step of binding an email. It has separate raw-response callbacks
 * for sending a verification code, checking the email code and binding the email.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 绑定邮箱步骤2
 */
public interface IBindMailTwoView extends BaseView {
    void verifycodeSuccess(ResponseData responseData);

    void bindEmailSuccess(ResponseData responseData);

    void validEmailCodeSuccess(ResponseData responseData);
}
