/*
 * Converts dp to whole pixels for the captcha's views, rounding to nearest: 10 dp at density 2.75
 * gives 28.
 */
package com.jalnotro.helpservice.module_user.view.view.captcha;

import android.content.Context;

/**
 * Size conversions of the slide captcha.
 */
class Utils {

    private Utils() {
    }

    static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
