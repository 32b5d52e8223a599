// Stand-in for the Hyphenate helpdesk SDK's ChatClient (com.hyphenate.chat.ChatClient): the customer-service
// client. Sign-in accepts any non-empty user and password (there is no helpdesk server here).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();
    private String user;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void login(String user, String password, Callback callback) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            callback.onError(101, "invalid user or password");
            return;
        }
        this.user = user;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        user = null;
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return user != null;
    }

    public String currentUserName() {
        return user;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
