/*
 * Single callback receiving a ResponseData that wraps one BaseInfoBean from the lawyer bean
 * package.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.BaseInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ILawyerInformationView extends BaseView {
    void baseInfoSuccess(ResponseData<BaseInfoBean> data);
}
