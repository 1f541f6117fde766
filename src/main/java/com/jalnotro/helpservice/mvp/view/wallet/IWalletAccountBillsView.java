package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

/**
 * Same success signature as IWalletAccountAmountBillsView, but without presenterFail.
 */
public interface IWalletAccountBillsView extends BaseView {

    public void queryAmountRecordSuccess(List<AccountAmountBillsBean.AccountAmountBillBean> data);
}
