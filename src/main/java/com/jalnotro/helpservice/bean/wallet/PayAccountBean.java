/*
 * Read-only account summary with mixed types. A missing totalAmount stays null, and a missing
 * diamNum becomes 0. The other three values stay text and need parsing before any arithmetic.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.math.BigDecimal;

public class PayAccountBean {
    private BigDecimal totalAmount;
    private int diamNum;
    private String profitAmount;
    private String dotNum;
    private String coinNum;

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public int getDiamNum() {
        return diamNum;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public String getDotNum() {
        return dotNum;
    }

    public String getCoinNum() {
        return coinNum;
    }
}
