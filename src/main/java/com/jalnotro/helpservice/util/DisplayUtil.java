/*
 * Every value comes from Resources.getSystem(), so no Context is needed.
 */
package com.jalnotro.helpservice.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the system display metrics.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(float dp) {
        // The +0.5f rounds before truncation: 2.5 dp at density 3 is 7.5, which becomes 8.0 and
        // then 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
