// Stand-in for the Hyphenate IM SDK's EMChatManager: keeps the conversations in memory.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    /** The conversations are already in memory. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c = deleteMessages ? conversations.remove(id) : conversations.get(id);
        if (c != null && !deleteMessages) c.markAllMessagesAsRead();
        return c != null;
    }

    /** The conversation with this id, made when missing by the given factory. */
    synchronized EMConversation conversation(String id, java.util.function.Function<String, EMConversation> make) {
        return conversations.computeIfAbsent(id, make);
    }
}
