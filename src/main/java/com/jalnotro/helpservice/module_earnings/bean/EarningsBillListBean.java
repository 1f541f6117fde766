package com.jalnotro.helpservice.module_earnings.bean;

import java.util.List;

/**
 * One page of the earnings bill list, with the day totals shown in the day header.
 */
public class EarningsBillListBean {

    private String profitAmountOfTargetDay;
    private String withDrawAmountTargetDay;
    private List<Rows> rows;

    public String getProfitAmountOfTargetDay() {
        return profitAmountOfTargetDay;
    }

    public String getWithDrawAmountTargetDay() {
        return withDrawAmountTargetDay;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * One bill. tradeDt is "yyyy-MM-dd HH:mm"; amount carries a "-" for money going out; the month
     * totals belong to the month of tradeDt.
     */
    public class Rows {
        private String amount;
        private String content;
        private String orderNo;
        private String profitType;
        private String settleStatus;
        private String tradeDt;
        private String profitAmountOfMonth;
        private String withDrawAmountOfMonth;

        public String getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProfitType() {
            return profitType;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getTradeDt() {
            return tradeDt;
        }

        public String getProfitAmountOfMonth() {
            return profitAmountOfMonth;
        }

        public String getWithDrawAmountOfMonth() {
            return withDrawAmountOfMonth;
        }
    }
}
