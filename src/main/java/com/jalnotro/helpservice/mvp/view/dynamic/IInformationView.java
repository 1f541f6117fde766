/*
 * Declares the callbacks for the user information screen, which deliver user info as
 * PersonalDataBean, personal data as InformationBean and relation data as UserRelationBean, plus
 * an untyped follow result.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IInformationView extends BaseView {
    void userInfoSuccess(ResponseData<PersonalDataBean> personalDataBean);
    void personalDataSuccess(ResponseData<InformationBean> informationBeanResponseData);
    void userRelationSuccess(ResponseData<UserRelationBean> userRelationBeanResponseData);
    void followSuccess(ResponseData followSuccess);
}
