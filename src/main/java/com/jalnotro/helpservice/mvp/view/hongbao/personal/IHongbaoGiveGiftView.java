/*
 * Callbacks for a view that sends a private gift red packet, with the same set as the group gift
 * view: pay account lookup, send result, closing a delayed loading indicator, and the pay status
 * query result.
 */
package com.jalnotro.helpservice.mvp.view.hongbao.personal;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoGiveGiftView extends BaseView {
    void getPayAccountSuccess(ResponseData<PayAccountBean> responseData);
    void closeDelayLoading();
    void getSendGiftRedPacketSuccess(ResponseData<SendRedPacketBean> responseData);
    /**
     * 查询红包支付结果
     * @param responseData
     */
    void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> responseData);
}
