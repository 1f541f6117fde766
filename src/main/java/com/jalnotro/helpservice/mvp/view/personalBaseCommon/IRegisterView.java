/*
 * Callbacks for the registration entry screen: a raw mobile-number check, the international
 * dialing code list as ResponseListData<InternationalCodeDataBean>, and the raw result of sending
 * a registration verification code.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRegisterView extends BaseView {
    //检查手机号
    void getCheckMobileSuccess(ResponseData responseData);
    //获取国际区号列表
    void getRegisterCheckMobileSuccess(ResponseListData<InternationalCodeDataBean> responseData);
    //注册发送验证码
    void getRegisterSendVerifyCodeSuccess(ResponseData responseData);
}
