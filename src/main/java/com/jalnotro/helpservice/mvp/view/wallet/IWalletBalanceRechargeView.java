/*
 * Failures arrive as message strings, and the Alipay success callback receives a raw result
 * string.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBalanceRechargeView extends BaseView {


    void presenterFail(String msg);

    void addPayFail(String msg);



    //支付宝
    void alipayParamNullRemind();
    void alipayPayFail();
    void alipayPaySuccess(String res);

}
