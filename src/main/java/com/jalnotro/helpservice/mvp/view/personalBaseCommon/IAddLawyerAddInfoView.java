/*
 * Callbacks for the result of adding a law-firm member, and for selectTime, which passes a chosen
 * string id.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAddLawyerAddInfoView extends BaseView {
    //添加律所成员
    void getLawLawfirmMemberAdd(ResponseData responseData);
    void selectTime(String id);
}
