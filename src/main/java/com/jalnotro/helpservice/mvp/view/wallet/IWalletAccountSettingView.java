/*
 * Reports the steps of binding a payment account. These are a third-party auth check that ends in
 * success or failure, Alipay auth and user info fetches, and the pay-account binding itself. A
 * separate callback carries failures as a string.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletAccountSettingView extends BaseView {

    /**
     * 第三方验证成功
     */
    void bindAccountThirdAuthSuccess();

    /**
     * 第三方验证失败
     */
    void bindAccountThirdAuthFail(String msg);
    void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> obj);
    void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> obj);
    void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> obj);
    void presenterFail(String msg);
}
