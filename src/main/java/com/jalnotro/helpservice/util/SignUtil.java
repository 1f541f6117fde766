package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import com.jalnotro.helpservice.Constants;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request's parameters: the non-empty fields other than "sign", sorted by name, as
 * name=value joined with "&", then "&app_secret=" and the app secret; the MD5 of that string in
 * upper-case hex is the signature.
 */
public class SignUtil {

    private SignUtil() {
    }

    public static String generateSignature(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && !"sign".equals(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append("&app_secret=").append(Constants.APP_SECRET);
        return MD5.encode(sb.toString()).toUpperCase();
    }
}
