/*
 * Callbacks for a view that sends a private red packet by Tenpay, Alipay or Yuepay, each with its
 * own send result; the Tenpay reply uses SendRedPacketByTenpayBean and the other two use
 * SendRedPacketBean. Alipay outcomes arrive separately as success with an out trade number,
 * failure with a result string, or a reminder that parameters were empty.
 */
package com.jalnotro.helpservice.mvp.view.hongbao.personal;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IHongbaoGiveView extends BaseView {
    void sendRedPacketForPrivateByTenpayResult(ResponseData<SendRedPacketByTenpayBean> responseData);
    void sendRedPacketForPrivateByAlipayResult(ResponseData<SendRedPacketBean> responseData);
    void alipayPaySuccess(String outTradeNo);
    void closeDelayLoading();
    /**
     * 参数为空
     */
    void alipayParamNullRemind();
    void alipayPayFail(String resultString);
    /**
     * The pay account lookup and the pay status query result are also delivered to this view.
     */
    void getPayAccountSuccess(ResponseData<PayAccountBean> responseData);
    void sendRedPacketForPrivateByYuepayResult(ResponseData<SendRedPacketBean> responseData);
    /**
     * 查询红包支付结果
     * @param responseData
     */
    void queryRedPacketPayStatusResult(ResponseData<QueryRedPacketPayStatusBean> responseData);
}
