/*
 * View contract for changing the password. It is told through one raw-response callback when the
 * reset request returns.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 修改密码
 */
public interface IChangePassword extends BaseView {
    void resetPwdSuccess(ResponseData values);
}
