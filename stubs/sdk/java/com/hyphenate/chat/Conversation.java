// Stand-in for the Hyphenate helpdesk SDK's Conversation: a chat with a service number.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.OfficialAccount;

public class Conversation extends EMConversation {
    private OfficialAccount officialAccount;

    public Conversation(String id) {
        super(id, EMConversationType.Chat);
    }

    /** The service account that answered in this chat; null until one has. */
    public OfficialAccount officialAccount() {
        return officialAccount;
    }
}
