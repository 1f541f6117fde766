/*
 * Declares the callbacks for profile editing: an image upload result and a user info update
 * result.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IEditPersonDataView extends BaseView {
    /**
     * Also receives a path string alongside the upload response.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData,String path);
    void updateUserInfoSuccess(ResponseData responseData);
}
