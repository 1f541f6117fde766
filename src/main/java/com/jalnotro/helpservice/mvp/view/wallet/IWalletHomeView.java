/*
 * Supplies the implementing view with the pay account and a list of DiamondBean items, both
 * wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IWalletHomeView extends BaseView {

    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
    void queryDiamsSuccess(ResponseData<List<DiamondBean>> obj);
}
