/*
 * Follows the receive-bills view with GiftsProfitSendBillBean entries: an unwrapped list on
 * success and a message string on failure.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.GiftsProfitSendBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletGiftsProfitSendBillsView extends BaseView {

    public void queryGiftsProfitSendBillsSuccess(List<GiftsProfitSendBillsBean.GiftsProfitSendBillBean> data);
    public void presenterFail(String msg);
}
