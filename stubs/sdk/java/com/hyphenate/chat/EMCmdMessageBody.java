// Stand-in for the Hyphenate IM SDK's EMCmdMessageBody: a command message (not kept in the conversation).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
