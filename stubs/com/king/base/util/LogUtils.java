/*
 * Stand-in for KingBase (jenly1314) com.king.base.util.LogUtils, which no registry serves.
 * Writes to android.util.Log under one tag.
 */
package com.king.base.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
