/*
 * View contract for publishing a rental listing. Creating a listing and updating one report
 * through separate raw-response callbacks, so the two outcomes can be handled differently. It also
 * receives child areas as AddressBean lists, image upload results without a position, and
 * EditLeaseHouseBean data for editing.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.EditLeaseHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发布租房
 */
public interface IIssueRentingView extends BaseView {

    void childAreaSuccess(ResponseListData<AddressBean> responseData);

    void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData);

    void publishLeaseHouseSuccess(ResponseData responseData);

    void updateLeaseHouseSuccess(ResponseData responseData);

    void toEditLeaseHouseSuccess(ResponseData<EditLeaseHouseBean> responseData);
}
