package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHonorCredentialView extends BaseView {

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);

    /**
     * The honor result is raw, while the upload carries UploadShowLoveImgBean.
     */
    void getHonorCreateSuccess(ResponseData responseData);
}
