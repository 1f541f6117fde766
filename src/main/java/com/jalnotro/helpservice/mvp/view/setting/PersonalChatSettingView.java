/*
 * The first callback reads the current RevStrangeMsgSetBean setting, and the second reports the
 * result of changing it as untyped ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.setting;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.RevStrangeMsgSetBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface PersonalChatSettingView extends BaseView {
    void queryUserRevStrangeMsgSet(ResponseData<RevStrangeMsgSetBean> bean);

    void setUserRevStrangeMsg(ResponseData bean);
}
