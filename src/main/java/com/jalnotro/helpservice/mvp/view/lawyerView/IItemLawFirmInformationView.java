/*
 * Single callback receiving a ResponseData that wraps one LawFirmBaseInfoBean, beyond what
 * BaseView already requires.
 */
package com.jalnotro.helpservice.mvp.view.lawyerView;

import com.jalnotro.helpservice.bean.LawFirmBaseInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IItemLawFirmInformationView extends BaseView {
    void lawFirmBaseInfoSuccess(ResponseData<LawFirmBaseInfoBean> data);
}
