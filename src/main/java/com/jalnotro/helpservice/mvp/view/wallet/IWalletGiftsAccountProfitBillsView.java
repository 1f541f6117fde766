/*
 * Success hands over an unwrapped list of GiftsAccountProfitBillBean entries, and failures are
 * reported separately as a plain message string.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.GiftsAccountProfitBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletGiftsAccountProfitBillsView extends BaseView {
    public void queryGiftsAccountProfitBillsSuccess(List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> data);
    public void presenterFail(String msg);
}
