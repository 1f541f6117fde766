/*
 * Declares the callbacks for editing personal info: the nickname and birthday update returns a
 * PersonalInfoBean, and the position list arrives as one PositionBean inside ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.dynamic.PositionBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IEditPersonalInfoView extends BaseView{
    void getUpdateNikeNameAndBirthdaySuccess(ResponseData<PersonalInfoBean> personalInfoBean);
    void getAllPositionSuccess(ResponseData<PositionBean> responseData);
}
