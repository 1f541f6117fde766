/*
 * View contract for filling in enterprise certification details. Each image upload result comes
 * with an int position, and the submission returns an AuthStatus wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 企业认证信息填写
 */
public interface IIdentityInformationView extends BaseView {

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData,int position);

    void enterpriseSuccess(ResponseData<AuthStatus> responseData);

}
