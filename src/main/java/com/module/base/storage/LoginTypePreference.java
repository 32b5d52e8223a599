/*
 * Stores one integer login-platform code under a single key in its own preference file; it reads 0
 * until setLoginType is called, and reads 0 again after clearLoginPlatForm empties the file.
 */
package com.module.base.storage;

import com.module.library.config.Latte;
import com.module.library.utils.storage.LattePreference;

public class LoginTypePreference {
    private static volatile LoginTypePreference appPreference;

    private static final String FILE_NAME = "LOGIN_SP";
    private static final String ACCOUNT_KEY = "CONFIG_KEY";

    public static LoginTypePreference getInstance() {
        if (appPreference == null) {
            synchronized (LoginTypePreference.class) {
                if (appPreference == null) {
                    appPreference = new LoginTypePreference();
                }
            }
        }
        return appPreference;
    }

    /**
     * 设置登录平台信息
     *
     * @param loginType
     */
    public void setLoginType(int loginType) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, ACCOUNT_KEY, loginType);
    }

    /**
     * 获取当前登录平台信息，未设置时为 0
     */
    public int getLoginPlatForm() {
        // The (int) cast unboxes the returned object, so the value under ACCOUNT_KEY must be an
        // Integer, as setLoginType always writes.
        return (int) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, ACCOUNT_KEY, 0);
    }


    /**
     * 清空登录平台信息
     */
    public void clearLoginPlatForm() {
        // Empties the whole LOGIN_SP file, which holds only this key.
        LattePreference.removeAll(Latte.getApplicationContext(), FILE_NAME);
    }
}
