/*
 * Holds the order number and order string of an Alipay order; VipCenterPresenter receives it
 * wrapped in ResponseData from its ZFB calls.
 */
package com.jalnotro.helpservice.module_vip.bean;

public class AlipayBean {
    private String orderNo;
    private String orderString;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
