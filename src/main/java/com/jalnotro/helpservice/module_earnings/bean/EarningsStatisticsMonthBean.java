/*
 * Carries a list of monthly earnings rows, each with a total, per-category amounts and paging
 * counts. Rows is a static nested class, so a row can be created without an outer instance. The
 * amount fields start as "0.00", so an amount that is never set reads as zero text rather than
 * null. billYm, monthBillId, totalCount and totalPage start as null. Getters and setters only read
 * and write fields.
 */
package com.jalnotro.helpservice.module_earnings.bean;

import java.util.List;

public class EarningsStatisticsMonthBean {


    /**
     * rows : [{"billYm":"2020-08","monthBillId":"1","profitAmount":"0.00","totalCount":"1","totalPage":"1"}]
     */

    private List<Rows> rows;

    /**
     * Returns the list as held, or null if none was set, so callers treat an empty list and null
     * as two separate cases.
     */
    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Each element covers one billing month keyed by billYm. totalCount and totalPage sit on each
     * row rather than on the outer bean, so paging figures are read from a row.
     */
    public static class Rows {
        /**
         * activityProfitAmount : 9999
         * billYm : 2020-07
         * cashbackProfitAmount : 99999
         * commissionProfitAmount : 99999
         * couponProfitAmount : 99999
         * excitationProfitAmount : 99999
         * fenrunProfitAmount : 99999
         * giftsProfitAmount : 99999
         * monthBillId : 2
         * profitAmount : 99999
         * redPacketProfitAmount : 99999
         * salaryProfitAmount : 99999
         * transactionProfitAmount : 99999
         * totalCount : 5
         * totalPage : 0
         */

        private String activityProfitAmount="0.00";
        /**
         * billYm has no default, unlike the amounts around it, so a row built with only amounts
         * set returns null here.
         */
        private String billYm;
        private String cashbackProfitAmount="0.00";
        private String commissionProfitAmount="0.00";
        private String couponProfitAmount="0.00";
        private String excitationProfitAmount="0.00";
        private String fenrunProfitAmount="0.00";
        private String giftsProfitAmount="0.00";
        private String monthBillId;
        /**
         * Worked case: a row made with new Rows() and then setProfitAmount("12.50") returns
         * "12.50" here, "0.00" from every other amount getter, and null from getTotalCount.
         * Calling a setter with null replaces the default, so an amount getter can still return
         * null.
         */
        private String profitAmount="0.00";
        private String redPacketProfitAmount="0.00";
        private String salaryProfitAmount="0.00";
        private String transactionProfitAmount="0.00";
        /**
         * totalCount and totalPage are text. In the sample a row shows totalCount "5" with
         * totalPage "0", so neither can be assumed to bound the other.
         */
        private String totalCount;
        private String totalPage;
        /**
         * withdrawShouyi and withdrawShouyiAmount do not appear in the sample above, but they
         * default to "0.00" like the other amounts.
         */
        private String withdrawShouyi="0.00";
        private String withdrawShouyiAmount="0.00";

        /**
         * intTag is a plain int with no counterpart in the sample. It starts at 0 and changes only
         * through setIntTag.
         */
        public int getIntTag() {
            return intTag;
        }

        public void setIntTag(int intTag) {
            this.intTag = intTag;
        }

        private int intTag;

        public String getActivityProfitAmount() {
            return activityProfitAmount;
        }

        public void setActivityProfitAmount(String activityProfitAmount) {
            this.activityProfitAmount = activityProfitAmount;
        }

        public String getBillYm() {
            return billYm;
        }

        public void setBillYm(String billYm) {
            this.billYm = billYm;
        }

        public String getCashbackProfitAmount() {
            return cashbackProfitAmount;
        }

        public void setCashbackProfitAmount(String cashbackProfitAmount) {
            this.cashbackProfitAmount = cashbackProfitAmount;
        }

        public String getCommissionProfitAmount() {
            return commissionProfitAmount;
        }

        public void setCommissionProfitAmount(String commissionProfitAmount) {
            this.commissionProfitAmount = commissionProfitAmount;
        }

        public String getCouponProfitAmount() {
            return couponProfitAmount;
        }

        public void setCouponProfitAmount(String couponProfitAmount) {
            this.couponProfitAmount = couponProfitAmount;
        }

        public String getExcitationProfitAmount() {
            return excitationProfitAmount;
        }

        public void setExcitationProfitAmount(String excitationProfitAmount) {
            this.excitationProfitAmount = excitationProfitAmount;
        }

        public String getFenrunProfitAmount() {
            return fenrunProfitAmount;
        }

        public void setFenrunProfitAmount(String fenrunProfitAmount) {
            this.fenrunProfitAmount = fenrunProfitAmount;
        }

        public String getGiftsProfitAmount() {
            return giftsProfitAmount;
        }

        public void setGiftsProfitAmount(String giftsProfitAmount) {
            this.giftsProfitAmount = giftsProfitAmount;
        }

        public String getMonthBillId() {
            return monthBillId;
        }

        public void setMonthBillId(String monthBillId) {
            this.monthBillId = monthBillId;
        }

        public String getProfitAmount() {
            return profitAmount;
        }

        public void setProfitAmount(String profitAmount) {
            this.profitAmount = profitAmount;
        }

        public String getRedPacketProfitAmount() {
            return redPacketProfitAmount;
        }

        public void setRedPacketProfitAmount(String redPacketProfitAmount) {
            this.redPacketProfitAmount = redPacketProfitAmount;
        }

        public String getSalaryProfitAmount() {
            return salaryProfitAmount;
        }

        public void setSalaryProfitAmount(String salaryProfitAmount) {
            this.salaryProfitAmount = salaryProfitAmount;
        }

        public String getTransactionProfitAmount() {
            return transactionProfitAmount;
        }

        public void setTransactionProfitAmount(String transactionProfitAmount) {
            this.transactionProfitAmount = transactionProfitAmount;
        }

        public String getWithdrawShouyi() {
            return withdrawShouyi;
        }

        public void setWithdrawShouyi(String withdrawShouyi) {
            this.withdrawShouyi = withdrawShouyi;
        }

        public String getWithdrawShouyiAmount() {
            return withdrawShouyiAmount;
        }

        public void setWithdrawShouyiAmount(String withdrawShouyiAmount) {
            this.withdrawShouyiAmount = withdrawShouyiAmount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }
    }
}
