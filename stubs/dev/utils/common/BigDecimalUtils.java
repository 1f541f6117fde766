/*
 * Stand-in for DevUtils / DevJava (afkT) dev.utils.common.BigDecimalUtils, which no registry
 * serves. Exact decimal comparison through java.math.BigDecimal.
 */
package dev.utils.common;

import java.math.BigDecimal;

public final class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /**
     * True when value1 is greater than value2. Text that is not a number (or null) compares as
     * false.
     */
    public static boolean compareBigDecimal(String value1, double value2) {
        try {
            return new BigDecimal(value1.trim()).compareTo(BigDecimal.valueOf(value2)) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
