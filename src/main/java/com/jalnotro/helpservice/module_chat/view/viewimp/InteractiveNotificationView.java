/*
 * Callback that receives the interaction-notification list response for display.
 */
package com.jalnotro.helpservice.module_chat.view.viewimp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_chat.bean.InteractiveNatificationBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface InteractiveNotificationView extends BaseView {

    void interactNoticeList(ResponseData<InteractiveNatificationBean> result);
}
