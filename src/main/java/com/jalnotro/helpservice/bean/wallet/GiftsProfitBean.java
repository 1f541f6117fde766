/*
 * Read-only holder of one amount, kept as text and filled only by reflection.
 */
package com.jalnotro.helpservice.bean.wallet;

public class GiftsProfitBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
