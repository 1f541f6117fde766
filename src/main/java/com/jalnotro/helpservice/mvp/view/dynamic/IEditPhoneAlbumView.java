/*
 * Declares the callbacks for album editing: an image upload result as UploadShowLoveImgBean, and
 * an album update result as EditPhoneAlbumBean.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.dynamic.EditPhoneAlbumBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IEditPhoneAlbumView extends BaseView {
    /**
     * Unlike IEditPersonDataView, the upload callback here takes no path argument.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
    void updateAlbumImgSuccess(ResponseData<EditPhoneAlbumBean> responseData);
}
