/*
 * Carries the outcome of a withdraw request as a handleStatus code and an order number, both plain
 * strings that are null until set.
 */
package com.jalnotro.helpservice.bean.wallet;

public class GiftsProfitWithdrawBean {

    private String handleStatus;// 状态:5：等待（打款）成功 6：等待失败
    private String orderNo;

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
