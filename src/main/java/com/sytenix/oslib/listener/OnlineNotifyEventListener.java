/*
 * Adapts TIM notification callbacks for app code. Message events are wrapped in OnlineMessage and
 * forwarded to the abstract online methods that a subclass implements. Session priority and
 * session delete events are accepted and ignored.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.timclientlib.listener.TIMNotifyEventListener;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.bean.TIMSession;

import java.util.ArrayList;
import java.util.List;

public abstract class OnlineNotifyEventListener implements TIMNotifyEventListener {

    public abstract void onlineMessageDelete(List<OnlineMessage> messages, boolean fromIM);

    public abstract void onlineMessageRead(List<OnlineMessage> messages);

    public abstract void onMessageRecall(OnlineMessage message, boolean fromIM);

    @Override
    public void onSessionPriority(TIMSession session, int timeout) {

    }

    @Override
    public void onSessionDelete(String targetId, boolean fromIM) {

    }
    /**
     * Wraps the TIM message and calls the OnlineMessage overload of the same name, which
     * subclasses must implement.
     */
    @Override
    public void onMessageRecall(TIMMessage message, boolean fromIM) {
        onMessageRecall(new OnlineMessage(message), fromIM);
    }
    @Override
    public void onMessageDelete(List<TIMMessage> messages, boolean fromIM) {
        // A null or empty list reaches the subclass as null, not as an empty list; otherwise each
        // message is wrapped and kept in its original order.
        if (messages == null || messages.size() <= 0) {
            onlineMessageDelete(null, fromIM);
            return;
        }
        List<OnlineMessage> onlineMessages = new ArrayList<>(messages.size());
        for (TIMMessage message : messages) {
            onlineMessages.add(new OnlineMessage(message));
        }
        onlineMessageDelete(onlineMessages, fromIM);
    }

    @Override
    public void onMessageRead(List<TIMMessage> messages) {
        // Same mapping as for deletion: null or empty input is passed on as null.
        if (messages == null || messages.size() <= 0) {
            onlineMessageRead(null);
            return;
        }
        List<OnlineMessage> onlineMessages = new ArrayList<>(messages.size());
        for (TIMMessage message : messages) {
            onlineMessages.add(new OnlineMessage(message));
        }
        onlineMessageRead(onlineMessages);
    }


}
