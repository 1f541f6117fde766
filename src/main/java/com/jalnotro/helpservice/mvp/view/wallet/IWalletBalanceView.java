/*
 * Delivers two pay-account results, the binding record and the account itself, each as
 * ResponseData typed with its own bean.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBalanceView extends BaseView {

    void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> obj);
    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);

}
