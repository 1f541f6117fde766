/*
 * View contract for an account authentication screen. Its only callback fires when an image upload
 * returns, with an UploadShowLoveImgBean result.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAddAccountAuthView extends BaseView {

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
}
