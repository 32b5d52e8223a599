// Stand-in for the Hyphenate IM SDK's EMClient: an in-memory client. Sign-in accepts any non-empty
// user and password (there is no IM server here); conversations live in the chat manager.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String user, String password, EMCallBack callBack) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            callBack.onError(101, "invalid user or password");
            return;
        }
        currentUser = user;
        callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }


    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
