/*
 * Single callback delivering a lawyer's successful case list as ResponseData<SuccessfulCaseBean>,
 * a single bean rather than a ResponseListData.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.SuccessfulCaseBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISuccessfulCaseView extends BaseView {
    //获取成功案例列表
    void getLawlawyerCaseListSuccess(ResponseData<SuccessfulCaseBean> responseData);
}
