/*
 * Single callback receiving the raw ResponseData from adding a lawyer's successful case.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAddSuccessfulCaseView extends BaseView {
    //添加成功案例
    void getLawlawyerCaseAddSuccess(ResponseData responseData);
}
