/*
 * View contract for normal user registration. It receives the raw response of the cellphone check.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 普通用户注册
 */
public interface ICommonRegisterView extends BaseView {

    void checkCellphoneForNormalSuccess(ResponseData responseData);
}
