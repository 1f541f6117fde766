/*
 * Pairs an order number with an order string for an Alipay amount request; both are plain strings,
 * null until set, with no checks.
 */
package com.jalnotro.helpservice.bean.wallet;

public class AddAccountAmountByAlipayBean {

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
