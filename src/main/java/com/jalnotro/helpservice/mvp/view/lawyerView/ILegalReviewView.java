/*
 * Single callback whose ResponseData carries a String rather than a bean.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILegalReviewView extends BaseView {

    void consultReplyEvaluateSuccess(ResponseData<String> data);

}
