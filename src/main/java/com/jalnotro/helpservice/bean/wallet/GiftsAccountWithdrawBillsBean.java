/*
 * Groups withdraw applications under a month string. Each row gives the amount, apply date,
 * handleStatus and profitWithdrawId, all as strings.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class GiftsAccountWithdrawBillsBean {

    private String month;
    /**
     * rows stays null until setRows is called, so check for null before iterating.
     */
    private List<GiftsAccountWithdrawBillBean> rows;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<GiftsAccountWithdrawBillBean> getRows() {
        return rows;
    }

    public void setRows(List<GiftsAccountWithdrawBillBean> rows) {
        this.rows = rows;
    }

    public static class GiftsAccountWithdrawBillBean {

        /**
         * amount is text, unlike the BigDecimal amounts of the profit bills, so it needs parsing
         * before any sum.
         */
        private String amount;
        private String applyDt;
        /**
         * handleStatus is a raw string code; nothing here maps it to a meaning.
         */
        private String handleStatus;
        private String profitWithdrawId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getApplyDt() {
            return applyDt;
        }

        public void setApplyDt(String applyDt) {
            this.applyDt = applyDt;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(String handleStatus) {
            this.handleStatus = handleStatus;
        }

        public String getProfitWithdrawId() {
            return profitWithdrawId;
        }

        public void setProfitWithdrawId(String profitWithdrawId) {
            this.profitWithdrawId = profitWithdrawId;
        }
    }
}
