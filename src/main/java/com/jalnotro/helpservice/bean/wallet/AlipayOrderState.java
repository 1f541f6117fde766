package com.jalnotro.helpservice.bean.wallet;

import com.google.gson.annotations.SerializedName;

public class AlipayOrderState {
    private String status;
    /** The amount the order was made for, which the recharge request names orderAmount. */
    @SerializedName("orderAmount")
    private String amount;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
