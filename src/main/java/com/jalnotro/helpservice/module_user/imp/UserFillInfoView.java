/*
 * Callbacks for filling in profile information. The saved profile arrives as a LoginBean response
 * and an uploaded image as an UploadShowLoveImgBean response. The token result and the
 * push-registration result arrive as untyped ResponseData.
 */
package com.jalnotro.helpservice.module_user.imp;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface UserFillInfoView extends BaseView {
    /*
     *完善信息保存信息
     * */
    void setUserData(ResponseData<LoginBean> loginBean);

    /**
     * 上传图片成功
     *
     * @param bean
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> bean);

    void getToken(ResponseData data);

    /**
     * 极光推送注册
     * @param data
     */
    void jpushRegister(ResponseData data);
}
