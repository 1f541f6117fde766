/*
 * Single-callback contract through which an implementer receives a PayAccountBean wrapped in
 * ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.search;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISearchHomeView extends BaseView {

    void getPayAccountSuccess(ResponseData<PayAccountBean> payAccountBeanData);
}
