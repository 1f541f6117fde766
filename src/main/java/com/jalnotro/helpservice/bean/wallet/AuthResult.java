package com.jalnotro.helpservice.bean.wallet;

public class AuthResult {
    private String resultStatus;
    private String alipayOpenId;
    private String resultCode;
    private String authCode;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
