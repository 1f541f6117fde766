package com.jalnotro.helpservice.module_ethnic.utils;

import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * The request signature, made as for every other request of the app.
     */
    public static String generateSignature(Map<String, String> params) {
        return SignUtil.generateSignature(params);
    }
}
