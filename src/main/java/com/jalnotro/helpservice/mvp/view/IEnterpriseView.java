/*
 * View contract for editing enterprise information. It receives province and child area lists, the
 * current EntMerchantInfoBean details, the raw result of saving edits, and image upload results.
 * The area results use ResponseListData, and the rest use ResponseData.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IEnterpriseView extends BaseView {

    void provincesSuccess(ResponseListData<AreaProvincesBean> responseData);

    void childrenSuccess(ResponseListData<AreaChildrenBean> responseData);

    void enterpriseSuccess(ResponseData<EntMerchantInfoBean> responseData);

    void editResult(ResponseData responseData);

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
}
