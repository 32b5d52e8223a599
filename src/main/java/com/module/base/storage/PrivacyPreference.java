/*
 * Remembers one boolean for the privacy popup under a single key in its own preference file; it
 * reads false until setPrivacyFlag stores a value, and reads false again after clearPrivacyFlag.
 */
package com.module.base.storage;

import com.module.library.config.Latte;
import com.module.library.utils.storage.LattePreference;

public class PrivacyPreference {
    private static volatile PrivacyPreference appPreference;

    private static final String FILE_NAME = "PRIVACY_SP";
    private static final String PRIVACY_KEY = "popup_privacy";

    public static PrivacyPreference getInstance() {
        if (appPreference == null) {
            synchronized (PrivacyPreference.class) {
                if (appPreference == null) {
                    appPreference = new PrivacyPreference();
                }
            }
        }
        return appPreference;
    }

    /**
     * 设置隐私弹窗标记
     *
     */
    public void setPrivacyFlag(boolean flag) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, PRIVACY_KEY, flag);
    }

    /**
     * 获取隐私弹窗标记
     */
    public boolean getPopupPrivacyFlag() {
        // The cast unboxes the stored Boolean, and after clearPrivacyFlag the default false
        // applies again.
        return (boolean) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, PRIVACY_KEY, false);
    }


    /**
     * 清空隐私弹窗标记
     */
    public void clearPrivacyFlag() {
        // Empties the whole PRIVACY_SP file, which holds only PRIVACY_KEY.
        LattePreference.removeAll(Latte.getApplicationContext(), FILE_NAME);
    }
}
