package com.jalnotro.helpservice.bean.wallet;

import java.util.Map;

/**
 * What the Alipay SDK answers to an authorisation: resultStatus from its result map, and
 * result_code, auth_code and alipay_open_id from the "&"-joined name=value pairs of its result.
 * resultStatus "9000" with resultCode "200" means granted.
 */
public class AuthResult {
    private String resultStatus;
    private String alipayOpenId;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the quotes the SDK may put around each value
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            } else if ("alipay_open_id".equals(name)) {
                alipayOpenId = value;
            }
        }
    }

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

    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}
