/*
 * Returns the Android release version, brand and model strings straight from android.os.Build.
 */
package com.sytenix.timclientlib.utils;

import android.os.Build;

public class TSystemUtil {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
