/*
 * Receives unwrapped GiftsAccountWithdrawBillBean entries on success and only a message string
 * when the request fails.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.GiftsAccountWithdrawBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletGiftsAccountWithdrawBillsView extends BaseView {

    public void queryGiftsAccountWithdrawBillsSuccess(List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> data);
    public void presenterFail(String msg);
}
