/*
 * A single callback through which an implementing view receives a ResponseData typed with
 * OtherTelBean.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.OtherTelBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IOtherConsultingView extends BaseView {
    void otherConsultation(ResponseData<OtherTelBean> bean);
}
