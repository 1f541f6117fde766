/*
 * Three callbacks: the LawyerListBean result and a List of CaseTypeBean, both in ResponseData, and
 * AddressBean entries in ResponseListData.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ILawyerListView extends BaseView {
    void searchForLawyerPageSuccess(ResponseData<LawyerListBean> data);
    /**
     * Matches ILawFirmView's method of the same name exactly, so one implementer can satisfy both
     * with a single method.
     */
    void getCaseTypeListSuccess(ResponseData<List<CaseTypeBean>> data);
    void childAreaSuccess(ResponseListData<AddressBean> data);
}
