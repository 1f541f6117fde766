/*
 * Groups an orderNo, a payBody and a payChannelType as three mutable Strings, held exactly as set
 * with no checks. The orderNo field also appears on the pay status bean.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.io.Serializable;

public class SendRedPacketBean implements Serializable {


    private String orderNo;
    private String payBody;
    private String payChannelType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }
}
