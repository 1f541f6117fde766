/*
 * Receives one SuccessCaseListBean, the type nested inside LawSuccessCaseBean, rather than the
 * outer bean itself.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IItemSuccessfulCaseDetailsView extends BaseView {
    void lawSuccessCaseSuccessDetails(ResponseData<LawSuccessCaseBean.SuccessCaseListBean> data);
}
