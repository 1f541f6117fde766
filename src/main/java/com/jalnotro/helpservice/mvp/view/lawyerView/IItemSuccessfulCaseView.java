/*
 * Single callback receiving a ResponseData that wraps the outer LawSuccessCaseBean, beyond
 * BaseView.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IItemSuccessfulCaseView extends BaseView {
    void lawSuccessCaseSuccess(ResponseData<LawSuccessCaseBean> data);
}
