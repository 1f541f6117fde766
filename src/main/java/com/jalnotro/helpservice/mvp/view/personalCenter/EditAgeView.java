/*
 * Callback contract for editing age, pairing a typed UserBirthdayBean result with an untyped
 * merchant variant.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserBirthdayBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：EditAgeView
 */
public interface EditAgeView extends BaseView {
    void updateUserBirthday(ResponseData<UserBirthdayBean> userBirthdayBeanData);

    /**
     * Takes raw ResponseData, so any payload must be read without a declared type.
     */
    void getMerchantUpdateBirthdaySuccess(ResponseData data);
}
