/*
 * Two callbacks: a typed LawFirmInfoBean result, and a ResponseData with no type argument for the
 * collect result.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.LawFirmInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILawFirmDetailsView extends BaseView {
    void lawfirmDeailSuccess(ResponseData<LawFirmInfoBean> data);
    void lawCollectSuccess(ResponseData data);
}
