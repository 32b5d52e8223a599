/*
 * Returns the device manufacturer string from Android's Build info.
 */
package com.sytenix.threepart.tools;

import android.os.Build;

public class DeviceUtils {
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }
}
