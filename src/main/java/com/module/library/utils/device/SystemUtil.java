/*
 * A lazily created singleton that serves a device id stored in the preference file device_info
 * under key device_uuid. The first call that finds none makes a random UUID and saves it, so later
 * calls return the same id while the stored data stays.
 */
package com.module.library.utils.device;

import android.content.Context;
import android.os.Build;

import com.module.library.config.Latte;
import com.module.library.utils.storage.LattePreference;

import java.util.UUID;

/**
 * Device facts sent with requests: a device id made once and kept, and the system version.
 */
public final class SystemUtil {

    private static final String FILE_NAME = "device_info";
    private static final String KEY_UUID = "device_uuid";
    /**
     * volatile with the double check below means other threads see a fully built instance, and
     * only the first caller to take the lock creates it.
     */
    private static volatile SystemUtil instance;

    public static SystemUtil getInstance() {
        if (instance == null) {
            synchronized (SystemUtil.class) {
                if (instance == null) {
                    instance = new SystemUtil();
                }
            }
        }
        return instance;
    }

    public String getDeviceUUID() {
        Context context = Latte.getApplicationContext();
        String uuid = (String) LattePreference.getData(context, FILE_NAME, KEY_UUID, "");
        // The default "" stands for no stored id yet.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            LattePreference.saveData(context, FILE_NAME, KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
