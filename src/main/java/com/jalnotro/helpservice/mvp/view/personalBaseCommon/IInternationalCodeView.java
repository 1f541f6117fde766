/*
 * Single callback for loading the international dialing code list.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IInternationalCodeView extends BaseView {
    /**
     * Receives ResponseListData of InternationalCodeDataBean; IRegisterView declares this same
     * signature.
     */
    void getRegisterCheckMobileSuccess(ResponseListData<InternationalCodeDataBean> responseData);
}
