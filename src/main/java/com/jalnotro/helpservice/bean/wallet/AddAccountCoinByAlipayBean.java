/*
 * Holds the result of an Alipay top-up order: the order number and the order string, each with a
 * plain getter and setter.
 */
package com.jalnotro.helpservice.bean.wallet;

/**
 *  充值.
 */
public class AddAccountCoinByAlipayBean {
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
