/*
 * Four callbacks for a notification detail view, one for each kind of detail: general notice,
 * withdrawal, recharge and payment. Each arrives in ResponseData with its own bean type.
 */
package com.jalnotro.helpservice.mvp.view.message;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.NoticeDetailsBean;
import com.jalnotro.helpservice.bean.message.PayDetailsBean;
import com.jalnotro.helpservice.bean.message.RechargeDetailsBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface NotificationDetalisView extends BaseView{
    void noticeDetails(ResponseData<NoticeDetailsBean> data);
    void withdrawDetails(ResponseData<WithdrawDetailsBean> data);
    void rechargeDetails(ResponseData<RechargeDetailsBean> data);
    void payDetails(ResponseData<PayDetailsBean> data);
}
