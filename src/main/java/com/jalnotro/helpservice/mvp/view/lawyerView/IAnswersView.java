/*
 * Single callback receiving a ResponseData that wraps one AnswersBean from the lawyer bean
 * package.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.AnswersBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAnswersView extends BaseView {
    void answersSuccess(ResponseData<AnswersBean> data);
}
