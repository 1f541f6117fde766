/*
 * View contract for binding a third-party login account. It has one raw-response callback for when
 * the bind request returns.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 绑定第三方登录账号
 */
public interface IBindOpenPlatformIView extends BaseView {
    void bingSuccess(ResponseData responseData);
}
