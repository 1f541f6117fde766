/*
 * Single callback receiving the raw ResponseData once the user logout request returns.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISettingHomeView extends BaseView {
    /*用户注销退出*/
    void userLogoutSuccess(ResponseData responseData);
}
