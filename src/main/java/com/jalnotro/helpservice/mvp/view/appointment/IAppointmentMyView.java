/*
 * Three callbacks: one receives typed AppointmentMy data, and the other two each receive an
 * untyped ResponseData plus an int code.
 */
package com.jalnotro.helpservice.mvp.view.appointment;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.appoint.AppointmentMy;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IAppointmentMyView extends BaseView {
    void getMyAppointmentSuccess(ResponseData<AppointmentMy> bean);
    /**
     * The int code is passed as a separate argument alongside the response.
     */
    void accepAppointMyResult(ResponseData bean, int code);
    void refuseAppointMyResult(ResponseData bean, int code);
}
