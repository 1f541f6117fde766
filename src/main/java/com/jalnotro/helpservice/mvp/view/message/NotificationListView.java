/*
 * Callbacks a notification list view implements. System notices filtered by classification arrive
 * as one ResponseData bean, while unread notices by classification arrive as a ResponseListData.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface NotificationListView extends BaseView{
    void querySystemNoticeByClassification(ResponseData<SystemNoticeByClassificationBean> data);
    void queryUnreadSystemNoticeByClassification(ResponseListData<UnreadSystemNoticeByClassificationBean> data);
}
