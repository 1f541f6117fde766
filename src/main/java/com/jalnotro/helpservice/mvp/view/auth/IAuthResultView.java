/*
 * One callback receiving AuthenticationInfo wrapped in ResponseData, unlike the bare form that
 * IPersonalCenterView uses.
 */
package com.jalnotro.helpservice.mvp.view.auth;

import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAuthResultView extends BaseView {
    void isAuth(ResponseData<AuthenticationInfo> bean);
}
