/*
 * Callback contract for the edit-data screen, gathering a personal data result, a hometown update
 * result and two area lookups into one BaseView extension.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHomeTownBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：编辑资料View
 */
public interface EditDataView extends BaseView {

    void personalDataSuccess(ResponseData<PersonalDataBean> personalDataBeanData);

    void updateUserHomeTown(ResponseData<UserHomeTownBean> userHomeTownBeanData);

    /**
     * Provinces arrive in the ResponseListData list wrapper, not the single-object ResponseData
     * used above.
     */
    void provincesSuccess(ResponseListData<AreaProvincesBean> responseListData);

    /**
     * Child areas use the same list wrapper, and the signature carries no province key of its own.
     */
    void childrenSuccess(ResponseListData<AreaChildrenBean> responseListData);



}
