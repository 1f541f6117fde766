/*
 * Callbacks for notification reminder settings: one loads them and one reports an update.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.NoticeConfigBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * Function:
 * 消息提醒
 */

public interface MsmManagerView extends BaseView {

    /**
     * Receives the current configuration as ResponseData<NoticeConfigBean>.
     */
    void queryNoticeConfig(ResponseData<NoticeConfigBean> responseData);

    /**
     * Receives only the raw wrapper, with no typed configuration.
     */
    void updateNoticeConfig(ResponseData responseData);

}
