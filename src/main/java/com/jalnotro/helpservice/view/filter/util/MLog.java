package com.jalnotro.helpservice.view.filter.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;

/**
 * Log and short-toast helpers of the filter menu. The values after the message are appended to it
 * in order.
 */
public class MLog {
    private static final String TAG = "filter";

    public static void e(String msg, Object... values) {
        Log.e(TAG, join(msg, values));
    }

    public static void d(String msg, Object... values) {
        Log.d(TAG, join(msg, values));
    }

    public static void ToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private static String join(String msg, Object... values) {
        if (values == null || values.length == 0) {
            return String.valueOf(msg);
        }
        return msg + Arrays.deepToString(values);
    }
}
