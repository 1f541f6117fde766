/*
 * Combines three results: the pay account, a BeanStatisticBean total looked up by user id, and
 * BeanRecordBean records wrapped in ResponseListData rather than ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.wallet;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.bean.wallet.BeanStatisticBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IWalletBeansView extends BaseView {
    void getPayAccountSuccess(ResponseData<PayAccountBean> obj);
    void sumDotNumByUserIdSuccess(ResponseData<BeanStatisticBean> obj);
    void getDotRecordSuccess(ResponseListData<BeanRecordBean> obj);
}
