/*
 * One callback through which a conversation view receives the stranger message settings as a
 * StrangeUserRevMsgSetBean.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ConversationView extends BaseView {
    void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data);//获取陌生人的消息设置
}
