/*
 * Two callbacks: a StatuteDetailsBean result, and a ResponseData with no type argument for the
 * collect action.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.StatuteDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IStatuteDetailsView extends BaseView {
    void getStatuteSearchSuccess(ResponseData<StatuteDetailsBean> data);
    void accountCollectSuccess(ResponseData data);
}
