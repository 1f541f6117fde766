package com.jalnotro.helpservice.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts given as text, computed exactly and shown with two decimals.
 */
public class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    /**
     * value rounded half-up to scale decimals; empty text counts as 0.
     */
    public static BigDecimal round(String value, int scale) {
        return toDecimal(value).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * The product of two amounts.
     */
    public static BigDecimal mul(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2));
    }

    /**
     * The amount with two decimals, e.g. "12.50".
     */
    public static String formatNumber(String value) {
        return round(value, 2).toPlainString();
    }

    /**
     * An amount (text or number) with two decimals, e.g. "12.50".
     */
    public static String formatRMB(Object value) {
        return formatNumber(value == null ? null : value.toString());
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}
