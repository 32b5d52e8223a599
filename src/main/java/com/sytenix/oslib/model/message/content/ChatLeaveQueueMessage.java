package com.sytenix.oslib.model.message.content;

/**
 * Control message "chatLeaveQueue" from the visitor, stamped with the current user and session.
 */
public class ChatLeaveQueueMessage extends OnlineServiceMessage {

    public ChatLeaveQueueMessage(String body) {
        super(body);
    }

    public static ChatLeaveQueueMessage obtain() {
        ChatLeaveQueueMessage message = new ChatLeaveQueueMessage("");
        message.setEvent("chatLeaveQueue");
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }
}
