/*
 * Formats the current time or a given Date. getNowString builds a fresh formatter on each call and
 * uses the default time zone, while date2String relies on the formatter the caller passes in.
 */
package com.bratatro.wukong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static Date getNowDate() {
        return new Date();
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
