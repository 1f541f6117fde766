// Stand-in for io.rong.imageloader.utils.L of the RongCloud IMKit 2.x SDK (its bundled image loader's log
// helper), passed on to android.util.Log.
package io.rong.imageloader.utils;

import android.util.Log;

public final class L {
    private static final String TAG = "ImageLoader";

    private L() { }

    public static void d(String message, Object... args) { Log.d(TAG, format(message, args)); }
    public static void i(String message, Object... args) { Log.i(TAG, format(message, args)); }
    public static void w(String message, Object... args) { Log.w(TAG, format(message, args)); }
    public static void e(String message, Object... args) { Log.e(TAG, format(message, args)); }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
