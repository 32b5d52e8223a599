/*
 * Checks phone input by pattern; the whole text must match, so surrounding spaces fail.
 */
package com.bratatro.wukong.utils;

public class RegexUtils {
    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^1\\d{10}$");
    }
}
