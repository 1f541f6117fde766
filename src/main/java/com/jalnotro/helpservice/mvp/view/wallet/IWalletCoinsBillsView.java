/*
 * Single callback giving the implementing view its PayAccountBean wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletCoinsBillsView extends BaseView {

    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
}
