/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.tools.Res, which no registry serves.
 */
package com.desmond.citypicker.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class Res {

    private Res() {
    }

    public static int color(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
