/*
 * Delivers a LawyerDetailsBean and an untyped collect result, and declares onRenWuClick, which
 * takes a user id string rather than a response.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawyerDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILawyerDeitailsView extends BaseView {

    void lawyerDetailsSuccess(ResponseData<LawyerDetailsBean> data);
    void lawCollectSuccess(ResponseData data);
    void onRenWuClick(String userId);


}
