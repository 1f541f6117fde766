/*
 * Two callbacks: a ResponseData holding a List of CaseTypeBean, and a ResponseData with no type
 * argument for the publish result.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IIWantToConsultView extends BaseView {

    void caseTypeListSuccess(ResponseData<List<CaseTypeBean>> data);
    void publishConsultSuccess(ResponseData data);
}
