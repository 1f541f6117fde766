/*
 * Single-callback contract through which an implementing view receives the emotion update result
 * as ResponseData wrapping UserEmotionBean.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserEmotionBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：EditEmotionalStateView
 */
public interface EditEmotionalStateView extends BaseView {
    void updateUserEmotion(ResponseData<UserEmotionBean> userEmotionBeanData);
}
