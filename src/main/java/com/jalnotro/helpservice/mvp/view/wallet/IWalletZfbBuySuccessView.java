/*
 * Shares both order-state refresh callbacks with the recharge success view, for AlipayOrderState
 * and TenpayOrderState. It also adds a callback that delivers the PayAccountBean.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletZfbBuySuccessView extends BaseView {

    void refreshAlipayOrderStateView(ResponseData<AlipayOrderState> obj);

    void refreshTenpayOrderStateView(ResponseData<TenpayOrderState> obj);

    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
}
