/*
 * Success passes an unwrapped list of AccountDiamondBillBean records, and failure passes only a
 * message string to presenterFail.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.AccountDiamondBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletAccountCoinBillsView extends BaseView {

    public void queryDiamsRecordSuccess(List<AccountDiamondBillsBean.AccountDiamondBillBean> data);
    public void presenterFail(String msg);
}
