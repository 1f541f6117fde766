/*
 * View contract for registration. It has raw-response callbacks for the first and second
 * registration requests.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 注册
 */
public interface IMerchantRegisterView extends BaseView {
    void getRegSuccess(ResponseData responseData);

    void getReg2Success(ResponseData responseData);
}
