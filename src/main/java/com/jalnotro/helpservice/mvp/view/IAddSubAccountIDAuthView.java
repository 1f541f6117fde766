/*
 * View contract for sub-account ID authentication. Each image upload result is paired with an int
 * position, and the authentication request returns an AuthStatus wrapped in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAddSubAccountIDAuthView extends BaseView {

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData,int position);

    void authSubAccountSuccess(ResponseData<AuthStatus> responseData);
}
