/*
 * Single callback receiving a ResponseData that wraps one UserEvaluateBean from the lawyer bean
 * package.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.UserEvaluateBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IUserEvaluateView extends BaseView {
    void userEvaluateSuccess(ResponseData<UserEvaluateBean> data);
}
