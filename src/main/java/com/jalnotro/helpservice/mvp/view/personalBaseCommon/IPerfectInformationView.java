/*
 * Callbacks for completing a profile: string callbacks for the chosen sex and birthday, and the
 * LoginBean result of automatic third-party registration.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPerfectInformationView extends BaseView {
    void selectSex(String male);

    void getBirthday(String birthday);

    //第三方自动注册
    void thirdauthRegisterSuccess(ResponseData<LoginBean> responseData);
}
