package com.jalnotro.helpservice.view.filter.util;

import android.content.Context;

/**
 * dp to pixel conversion by the screen density. The three names are the same conversion, rounded
 * to the nearest pixel.
 */
public class DpUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
