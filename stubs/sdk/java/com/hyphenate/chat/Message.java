// Stand-in for the Hyphenate helpdesk SDK's Message.
package com.hyphenate.chat;

import org.json.JSONObject;

public class Message extends EMMessage {
    public enum Type { TXT, CMD }

    private final Type type;

    private Message(Type type) {
        this.type = type;
    }

    public static Message createSendMessage(Type type) {
        return new Message(type);
    }

    public static Message createTxtSendMessage(String text, String to) {
        Message m = new Message(Type.TXT);
        m.setBody(new EMTextMessageBody(text));
        m.setTo(to);
        return m;
    }

    public void setAttribute(String name, JSONObject value) {
        attributes.put(name, value);
    }
}
