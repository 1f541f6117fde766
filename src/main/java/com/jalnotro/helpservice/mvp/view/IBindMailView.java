/*
 * View contract for the first step of binding an email. The verification code result is a raw
 * response, while the email check result is typed with ResultBean.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResultBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 绑定邮箱一
 */
public interface IBindMailView extends BaseView {
    void verifycodeSuccess(ResponseData responseData);

    void checkEmailSuccess(ResponseData<ResultBean> responseData);
}
