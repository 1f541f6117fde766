/*
 * View contract for login. It receives raw responses for the login and code requests, plus an
 * unbind call that passes the open platform id, open id and type as strings.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 登陆
 */
public interface ILoginView extends BaseView {
    void getLoginSuccess(ResponseData responseData);

    void getCodeSuccess(ResponseData responseData);

    void unbindOpenPlat(String openPlatId, String openId, String type);
}
