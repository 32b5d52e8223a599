/*
 * Returns the system ANDROID_ID when there is one; otherwise it returns a UUID that is made once
 * and stored under KEY through TSPUtils, so later calls get the same id.
 */
package com.sytenix.timclientlib.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.sytenix.threepart.tools.TSPUtils;

import java.util.UUID;

/**
 * The device's ANDROID_ID, or a random id kept in preferences when there is none.
 */
public class TGetDeviceId {
    private static final String KEY = "tim_device_id";

    public static String getDeviceId(Context context) {
        // A null context gives an empty id.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        TSPUtils sp = TSPUtils.getInstance(context);
        id = sp.getString(KEY, "");
        if (TextUtils.isEmpty(id)) {
            // The dashes are removed, leaving 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.putString(KEY, id);
        }
        return id;
    }
}
