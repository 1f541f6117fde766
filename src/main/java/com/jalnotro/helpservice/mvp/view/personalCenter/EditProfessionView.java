/*
 * Callback contract for choosing a profession: the implementer gets the list of choices and then
 * the typed result of saving one.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：EditProfessionView
 */
public interface EditProfessionView extends BaseView {


    /**
     * Choices come in the ResponseListData list wrapper.
     */
    void getProfessionList(ResponseListData<ProfessionBean> professionBeanData);

    /**
     * The saved value comes back as a single UserProfessionBean, not a ProfessionBean.
     */
    void updateProfession(ResponseData<UserProfessionBean> userProfessionBeanData);
}
