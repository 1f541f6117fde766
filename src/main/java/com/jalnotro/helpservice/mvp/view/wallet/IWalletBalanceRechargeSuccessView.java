/*
 * Refreshes the shown order state for one of two payment channels, and each callback takes its own
 * payload type, AlipayOrderState or TenpayOrderState.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBalanceRechargeSuccessView extends BaseView {

    void refreshAlipayOrderStateView(ResponseData<AlipayOrderState> obj);

    void refreshTenpayOrderStateView(ResponseData<TenpayOrderState> obj);
}
