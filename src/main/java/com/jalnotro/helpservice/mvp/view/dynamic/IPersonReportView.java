/*
 * Declares one callback for a report result, received as a raw ResponseData with no typed payload.
 */
package com.jalnotro.helpservice.mvp.view.dynamic;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IPersonReportView extends BaseView {
    void executeReportVoSuccess(ResponseData executeReportVoBean);
}
