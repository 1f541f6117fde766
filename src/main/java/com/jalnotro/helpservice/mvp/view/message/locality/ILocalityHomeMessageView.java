/*
 * One callback through which the locality message home view receives unread message data as an
 * UnreadBean.
 */
package com.jalnotro.helpservice.mvp.view.message.locality;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.UnreadBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILocalityHomeMessageView extends BaseView {
    void industyUnreadSuccess(ResponseData<UnreadBean> data);
}
