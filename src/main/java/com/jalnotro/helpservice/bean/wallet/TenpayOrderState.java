package com.jalnotro.helpservice.bean.wallet;

import com.google.gson.annotations.SerializedName;

public class TenpayOrderState {
    private String state;
    /** The amount the order was made for, which the recharge request names orderAmount. */
    @SerializedName("orderAmount")
    private String amount;

    public String getState() {
        return state;
    }

    public String getAmount() {
        return amount;
    }
}
