/*
 * Two callbacks for unread notice counts. One query delivers a single UnreadNoticeNumberBean, and
 * the other, prefixed "new", delivers a list of NewUnreadNoticeNumberBean entries.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.message.UnreadNoticeNumberBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface SystemNotificationView extends BaseView{
    void queryUnreadNoticeNumber(ResponseData<UnreadNoticeNumberBean> data);
    void newQueryUnreadNoticeNumber(ResponseListData<NewUnreadNoticeNumberBean> data);
}
