/*
 * Takes the unwrapped bill list on success and a message string on failure, so neither path
 * carries a ResponseData wrapper or status.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

/**
 * Same callbacks as IWalletAccountAmountBillsView.
 */
public interface IWalletAccountBillsView extends BaseView {

    public void queryAmountRecordSuccess(List<AccountAmountBillsBean.AccountAmountBillBean> data);
    public void presenterFail(String msg);
}
