package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 预约记录
 */
public interface IAppointmentRecordView extends BaseView {
}
