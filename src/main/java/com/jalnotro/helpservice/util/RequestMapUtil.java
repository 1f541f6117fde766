package com.jalnotro.helpservice.util;

import com.jalnotro.helpservice.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the parameter map of a request with the fields every request carries: appid, timestamp
 * (milliseconds) and nonce.
 */
public class RequestMapUtil {

    private RequestMapUtil() {
    }

    /**
     * The common fields, not yet signed: the caller adds its own fields, then "sign".
     */
    public static Map<String, String> getNotSignMap() {
        Map<String, String> map = new HashMap<>();
        map.put("appid", Constants.APP_ID);
        map.put("timestamp", String.valueOf(TimeUtils.getMillisecondTime()));
        map.put("nonce", UUIDUitl.getUUid());
        return map;
    }

    /**
     * The common fields already signed, for requests that send nothing else.
     */
    public static Map<String, String> getMap() {
        Map<String, String> map = getNotSignMap();
        map.put("sign", SignUtil.generateSignature(map));
        return map;
    }
}
