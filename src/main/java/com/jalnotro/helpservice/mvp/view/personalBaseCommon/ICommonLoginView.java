/*
 * Callbacks for a login screen covering account login, verification-code sending, push
 * registration and the token fetch. Three more callbacks take only strings and handle saving,
 * binding and unbinding a third-party login.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICommonLoginView extends BaseView {

    //发送验证码
    void sendVerifyCodeSuccess(ResponseData<RetrievePasswordBean> response);

    //推送注册
    void jpushRegister(ResponseData responseData);

    //获取token
    void getToken(ResponseData responseData);

    /**
     * Delivers the account-login result as ResponseData<LoginBean>; the only other typed callback
     * here, sendVerifyCodeSuccess, uses RetrievePasswordBean.
     */
    void loginByAccountSuccess(ResponseData<LoginBean> response);

    //保存第三方登陆
    void saveLoginThird(String type, String thirdId, String nickName, String status);
    //绑定第三方
    void binding(String type, String status);
    //解绑第三方
    void unBinding(String type, String thirdId, String nickName, String status);

}
