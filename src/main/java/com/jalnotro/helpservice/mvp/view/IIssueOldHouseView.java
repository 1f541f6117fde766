/*
 * View contract for publishing a second-hand house. It receives child areas as a ResponseListData
 * of AddressBean, the raw publish result, EditOldHouseBean data for editing, and image upload
 * results. Unlike the floor plan contract, uploads here carry no position.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.EditOldHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发布二手房
 */
public interface IIssueOldHouseView extends BaseView {
    void childAreaSuccess(ResponseListData<AddressBean> responseData);

    void publishSecondSuccess(ResponseData responseData);

    void toEditSecondHouseSuccess(ResponseData<EditOldHouseBean> responseData);

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);
}
