package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.UpLoadImageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHonorCredentialView extends BaseView {

    void uploadImageSuccess(ResponseData<UpLoadImageBean> responseData);

    /**
     * The honor result is raw, while the upload carries UpLoadImageBean.
     */
    void getHonorCreateSuccess(ResponseData responseData);
}
