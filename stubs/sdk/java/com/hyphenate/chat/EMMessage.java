// Stand-in for the Hyphenate IM SDK's EMMessage: sender, receiver, time, body and attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    protected String from, to;
    protected long msgTime = System.currentTimeMillis();
    protected EMMessageBody body;
    /**
     * No setter changes this, so every message here counts as sent, unlike the SDK, where received
     * messages are RECEIVE.
     */
    protected Direct direct = Direct.SEND;
    protected boolean unread;
    protected final Map<String, Object> attributes = new HashMap<>();

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public Direct direct() {
        return direct;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
