/*
 * Three callbacks for an implementing view: one receives a single-object ResponseData of
 * PersonalCenterBean, and the other two receive ResponseListData of two different banner bean
 * types.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPlazaHomeView extends BaseView {
    /**
     *  获取个人中心数据
     */
    void getIndexDataSuccess(ResponseData<PersonalCenterBean> responseData);
    void getBannerDataSuccess(ResponseListData<BannerDataBean> responseData);
    /**
     * Takes PlazaBannerBean rather than BannerDataBean, so the two banner results stay separately
     * typed.
     */
    void getPiazzaBannerSuccess(ResponseListData<PlazaBannerBean> responseData);


}
