/*
 * Declares two callbacks for the integral bill screen, one carrying a ScoreBillBean and one an
 * Integral, each in its own ResponseData, so the two results reach the view separately.
 */
package com.jalnotro.helpservice.mvp.view.community.myHomeland;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.bean.community.ScoreBillBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IIntegralBillView extends BaseView {
    void scoreBillSuccess(ResponseData<ScoreBillBean> scoreBill);
    void userIntegralSuccess(ResponseData<Integral> integralResponseData);
}
