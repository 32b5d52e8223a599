package com.module.library.utils;

public final class MobileUtils {

    /**
     * Masks the middle four digits of a mobile number: 13812345678 -> 138****5678.
     * Text shorter than 11 characters is returned unchanged.
     */
    public static String middleReplaceStar(String mobile) {
        if (mobile == null || mobile.length() < 11) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
