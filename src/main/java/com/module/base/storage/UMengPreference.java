/*
 * Keeps one boolean under the key "isInitUM" in its own preference file; it reads false until
 * setUMInit stores a value, and reads false again after clearUMengConfig empties the file.
 */
package com.module.base.storage;

import com.module.library.config.Latte;
import com.module.library.utils.storage.LattePreference;

public class UMengPreference {
    private static volatile UMengPreference appPreference;

    private static final String FILE_NAME = "UM_SP";
    private static final String UM_INIT_KEY = "isInitUM";

    public static UMengPreference getInstance() {
        if (appPreference == null) {
            synchronized (UMengPreference.class) {
                if (appPreference == null) {
                    appPreference = new UMengPreference();
                }
            }
        }
        return appPreference;
    }

    /**
     * 是否初始化友盟
     *
     */
    public void setUMInit(boolean isInit) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, UM_INIT_KEY, isInit);
    }

    /**
     * 获取是否初始化
     */
    public boolean isInitUM() {
        // The cast unboxes the stored Boolean; a missing key yields the default false.
        return (boolean) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, UM_INIT_KEY, false);
    }


    /**
     * 清空友盟配置
     */
    public void clearUMengConfig() {
        // Removes every key in UM_SP; only UM_INIT_KEY is written there.
        LattePreference.removeAll(Latte.getApplicationContext(), FILE_NAME);
    }
}
