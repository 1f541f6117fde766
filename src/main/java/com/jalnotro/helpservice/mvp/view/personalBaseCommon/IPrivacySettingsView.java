/*
 * Callbacks for privacy settings: one loads the current settings and one reports a change.
 */
package com.jalnotro.helpservice.mvp.view.personalBaseCommon;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.PrivacySettingBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPrivacySettingsView extends BaseView {
    /**
     * Receives the current settings as ResponseData<PrivacySettingBean>, while executeSuccess gets
     * only the raw wrapper.
     */
    void getUserSecretInfoSuccess(ResponseData<PrivacySettingBean> bean);
    //设置成功
    void executeSuccess(ResponseData bean);
}
