package com.bratatro.wukong.utils;

public class CheckUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
