// Stand-in for the Hyphenate helpdesk SDK's ChatManager: its conversations are the IM client's ones.
package com.hyphenate.chat;

public class ChatManager {
    public Conversation getConversation(String id) {
        EMConversation c = EMClient.getInstance().chatManager().conversation(id, Conversation::new);
        return (Conversation) c;
    }

    /** Text messages are kept in the receiver's conversation; command messages are only delivered. */
    public void sendMessage(Message message) {
        message.setFrom(ChatClient.getInstance().currentUserName());
        if (message.getBody() instanceof EMTextMessageBody) getConversation(message.getTo()).insertMessage(message);
    }
}
