/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.tools.SysUtil, which no registry serves.
 */
package com.desmond.citypicker.tools;

import android.content.Context;

public class SysUtil {

    private SysUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
