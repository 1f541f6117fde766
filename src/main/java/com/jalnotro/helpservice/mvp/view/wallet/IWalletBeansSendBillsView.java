/*
 * Callback contract for a sent-beans bill screen: a presenter delivers the bill list on success or
 * a message string on failure.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.wallet.BeansSendBillBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletBeansSendBillsView extends BaseView
{
    public void queryBeansSendBillsSuccess(List<BeansSendBillBean> beansSendBillBeans);

    public void presenterFail(String message);
}
