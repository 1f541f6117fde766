/*
 * Three callbacks: AddressBean and LawLevelBean lists come in ResponseListData, while the statute
 * search result comes as a single LawsAndRegulationsListBean in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.bean.lawyer.LawsAndRegulationsListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILawsAndRegulationsListView extends BaseView {
    void childAreaSuccess(ResponseListData<AddressBean> data);
    void statuteLevelSuccess(ResponseListData<LawLevelBean> data);
    /**
     * Same method name as in IStatuteDetailsView but a different payload type, so one class cannot
     * implement both.
     */
    void getStatuteSearchSuccess(ResponseData<LawsAndRegulationsListBean> data);
}
