package com.jalnotro.helpservice.module_vip.bean;

import java.io.Serializable;

/**
 * What the payment result page (PaySucceedFragment) shows: the amount, the way it was paid
 * (payType "1" shows the diamond unit), the message and the validity text. Returned by the diamond
 * and wallet buy endpoints and filled by hand after an Alipay / WeChat payment.
 */
public class PaySucceed implements Serializable {
    private String orderAmount;
    private String payType;
    private String msg;
    private String loseDate;

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLoseDate() {
        return loseDate;
    }

    public void setLoseDate(String loseDate) {
        this.loseDate = loseDate;
    }
}
