/*
 * All four callbacks use ResponseListData. Three of them deliver LawLevelBean lists through
 * separately named methods, so they share a payload type and differ only by which method is
 * called. The fourth delivers AddressBean entries.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface LawsAndRegulationsView extends BaseView {

    void getLawLevelListSuccess(ResponseListData<LawLevelBean> data);
    void getLawStatusListSuccess(ResponseListData<LawLevelBean> data);
    void getLawPublishDeptListSuccess(ResponseListData<LawLevelBean> data);
    void childAreaSuccess(ResponseListData<AddressBean> data);
}
