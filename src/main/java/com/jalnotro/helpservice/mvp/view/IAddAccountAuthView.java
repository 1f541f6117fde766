package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.UpLoadImageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * Single-image upload, with no slot position reported back.
 */
public interface IAddAccountAuthView extends BaseView {

    void uploadImageSuccess(ResponseData<UpLoadImageBean> responseData);
}
