/*
 * Success delivers a list of bill entries already taken out of any ResponseData, and failure
 * arrives separately as a message string.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletAccountAmountBillsView extends BaseView {

    public void queryAmountRecordSuccess(List<AccountAmountBillsBean.AccountAmountBillBean> data);
    public void presenterFail(String msg);
}
