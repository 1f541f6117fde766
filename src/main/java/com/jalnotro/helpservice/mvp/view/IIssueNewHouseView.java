/*
 * View contract for publishing a new house. It has one callback that delivers EditNewHouseBean
 * data for editing.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.EditNewHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 发布新房
 */
public interface IIssueNewHouseView extends BaseView {

    void toEditNewHouseSuccess(ResponseData<EditNewHouseBean> responseData);
}
