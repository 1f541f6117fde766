/*
 * Three callbacks, each with a different wrapper shape: a LawFirmBean in ResponseData, a List of
 * CaseTypeBean in ResponseData, and AddressBean entries in ResponseListData.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.LawFirmBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface ILawFirmView extends BaseView {

    void lawFirmSuccess(ResponseData<LawFirmBean> data);
    void getCaseTypeListSuccess(ResponseData<List<CaseTypeBean>> data);
    /**
     * Same signature as in ILawyerListView and ILawsAndRegulationsListView, so one class
     * implementing several of these needs only one such method.
     */
    void childAreaSuccess(ResponseListData<AddressBean> data);
}
