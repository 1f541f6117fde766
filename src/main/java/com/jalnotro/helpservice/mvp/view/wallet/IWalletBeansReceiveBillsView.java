/*
 * Callback contract for a received-beans bill screen: a presenter delivers the bill list on
 * success or a message string on failure.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.BeansReceiveBillBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletBeansReceiveBillsView extends BaseView
{
    public void queryBeansReceiveBillsSuccess(List<BeansReceiveBillBean> beansReceiveBillBeans);

    public void presenterFail(String message);
}
