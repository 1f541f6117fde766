package com.jalnotro.helpservice.bean.wallet;

public class TenpayOrderState {
    private String state;
    private String amount;

    public String getState() {
        return state;
    }

    public String getAmount() {
        return amount;
    }
}
