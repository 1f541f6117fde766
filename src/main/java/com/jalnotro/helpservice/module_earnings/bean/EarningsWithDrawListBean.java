/*
 * Holds one page of transfer records as strings with no setters; rows is null, not empty, until it
 * is filled.
 */
package com.jalnotro.helpservice.module_earnings.bean;

import java.util.List;

/**
 * One page of the transfers of earnings to the wallet, with the amount still available
 * (profitAmount).
 */
public class EarningsWithDrawListBean {

    private String profitAmount;
    private List<Rows> rows;

    public String getProfitAmount() {
        return profitAmount;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * Rows is an inner class, not a static one, so each instance belongs to an enclosing
     * EarningsWithDrawListBean and cannot be created without one.
     */
    public class Rows {
        private String amount;
        private String content;
        private String orderNo;
        private String settleStatus;
        private String tradeDt;

        public String getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getTradeDt() {
            return tradeDt;
        }
    }
}
