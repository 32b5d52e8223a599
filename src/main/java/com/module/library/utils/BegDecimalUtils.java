package com.module.library.utils;

import java.math.BigDecimal;

/**
 * Exact sums and products of text amounts, without rounding: "10" + "25.5" x "2" = "61.0".
 */
public final class BegDecimalUtils {

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toString();
    }

    public static String mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toString();
    }
}
