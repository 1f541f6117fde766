/*
 * View contract for publishing a new-house floor plan. Image upload results carry an int position,
 * and the publish request returns a raw response.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发布新房户型
 */
public interface IIssueNewsHouseTypeView extends BaseView {

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData,int position);

    void publishNewHouseSuccess(ResponseData values);
}
