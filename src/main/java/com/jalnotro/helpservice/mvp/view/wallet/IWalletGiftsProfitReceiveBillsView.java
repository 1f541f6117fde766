/*
 * Success passes an unwrapped list of GiftsProfitReceiveBillBean entries, and failure passes only
 * a message string to presenterFail.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.GiftsProfitReceiveBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletGiftsProfitReceiveBillsView extends BaseView {


    public void queryGiftsProfitReceiveBillsSuccess(List<GiftsProfitReceiveBillsBean.GiftsProfitReceiveBillBean> data);
    public void presenterFail(String msg);
}
