/*
 * View contract for enterprise certification. It only hears back from image uploads, each with an
 * UploadShowLoveImgBean result.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 企业认证
 */
public interface ICompanyQualificationView extends BaseView {
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
}
