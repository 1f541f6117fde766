/*
 * Callbacks for completing a third-party registration: sex and birthday selection, avatar upload,
 * and the LoginBean registration result.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * Function:
 * 完善信息
 */

public interface ThirdauthRegisterView extends BaseView {
    void selectSex(String id);

    /**
     * The birthday arrives as separate month and day strings, unlike the single-string getBirthday
     * in the other profile views.
     */
    void getBirthday(String month, String day);

    //注册接口
    void thirdauthRegisterSuccess(ResponseData<LoginBean> response);

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
}
