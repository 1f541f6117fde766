/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.tools.PxConvertUtil, which no registry
 * serves.
 */
package com.desmond.citypicker.tools;

import android.content.Context;

public class PxConvertUtil {

    private PxConvertUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
