package com.jalnotro.helpservice.module_video.utils;

/**
 * Tells a repeated tap from a new one.
 */
public class NoFastClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private NoFastClickUtils() {
    }

    /**
     * True when this tap comes less than 500 ms after the last one that was let through; a tap let
     * through becomes the new last one.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
