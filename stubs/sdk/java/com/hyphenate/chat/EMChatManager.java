// Stand-in for the Hyphenate IM SDK's EMChatManager: keeps each signed-in user's conversations in memory
// (kept through a sign-out, as the SDK keeps each user's own).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();

    /** The signed-in user's conversations: the helpdesk client's user, else the IM client's. */
    private Map<String, EMConversation> conversations() {
        String user = ChatClient.getInstance().isLoggedInBefore() ? ChatClient.getInstance().currentUserName() : EMClient.getInstance().getCurrentUser();
        return byUser.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    /** The conversations are already in memory. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c = deleteMessages ? conversations().remove(id) : conversations().get(id);
        if (c != null && !deleteMessages) c.markAllMessagesAsRead();
        return c != null;
    }

    /** The conversation with this id, made when missing by the given factory. */
    synchronized EMConversation conversation(String id, java.util.function.Function<String, EMConversation> make) {
        return conversations().computeIfAbsent(id, make);
    }
}
