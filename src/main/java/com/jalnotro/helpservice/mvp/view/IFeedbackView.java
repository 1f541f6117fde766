/*
 * View contract for the feedback screen. It hears back from image uploads and from the feedback
 * submission through separate callbacks, so each result can be handled on its own.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IFeedbackView extends BaseView {

    /**
     * Feedback result is raw, while image uploads carry UploadShowLoveImgBean.
     */
    void feedBackSuccess(ResponseData responseData);

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
}
