/*
 * Holds three WeChat login strings (access token, refresh token and open ID), each under its own
 * public key in a separate preference file, with one save and one get method for each. The getters
 * pass "" as the default, so they return "" until a value is saved. clearWeChat removes all three
 * at once. Because the file name differs from AccountPreference's, clearing one file leaves the
 * other intact.
 */
package com.module.base.storage;

import com.module.library.config.Latte;
import com.module.library.utils.storage.LattePreference;

public class WeChatPreference {
    private static volatile WeChatPreference appPreference;

    private static final String FILE_NAME = "wechat_login";

    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_OPEN_ID = "open_id";


    public static WeChatPreference getInstance() {
        if (appPreference == null) {
            synchronized (WeChatPreference.class) {
                if (appPreference == null) {
                    appPreference = new WeChatPreference();
                }
            }
        }
        return appPreference;
    }

    /**
     * 清空微信登录信息
     */
    public void clearWeChat() {
        // Removes the access token, refresh token and open ID together, since they are the only
        // keys written to this file.
        LattePreference.removeAll(Latte.getApplicationContext(), FILE_NAME);
    }



    /**
     * @desc: 储存微信登录AccessToken
     */
    public void saveWeChatAccessToken(String accessToken) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_ACCESS_TOKEN, accessToken);
    }

    public String getWeChatAccessToken() {
        // Returns "" when no access token has been saved or the file has been cleared.
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_ACCESS_TOKEN, "");
    }

    /**
     * @desc: 储存微信登录refreshToken
     */
    public void saveWeChatRefreshToken(String refreshToken) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_REFRESH_TOKEN, refreshToken);
    }

    public String getWeChatRefreshToken() {
        // Returns "" when no refresh token is stored.
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_REFRESH_TOKEN, "");
    }

    /**
     * @desc: 储存openID
     */
    public void saveWeChatOpenId(String openId) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, KEY_OPEN_ID, openId);
    }

    public String getWeChatOpenId() {
        // Returns "" when no open ID is stored.
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, KEY_OPEN_ID, "");
    }

}
