package com.sytenix.oslib.model.message.content;

/**
 * Control message "chatOnline" from the visitor, stamped with the current user and session.
 */
public class ChatOnlineMessage extends OnlineServiceMessage {

    public ChatOnlineMessage(String body) {
        super(body);
    }

    public static ChatOnlineMessage obtain() {
        ChatOnlineMessage message = new ChatOnlineMessage("");
        message.setEvent("chatOnline");
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }
}
