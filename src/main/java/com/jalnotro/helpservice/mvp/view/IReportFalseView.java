/*
 * One callback receiving a ResponseData with no type argument.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IReportFalseView extends BaseView {
    void gainstSuccess(ResponseData data);
}
