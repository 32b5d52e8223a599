/*
 * Formats a date with the given pattern in the Chinese locale, making a new formatter on each
 * call.
 */
package cn.evrevex.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String date2str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
