package com.jalnotro.helpservice.bean.wallet;

import java.util.Map;

/**
 * What the Alipay SDK answers to a payment: its result map read into fields. resultStatus
 * "9000" means paid; result is the signed answer to check on the server.
 */
public class AlipayPayResultBean {
    private String result;
    private String resultStatus;

    public AlipayPayResultBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
