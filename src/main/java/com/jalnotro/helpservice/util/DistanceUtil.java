package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * A distance in metres as display text: "850m" below a kilometre, "1.2km" from there on.
 */
public class DistanceUtil {

    private DistanceUtil() {
    }

    /**
     * Text for the distance in metres; "" when there is none. Throws NumberFormatException for
     * text that is not a number.
     */
    public static String toKm(String metres) {
        if (TextUtils.isEmpty(metres)) {
            return "";
        }
        double distance = Double.parseDouble(metres.trim());
        if (distance < 1000) {
            return (int) distance + "m";
        }
        return new DecimalFormat("0.0").format(distance / 1000) + "km";
    }
}
