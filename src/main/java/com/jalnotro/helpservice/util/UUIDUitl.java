package com.jalnotro.helpservice.util;

import java.util.UUID;

/**
 * Random ids, used as request nonces.
 */
public class UUIDUitl {

    private UUIDUitl() {
    }

    /**
     * A random UUID as 32 hex digits without dashes.
     */
    public static String getUUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
