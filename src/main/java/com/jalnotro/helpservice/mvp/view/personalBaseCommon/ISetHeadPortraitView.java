/*
 * Callbacks for a registration step that sets the avatar, covering image upload, registration,
 * code validation, and sex and birthday selection.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ISetHeadPortraitView extends BaseView {
    //上传头像
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
    //注册接口
    void getRegisterSuccess(ResponseData responseData);
    //注册校验验证码
    void getRegisterValidVerifyCodeSuccess(ResponseData responseData);
    void selectSex(String id);

    /**
     * Receives a single string named year, unlike the separate month and day strings in
     * ThirdauthRegisterView.
     */
    void getBirthday(String year);
}
