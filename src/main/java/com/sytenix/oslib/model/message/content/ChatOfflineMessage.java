package com.sytenix.oslib.model.message.content;

/**
 * Control message "chatOffline" from the visitor, stamped with the current user and session.
 */
public class ChatOfflineMessage extends OnlineServiceMessage {

    public ChatOfflineMessage(String body) {
        super(body);
    }

    public static ChatOfflineMessage obtain() {
        ChatOfflineMessage message = new ChatOfflineMessage("");
        message.setEvent("chatOffline");
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }
}
