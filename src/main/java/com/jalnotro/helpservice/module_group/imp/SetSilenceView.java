package com.jalnotro.helpservice.module_group.imp;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * @Details 接口回调
 */
public interface SetSilenceView extends BaseView {

    /**
     * 设置禁言返回
     * @param mBean
     */
    void setUserBanned(ResponseData mBean);

}
