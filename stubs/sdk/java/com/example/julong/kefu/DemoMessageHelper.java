// Stand-in for the helpdesk demo's DemoMessageHelper (com.example.julong.kefu): the visitor and queue sent with a chat.
package com.example.julong.kefu;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class DemoMessageHelper {
    public static VisitorInfo createVisitorInfo() {
        String user = ChatClient.getInstance().currentUserName();
        return new VisitorInfo().name(user).nickName(user).phone(user);
    }

    public static QueueIdentityInfo createQueueIdentity(String queueName) {
        return new QueueIdentityInfo(queueName);
    }
}
