/*
 * View contract for binding a phone number. It receives a raw response for the message request, a
 * notice with no payload once binding succeeds, and enterprise basic info.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 绑定手机号
 */
public interface IBindPhoneView extends BaseView {
    void getMsg(ResponseData responseData);

    void bindMobileSuccess();

    void enterpriseSuccess(ResponseData<BasicinfoBean> responseData);
}
