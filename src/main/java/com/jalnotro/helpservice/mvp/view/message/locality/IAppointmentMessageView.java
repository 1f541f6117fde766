/*
 * One callback through which an appointment message view receives appointment messages as a list
 * of AdvisoryMessageBean inside ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.message.locality;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IAppointmentMessageView extends BaseView{
    void industyAppointSuccess(ResponseData<List<AdvisoryMessageBean>> data);
}
