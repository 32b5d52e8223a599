/*
 * Callbacks for events about messages and sessions: receive acknowledgements, reads, deletes,
 * clears, recalls and session priority changes. Several of them also carry an isReceivePush flag
 * along with the affected session or messages.
 */
package com.sytenix.timclientlib.listener;

import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.bean.TIMSession;

import java.util.List;

public interface TIMNotifyEventListener {
    void onMessageReceiveAck(String receiverUserId);

    void onSessionDelete(String sessionId, boolean isReceivePush);

    void onSessionPriority(TIMSession timSession, int newPriority);

    void onMessageRead(List<TIMMessage> timMessages);

    void onMessageClear(String sessionId, boolean isReceivePush);

    void onMessageDelete(List<TIMMessage> timMessage, boolean isReceivePush);

    void onMessageRecall(TIMMessage timMessage, boolean isReceivePush);
}
