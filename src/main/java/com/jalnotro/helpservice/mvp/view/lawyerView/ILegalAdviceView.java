/*
 * Three callbacks, each wrapped in ResponseData: a List of CaseTypeBean, a MyConsultBean search
 * result, and a String reply result.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ILegalAdviceView extends BaseView {

    void caseTypeListSuccess(ResponseData<List<CaseTypeBean>> data);
    void consultSearchSuccess(ResponseData<MyConsultBean> data);
    /**
     * Same signature as in IConsultationDetailsView, so one class can implement both with one
     * method.
     */
    void consultReplySuccess(ResponseData<String> data);

}
