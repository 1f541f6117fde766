/*
 * Callbacks for a view that sends a group gift red packet: the pay account lookup, the send
 * result, closing a delayed loading indicator, and the result of querying whether the packet was
 * paid.
 */
package com.jalnotro.helpservice.mvp.view.hongbao.group;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoGroupGiveGiftView extends BaseView {
    void getPayAccountSuccess(ResponseData<PayAccountBean> responseData);
    void closeDelayLoading();
    void getSendGiftRedPacketSuccess(ResponseData<SendRedPacketBean> responseData);
    /**
     * 查询红包支付结果
     * @param responseData
     */
    void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> responseData);
}
