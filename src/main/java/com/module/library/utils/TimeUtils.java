package com.module.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    public static final SimpleDateFormat DEFAULT_YMDHm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat FORMAT_YEAR_MONTH_DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat RIME_DAY = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    private static final long DAY = 24L * 60 * 60 * 1000;

    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The time the text names in the format, or -1 when it does not match.
     */
    public static long string2Millis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * The low bits of the current time, as a positive int (used as a one-off request code).
     */
    public static int getNowMillsOnly() {
        return (int) (System.currentTimeMillis() & 0xFFFF);
    }

    /**
     * Now plus the given number of days.
     */
    public static long getNMills(int days) {
        return getNowMills() + days * DAY;
    }

    public static String getNowString(SimpleDateFormat format) {
        return millis2String(getNowMills(), format);
    }
}
