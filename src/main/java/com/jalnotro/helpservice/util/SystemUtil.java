package com.jalnotro.helpservice.util;

import android.os.Build;

import java.util.UUID;

/**
 * An id for this device made from its build properties, the same on every call.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    public static String getUniquePsuedoID() {
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        return new UUID(devId.hashCode(), serial.hashCode()).toString();
    }
}
