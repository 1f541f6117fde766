/*
 * Single-callback contract through which an implementer receives version data as ResponseData
 * wrapping VersionBean.
 */
package com.jalnotro.helpservice.mvp.view.personalCenter;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.VersionBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 *功能描述：更新版本
 */
public interface MainView extends BaseView {
    void getVersion(ResponseData<VersionBean> versionBean);
}
