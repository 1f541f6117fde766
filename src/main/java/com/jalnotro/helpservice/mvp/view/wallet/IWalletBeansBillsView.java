/*
 * View callback contract for a wallet bill screen, which receives the pay account result wrapped
 * in a ResponseData envelope.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBeansBillsView extends BaseView
{
    public void getPayAccountSuccess(ResponseData<PayAccountBean> payAccountBean);
}
