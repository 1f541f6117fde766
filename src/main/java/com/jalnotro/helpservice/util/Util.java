/*
 * Converts dp to pixels rounded to nearest: 5 dp at density 1.5 gives 8.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class Util {

    private Util() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
