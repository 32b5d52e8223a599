// Stand-in for the Hyphenate IM SDK's DateUtils: a message time as the chat list shows it.
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** "HH:mm" for today, "MM-dd HH:mm" this year, otherwise "yyyy-MM-dd HH:mm". */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        then.setTime(date);
        String pattern = then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ? "yyyy-MM-dd HH:mm"
                : then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) ? "MM-dd HH:mm" : "HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
