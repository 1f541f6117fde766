/*
 * Callback contract for the personal center screen, covering index data, banners, a service id,
 * identity listing and switching, and personal information, each in its own response wrapper.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.bean.personalCenter.ServiceIdBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：IPersonalCenterView
 */
public interface IPersonalCenterView extends BaseView {

    void getIndexDataSuccess(ResponseData<PersonalCenterBean> personalCenterData);

    /**
     * Both banner callbacks take the same list type, so one list handler can serve the logged-out
     * and logged-in cases.
     */
    void getNoLoginBannerDataSuccess(ResponseListData<BannerDataBean> bannerDataBeanList);


    void getAlreadyLoginBannerDataSuccess(ResponseListData<BannerDataBean> bannerDataBeanList);

    void getServiceIdSuccess(ResponseData<ServiceIdBean> serviceIdBeanData);

    /**
     * A switch returns one LoginBean while the identity list below returns many in
     * ResponseListData.
     */
    void getIdentitySwitchSuccess(ResponseData<LoginBean> mLoginBean);

    void getIdentityListSuccess(ResponseListData<LoginBean> userIdentityBeans);

    /**
     * This personalDataSuccess takes InformationBean, whereas EditDataView's method of the same
     * name takes PersonalDataBean.
     */
    void personalDataSuccess(ResponseData<InformationBean> informationBeanData);
}
