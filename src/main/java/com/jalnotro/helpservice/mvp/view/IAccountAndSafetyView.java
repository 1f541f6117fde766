/*
 * View contract for the account security screen. It receives the binding status, a notice with no
 * payload once unbinding succeeds, and the enterprise basic info.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 账号安全
 */
public interface IAccountAndSafetyView extends BaseView {
    void bindingStatusSuccess(ResponseData<BindingStatusBean> responseData);

    void unBindingSuccess();

    void enterpriseSuccess(ResponseData<BasicinfoBean> responseData);
}
