// Stand-in for the Hyphenate IM SDK's EMPushManager: keeps the push nickname.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {
    private String nickname;

    public boolean updatePushNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) return false;
        this.nickname = nickname;
        return true;
    }
}
