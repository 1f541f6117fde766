/*
 * Callbacks for a locality advisory message view. Consultation messages arrive as a list of
 * AdvisoryMessageBean, and marking them read returns an untyped result.
 */
package com.jalnotro.helpservice.mvp.view.message.locality;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.List;

public interface IAdvisoryMessageView extends BaseView{
    void industyConsultSuccess(ResponseData<List<AdvisoryMessageBean>> data);
    void industyMarkReadSuccess(ResponseData data);
}
