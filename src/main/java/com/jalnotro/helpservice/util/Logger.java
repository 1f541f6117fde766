/*
 * Hands out one shared logger that writes error lines to logcat under a fixed tag; a null message
 * is logged as the text "null".
 */
package com.jalnotro.helpservice.util;

import android.util.Log;

/**
 * The app's logcat logger.
 */
public class Logger {

    private static final Logger LOGGER = new Logger("helpservice");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
