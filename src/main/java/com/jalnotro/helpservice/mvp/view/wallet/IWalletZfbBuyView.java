/*
 * Serves a purchase screen that lists DiamondBean items and shows the pay account. It reports
 * yuepay and Alipay payment outcomes, each with a failure callback that carries a message.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletZfbBuyView extends BaseView {



    /**
     * Takes no data and signals only the closing of a delayed loading state.
     */
    void closeDelayLoading();

    void getCoinsSuccess(ResponseData<List<DiamondBean>> obj);

    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);

    void addPayFail(String msg);

    void yuepayPaySuccess();
    void yuepayPayFail(String msg);

    //支付宝
    void alipayParamNullRemind();
    void alipayPayFail(String res);
    void alipayPaySuccess(String res);
}
