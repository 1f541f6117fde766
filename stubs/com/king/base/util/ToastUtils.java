/*
 * Stand-in for KingBase (jenly1314) com.king.base.util.ToastUtils, which no registry serves.
 */
package com.king.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
