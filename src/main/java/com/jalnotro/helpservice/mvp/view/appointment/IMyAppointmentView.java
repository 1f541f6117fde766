/*
 * Two callbacks: one receives typed MyAppointment data, and the other receives an untyped
 * ResponseData together with a separate int code.
 */
package com.jalnotro.helpservice.mvp.view.appointment;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.appoint.MyAppointment;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IMyAppointmentView extends BaseView {
    void getMyAppointmentSuccess(ResponseData<MyAppointment> bean);
    void cancleAppointmentResult(ResponseData bean, int code);
}
