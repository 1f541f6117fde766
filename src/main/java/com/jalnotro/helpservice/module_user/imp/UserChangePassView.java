/*
 * Two password-reset callbacks. Each takes an untyped ResponseData, so any payload is read without
 * a type parameter.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserChangePassView extends BaseView {
    /*
     *重置密码
     * */
    void resetUserPasswordResult(ResponseData responseData);
    //findpass重置密码
    void resetPasswordSuccess(ResponseData responseData);
}
