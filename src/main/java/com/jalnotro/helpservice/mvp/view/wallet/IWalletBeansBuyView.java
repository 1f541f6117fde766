/*
 * Callback contract that a presenter uses to report wallet bean purchase outcomes to its view:
 * exchange and conversion results, the bean list, pay account data, and balance payment success or
 * failure.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.BeanBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletBeansBuyView extends BaseView
{
    void dotExchangeSuccess(ResponseData<String> result);

    void yuepayPaySuccess();

    /**
     * Failure arrives as a plain reason string, while the success callbacks get a ResponseData
     * wrapper or no argument at all.
     */
    void yuepayPayFail(String failReason);

    void getBeansSuccess(ResponseData<List<BeanBean>> beanBeans);

    public void getCoinByDotSuccess(ResponseData<String> result);

    public void getPayAccountSuccess(ResponseData<PayAccountBean> payAccountBean);
}
