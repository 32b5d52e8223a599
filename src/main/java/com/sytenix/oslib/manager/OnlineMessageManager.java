/*
 * Connects the instant-messaging client to the online-service listeners. sessionCreate sets one
 * receive callback on TIMClient. That callback wraps each incoming TIMMessage in an OnlineMessage
 * and routes it by its event string. sessionDestory removes the callback again. Both listeners are
 * static and are read when each message arrives, so a listener set after sessionCreate still gets
 * later messages. Chat messages go to the message listener, and the other known events go to the
 * event listener, except chatClose, which calls OnlineServiceClient.visitorLeave.
 */
package com.sytenix.oslib.manager;

import android.text.TextUtils;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.OnlineEventListener;
import com.sytenix.oslib.listener.OnlineMessageListener;
import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.oslib.model.message.content.WithdrawMessage;
import com.sytenix.timclientlib.TIMClient;
import com.sytenix.timclientlib.listener.TIMReceiveMessageListener;
import com.sytenix.timclientlib.model.bean.TIMMessage;

public class OnlineMessageManager {

    /**
     * Gets session events. When it is null, only chat messages are delivered, and the chatClose
     * handling below is skipped as well.
     */
    private static OnlineEventListener onlineEventListener;

    private static OnlineMessageListener onlineMessageListener;

    public static void setOnlineEventListener(OnlineEventListener onlineEventListener) {
        OnlineMessageManager.onlineEventListener = onlineEventListener;
    }

    public static void setOnlineMessageListener(OnlineMessageListener onlineMessageListener) {
        OnlineMessageManager.onlineMessageListener = onlineMessageListener;
    }

    /**
     * Replaces any receive callback already set on TIMClient, then at once reports chatOpen with a
     * null message, so listeners must accept null for this opening call.
     */
    public static void sessionCreate() {
        TIMClient.setTIMReceiveMessageListener(new TIMReceiveMessageListener() {
            @Override
            public void onReceived(TIMMessage timMessage, int i) {
                OnlineMessage onlineMessage = new OnlineMessage(timMessage);
                // Messages with a null or empty event are dropped before either listener sees
                // them.
                if(TextUtils.isEmpty(onlineMessage.getEvent())){
                    return;
                }
                // The switch below has no chatMessage case, so a chat message reaches it and
                // matches nothing.
                if("chatMessage".equals(onlineMessage.getEvent()) && onlineMessageListener != null){
                    onlineMessageListener.onMessage(onlineMessage);
                }
                if(onlineEventListener == null){
                    return;
                }
                switch (onlineMessage.getEvent()){
                    case "chatOpen":
                        onlineEventListener.chatOpen(onlineMessage);
                        break;
                    case "chatQueue":
                        onlineEventListener.chatQueue(onlineMessage);
                        break;
                    case "chatBridge":
                        onlineEventListener.chatBridge(onlineMessage);
                        break;
                    case "chatClose":
                        // On chatClose this calls OnlineServiceClient.visitorLeave instead of
                        // notifying the listener. In this class the listener's chatClose is called
                        // only from sessionDestory.
                        OnlineServiceClient.visitorLeave();
                        break;
                    case "chatLeaveMessage":
                        onlineEventListener.chatLeaveMessage(onlineMessage);
                        break;
                    case "chatInvestigation":
                        onlineEventListener.chatInvestigation(onlineMessage);
                        break;
                    case "chatInquiry":
                        onlineEventListener.chatInquiry(onlineMessage);
                        break;
                    case "chatLocation":
                        onlineEventListener.chatLocation(onlineMessage);
                        break;
                    case "chatLeadingWords":
                        onlineEventListener.chatLeadingWords(onlineMessage);
                        break;
                    case "response":
                        onlineEventListener.chatResponse(onlineMessage);
                        break;
                    case "chatSwitch":
                        onlineEventListener.chatSwitch(onlineMessage);
                        break;
                    case "robotBridge":
                        onlineEventListener.robotBridge(onlineMessage);
                        break;
                    case "withdraw":
                        // The content is cast to WithdrawMessage, so a withdraw event must carry
                        // that content type. Only its message unique id goes to the listener.
                        WithdrawMessage withdrawMessage = (WithdrawMessage) onlineMessage.getOnlineContent();
                        onlineEventListener.withdraw(withdrawMessage.getMessageUniqueId());
                        break;
                }
            }
        });
        if(onlineEventListener != null){
            onlineEventListener.chatOpen(null);
        }
    }

    /**
     * Clears the TIMClient receive callback so no further messages are routed, then reports
     * chatClose with a null message.
     */
    public static void sessionDestory() {
        TIMClient.setTIMReceiveMessageListener(null);
        if(onlineEventListener != null){
            onlineEventListener.chatClose(null);
        }
    }
}
