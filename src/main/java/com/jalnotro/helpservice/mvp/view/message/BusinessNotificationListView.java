/*
 * A single callback through which a view receives the business notification list, wrapped in
 * ResponseData with a BusinessNotificationListBean payload.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.BusinessNotificationListBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *Describe:查詢業務通知列表
 */

public interface BusinessNotificationListView extends BaseView{
    void queryBusinessNoticeListResult(ResponseData<BusinessNotificationListBean> data);
}
