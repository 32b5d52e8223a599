// Stand-in for Hyphenate EaseUI's EaseDingMessageHelper: read receipts of "ding" messages, per conversation.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();
    private final Map<String, Set<String>> acks = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public void delete(EMConversation conversation) {
        acks.remove(conversation.conversationId());
    }
}
