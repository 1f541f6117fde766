/*
 * Declares the callbacks a head-image screen implements on top of BaseView: a typed head-image
 * update result, a typed upload result, and a raw merchant head-image result.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ChangeHeadImgView extends BaseView {
    void updateHeadImg(ResponseData<UserHeadImgBean> userHeadImgBeanData);
    /**
     * The upload payload type comes from the love-journey module's bean package, so changes to
     * UploadShowLoveImgBean reach this callback too.
     */
    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> upLoadImageBeanBeanList);
    /**
     * 修改商家头像url
     * @param userHeadImgBeanData
     */
    void merchantUpdateHeadImgSuccess(ResponseData userHeadImgBeanData);
}
