/*
 * Receives three phone-flow results as untyped ResponseData: sending a verify code, checking it,
 * and binding the phone.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface BindingPhoneView extends BaseView {

    public void sendVerifyCode(ResponseData obj);
    public void verifyCode(ResponseData obj);
    public void bindingPhone(ResponseData obj);
}
