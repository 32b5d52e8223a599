package com.sytenix.oslib.model.message.content;

/**
 * Control message "chatClose" from the visitor, stamped with the current user and session.
 */
public class ChatCloseMessage extends OnlineServiceMessage {

    public ChatCloseMessage(String body) {
        super(body);
    }

    public static ChatCloseMessage obtain() {
        ChatCloseMessage message = new ChatCloseMessage("");
        message.setEvent("chatClose");
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }
}
