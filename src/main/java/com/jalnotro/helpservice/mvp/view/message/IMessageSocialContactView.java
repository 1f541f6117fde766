/*
 * Two callbacks through which a social contact message view receives greeting messages and social
 * notices, both carried as SocialContacNoticeBean in ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.SocialContacNoticeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Describe:消息社交联系界面
 */
public interface IMessageSocialContactView extends BaseView {
    void queryHelloMsgResult(ResponseData<SocialContacNoticeBean> data);
    void querySocialNoticeMsgResult(ResponseData<SocialContacNoticeBean> data);
}
