package com.jalnotro.helpservice.bean.wallet;

public class AlipayPayResultBean {
    private String result;
    private String resultStatus;

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
