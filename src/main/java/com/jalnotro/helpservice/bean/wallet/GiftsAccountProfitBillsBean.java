/*
 * Groups monthly profit bills under a month string. Each GiftsAccountProfitBillBean row carries
 * billYm, a monthBillId and BigDecimal profit, tax and withdraw amounts.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.math.BigDecimal;
import java.util.List;

public class GiftsAccountProfitBillsBean {

    private String month;
    /**
     * rows stays null until setRows is called, so check for null before iterating.
     */
    private List<GiftsAccountProfitBillBean> rows;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<GiftsAccountProfitBillBean> getRows() {
        return rows;
    }

    public void setRows(List<GiftsAccountProfitBillBean> rows) {
        this.rows = rows;
    }

    public static class GiftsAccountProfitBillBean {

        /**
         * Money fields are BigDecimal, so sums keep exact decimals; test amounts with compareTo
         * rather than equals, since equals also compares scale and treats 2.0 and 2.00 as
         * different.
         */
        private BigDecimal taxAmount;
        /**
         * billYm and monthBillId are kept as text with no format check, and billYm is not compared
         * with the outer month.
         */
        private String billYm;
        private BigDecimal profitAmount;
        private String monthBillId;
        private BigDecimal withdrawAmount;

        public String getBillYm() {
            return billYm;
        }

        public void setBillYm(String billYm) {
            this.billYm = billYm;
        }

        public String getMonthBillId() {
            return monthBillId;
        }

        public void setMonthBillId(String monthBillId) {
            this.monthBillId = monthBillId;
        }

        public BigDecimal getProfitAmount() {
            return profitAmount;
        }

        public void setProfitAmount(BigDecimal profitAmount) {
            this.profitAmount = profitAmount;
        }

        public BigDecimal getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
        }

        public BigDecimal getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(BigDecimal withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }
    }
}
