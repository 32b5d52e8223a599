package com.module.library.utils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and lenient number conversions of server text: text that is not a number gives 0.
 */
public final class CheckUtil {

    /** Mainland mobile number: 11 digits starting 13-19. */
    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null, blank text, or an empty array, collection or map.
     */
    public static boolean isEmpty(Object obj) {
        if (obj instanceof CharSequence) return obj.toString().trim().length() == 0;
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isCellphone(String phone) {
        return phone != null && CELLPHONE.matcher(phone.trim()).matches();
    }

    public static int intValue(Object value) {
        return (int) doubleValue(value);
    }

    public static long longValue(Object value) {
        if (isEmpty(value)) return 0;
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return (long) doubleValue(value);
        }
    }

    public static double doubleValue(Object value) {
        if (isEmpty(value)) return 0;
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Metres as shown to the user: below 1000 "850米", from 1000 on kilometres with one decimal, "1.2km".
     */
    public static String toDistance(int metres) {
        if (metres < 1000) return metres + "米";
        return String.format(Locale.CHINA, "%.1fkm", metres / 1000d);
    }

    /**
     * Baidu (BD-09) to Gaode (GCJ-02) coordinates, returned as {lat, lon}.
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
