/*
 * Conversion uses the given context's resources, so the density follows that context.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and the display metrics.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.0 and then 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
