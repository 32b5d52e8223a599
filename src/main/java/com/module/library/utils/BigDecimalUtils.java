package com.module.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money arithmetic on text amounts, rounded half up to the given scale. Text that is not a
 * number counts as 0.
 */
public final class BigDecimalUtils {

    private static BigDecimal of(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String add(String v1, String v2, int scale) {
        return of(v1).add(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String del(String v1, String v2, int scale) {
        return of(v1).subtract(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * v1 - v2, the same as del.
     */
    public static String delnew(String v1, String v2, int scale) {
        return del(v1, v2, scale);
    }

    public static String mul(String v1, String v2, int scale) {
        return of(v1).multiply(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount with exactly scale decimals, e.g. "12.5" -> "12.50".
     */
    public static String showText(String value, int scale) {
        return showText(value, scale, false);
    }

    /**
     * As showText(value, scale); with grouping the thousands are separated: "1,234.50".
     */
    public static String showText(String value, int scale, boolean grouping) {
        BigDecimal amount = of(value).setScale(scale, RoundingMode.HALF_UP);
        if (!grouping) return amount.toPlainString();
        DecimalFormat format = new DecimalFormat(scale > 0 ? "#,##0." + new String(new char[scale]).replace('\0', '0') : "#,##0");
        return format.format(amount);
    }

    /**
     * v1 - v2 shown with scale decimals.
     */
    public static String showText(String v1, String v2, int scale) {
        return del(v1, v2, scale);
    }
}
