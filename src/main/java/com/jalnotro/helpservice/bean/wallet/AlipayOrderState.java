package com.jalnotro.helpservice.bean.wallet;

public class AlipayOrderState {
    private String status;
    private String amount;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
