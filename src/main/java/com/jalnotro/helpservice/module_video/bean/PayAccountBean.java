/*
 * Holds an account's balances as plain int fields with getters and setters; nothing here converts
 * units, rounds, or keeps the amounts consistent with each other.
 */
package com.jalnotro.helpservice.module_video.bean;

public class PayAccountBean {
    //红包余额
    private int diamNum;
    //可提现金额
    private int profitAmount;
    //余额
    private int totalAmount;

    /**
     * dotNum and coinNum are ints like the others and stay 0 until set.
     */
    private int dotNum;
    private int coinNum;

    public int getDiamNum() {
        return diamNum;
    }

    public void setDiamNum(int diamNum) {
        this.diamNum = diamNum;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
        this.profitAmount = profitAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getDotNum() {
        return dotNum;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }
}
