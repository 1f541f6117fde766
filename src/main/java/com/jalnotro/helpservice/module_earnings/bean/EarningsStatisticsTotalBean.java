/*
 * Holds one set of earnings totals, split by category with profitAmount beside them, each kept as
 * decimal text. No field has a default, so any total that is never set reads as null. Getters and
 * setters only read and write fields.
 */
package com.jalnotro.helpservice.module_earnings.bean;

/**
 * Flat counterpart to EarningsStatisticsMonthBean.Rows: it has the same category amount names plus
 * withdrawShouyi, but no billing month, monthBillId, paging counts, withdrawShouyiAmount or
 * intTag.
 */
public class EarningsStatisticsTotalBean {


    /**
     * activityProfitAmount : 9999.00
     * cashbackProfitAmount : 99999.00
     * commissionProfitAmount : 99999.00
     * couponProfitAmount : 99999.00
     * excitationProfitAmount : 99999.00
     * fenrunProfitAmount : 99999.00
     * giftsProfitAmount : 99999.00
     * profitAmount : 99999.00
     * redPacketProfitAmount : 99999.00
     * salaryProfitAmount : 99999.00
     * transactionProfitAmount : 99999.00
     * withdrawShouyi : 99999.00
     */

    private String activityProfitAmount;
    /**
     * Unlike the month rows, these fields start as null, not "0.00". Code that parses them, such
     * as new BigDecimal(getCashbackProfitAmount()), throws on a total that was never set.
     */
    private String cashbackProfitAmount;
    private String commissionProfitAmount;
    private String couponProfitAmount;
    private String excitationProfitAmount;
    private String fenrunProfitAmount;
    private String giftsProfitAmount;
    /**
     * profitAmount is set like any other field. The class never adds up the category totals, so it
     * holds whatever figure was supplied.
     */
    private String profitAmount;
    private String redPacketProfitAmount;
    private String salaryProfitAmount;
    private String transactionProfitAmount;
    /**
     * withdrawShouyi is the one field beyond the category amounts and profitAmount, and it uses
     * the same text format.
     */
    private String withdrawShouyi;

    public String getActivityProfitAmount() {
        return activityProfitAmount;
    }

    public void setActivityProfitAmount(String activityProfitAmount) {
        this.activityProfitAmount = activityProfitAmount;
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
}
