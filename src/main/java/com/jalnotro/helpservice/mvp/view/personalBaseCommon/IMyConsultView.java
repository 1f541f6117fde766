/*
 * Single callback for a consultation-list screen.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMyConsultView extends BaseView {
    /**
     * Delivers the result typed as ResponseData<MyConsultBean>.
     */
    void getMyConsultSuccess(ResponseData<MyConsultBean> responseData);
}
