/*
 * Callback contract for a consultation screen. One callback gets a single nested RowsBean and
 * another the whole MyConsultBean. The remaining three receive ResponseData carrying a String.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IConsultationDetailsView extends BaseView {
    void consultDetailsSuccess(ResponseData<MyConsultBean.RowsBean> data);
    void consultLikeSuccess(ResponseData<String> data);
    void consultReplySuccess(ResponseData<String> data);
    void answerListSuccess(ResponseData<MyConsultBean> data);
    void adoptSuccess(ResponseData<String> data);
}
