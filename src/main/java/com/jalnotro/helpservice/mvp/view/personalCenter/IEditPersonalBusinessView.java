package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：IEditPersonalBusinessView
 */
public interface IEditPersonalBusinessView extends BaseView{


    void getMerchantMerchantInfoSuccess(ResponseData<EntMerchantInfoBean> data);

    /**
     * The upload result here is raw ResponseData, unlike the typed UploadShowLoveImgBean in
     * ChangeHeadImgView.
     */
    void uploadImageSuccess(ResponseData data);

}
