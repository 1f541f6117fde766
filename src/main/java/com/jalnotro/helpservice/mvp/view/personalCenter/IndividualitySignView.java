/*
 * Callback contract for editing a signature and a nickname, each with its own typed result, plus
 * an untyped merchant signature result.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：IndividualitySignView
 */
public interface IndividualitySignView extends BaseView {

    void updateUserSign(ResponseData<UserSignBean> userSignBeanData);

    /**
     * The nickname result shares this contract with the signature results, so an implementer must
     * handle both.
     */
    void updateUserNikeName(ResponseData<UserNikeNameBean> userNikeNameBeanData);

    /**
     * 更新个性签名
     * @param data
     */
    void getMerchantUpdateSignSuccess(ResponseData data);


}
