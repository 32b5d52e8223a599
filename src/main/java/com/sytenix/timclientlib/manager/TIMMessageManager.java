/*
 * Keeps a queue of outgoing messages, each paired with its caller's callback, and drives every
 * entry from queued through sending to success or failure. sendMessage with a callback validates
 * and appends; sendMessageFromLocal then dispatches the first entry not yet dispatched, and the
 * one-argument sendMessage stamps the message and publishes it through
 * TIMMessageDistributionManager. Status updates, including the server acknowledgement routed back
 * from that manager, arrive in notifyMessageSendStatus. It finds the entry by messageUUID, fires
 * the callback, and on a final status removes the entry and dispatches the next. The methods that
 * touch the queue are synchronized on this instance.
 */
package com.sytenix.timclientlib.manager;

import android.text.TextUtils;

import com.sytenix.timclientlib.callback.TOperationCallback;
import com.sytenix.timclientlib.callback.TSendMessageCallback;
import com.sytenix.timclientlib.common.enums.TResultCode;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.options.TIMMessageSendOption;
import com.sytenix.timclientlib.utils.TLogUtils;
import com.sytenix.timclientlib.utils.TNetWorkUtil;
import com.sytenix.timclientlib.utils.TStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class TIMMessageManager {

    /**
     * This list and tSendMessageCallbacks are parallel, so index i in one belongs to index i in
     * the other; every add or remove must touch both at the same index.
     */
    private List<TIMMessageSendOption> mSendMessageList = new ArrayList<>();
    private List<TSendMessageCallback> tSendMessageCallbacks = new ArrayList<>();
    /**
     * Options already dispatched. sendMessageFromLocal skips these so a pending entry is not
     * published twice.
     */
    private HashSet<TIMMessageSendOption> hasAddToSend = new HashSet<>();

    /**
     * 清空未发送和监听列表
     */
    public synchronized void clearUnSendMessageAndListener() {
        // Queued callers get no callback; their entries are simply forgotten.
        mSendMessageList.clear();
        tSendMessageCallbacks.clear();
        hasAddToSend.clear();
    }

    /**
     * 发送消息
     */
    public synchronized void sendMessage(TIMMessageSendOption tIMMessageSendOption,
                                         TSendMessageCallback tSendMessageCallback) {
        // Checks run in order and the first failure reports INVALID_PARAMETER and returns before
        // anything is queued. The callback itself must be non-null.
        if (tIMMessageSendOption == null) {
            tSendMessageCallback.onErrorHandler(null,
                    TResultCode.INVALID_PARAMETER.getCode(),
                    String.format(TResultCode.INVALID_PARAMETER.getDescription(), "messageSendOption"));
            return;
        }
        if (TStringUtils.isEmpty(tIMMessageSendOption.getTargetId())) {
            tSendMessageCallback.onErrorHandler(null, TResultCode.INVALID_PARAMETER.getCode(),
                    String.format(TResultCode.INVALID_PARAMETER.getDescription(), "targetId"));
            return;
        }
        TIMMessage tIMMessage = tIMMessageSendOption.getContent();
        if (tIMMessage == null) {
            tSendMessageCallback.onErrorHandler(tIMMessage,
                    TResultCode.INVALID_PARAMETER.getCode(),
                    String.format(TResultCode.INVALID_PARAMETER.getDescription(), "tIMMessage"));
            return;
        } else {
            if ((tIMMessage.getContent()) == null) {
                tSendMessageCallback.onErrorHandler(tIMMessage,
                        TResultCode.INVALID_PARAMETER.getCode(),
                        String.format(TResultCode.INVALID_PARAMETER.getDescription(), "tIMMesageContent"));
                return;
            }
        }

        mSendMessageList.add(tIMMessageSendOption);
        tSendMessageCallbacks.add(tSendMessageCallback);

        if (mSendMessageList.size() > 0) {
            // Each call dispatches at most one new entry, so a second message can go out while the
            // first still waits for its acknowledgement.
            sendMessageFromLocal();
        }
    }

    /**
     * 从队列中发送第一条尚未发送的消息
     */
    private synchronized void sendMessageFromLocal() {
        TIMMessageSendOption tIMMessageSendOption = null;
        try {
            int count = 0;
            // Scans from the head for the first entry not yet dispatched. For a queue [A
            // (dispatched), B] it marks and sends B.
            while (count < mSendMessageList.size()) {
                tIMMessageSendOption = mSendMessageList.get(count++);
                if (!hasAddToSend.contains(tIMMessageSendOption)) {
                    // Marked before sending, because sendMessage can call back into
                    // notifyMessageSendStatus, which may re-enter this method; without the mark
                    // the same entry would be picked again.
                    hasAddToSend.add(tIMMessageSendOption);
                    sendMessage(tIMMessageSendOption);
                    return;
                }
            }
        } catch (Exception ex) {
            // 发送异常时移出队列并回调失败
            int index = mSendMessageList.indexOf(tIMMessageSendOption);
            if (index != -1) {
                TSendMessageCallback tSendMessageCallback = tSendMessageCallbacks.get(index);
                mSendMessageList.remove(index);
                tSendMessageCallbacks.remove(index);
                hasAddToSend.remove(tIMMessageSendOption);
                try {
                    tIMMessageSendOption.getContent().setStatus(-1);
                    tSendMessageCallback.onErrorHandler(tIMMessageSendOption.getContent(), -1, "");
                } catch (Exception ignored) {
                    // 回调异常时忽略
                }
                if (mSendMessageList.size() > 0) {
                    sendMessageFromLocal();
                }
            }
        }
    }

    /**
     * Not synchronized itself, but every status change it makes goes through
     * notifyMessageSendStatus. An option that is not in the queue finds no entry there, so its
     * callbacks never fire.
     */
    public void sendMessage(TIMMessageSendOption tIMMessageSendOption) {
        TIMMessage tIMMessage = tIMMessageSendOption.getContent();
        tIMMessage.setSenderId(TIMBaseManager.getInstance().getConnectOption().getUserId());
        tIMMessage.setReceiverId(tIMMessageSendOption.getTargetId());
        tIMMessage.setSendTime(System.currentTimeMillis());
        tIMMessage.setStatus(0);
        tIMMessage.setMessageDirection(1);
        // A caller-supplied UUID is kept; it is the key that ties the server acknowledgement back
        // to this queue entry.
        if (TextUtils.isEmpty(tIMMessage.getMessageUUID())) {
            tIMMessage.setMessageUUID(UUID.randomUUID().toString());
        }

        //先判断网络
        if (!TNetWorkUtil.isNetworkConnected(TIMBaseManager.getInstance().getContext())) {
            // Status -1 ends the entry at once. notifyMessageSendStatus removes it and recursively
            // dispatches the next, so with no network the whole queue drains as failures.
            notifyMessageSendStatus(tIMMessage.getMessageUUID(),
                    tIMMessage.getMsgId(),
                    -1);
            return;
        }

        if (!TIMBaseManager.getInstance().checkLoginStatus()) {
            notifyMessageSendStatus(tIMMessage.getMessageUUID(),
                    tIMMessage.getMsgId(),
                    -1);
            return;
        }
        // Status 0 is not final: the callback gets onProgress and the entry stays queued until a 1
        // or -1 arrives.
        notifyMessageSendStatus(tIMMessage.getMessageUUID(), tIMMessage.getMsgId(), 0);//置为发送中

        //开始发送
        TIMMessageDistributionManager.getInstance().publishMessage(tIMMessage);
    }


    /**
     * 撤回
     */
    public void recallMessage(String messageUUID, String msgId,TOperationCallback callback) {
        TIMMessageDistributionManager.getInstance().publishRecallMessage(messageUUID,msgId,callback);
    }

    static class SingletonHolder {
        static TIMMessageManager sInstance = new TIMMessageManager();
    }

    public static TIMMessageManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public synchronized void notifyMessageSendStatus(String messageUUID, String msgId, int sendStatus) {
        // Entries are matched only by messageUUID, so an empty UUID can never match and is
        // ignored.
        if (TextUtils.isEmpty(messageUUID))
            return;

        boolean isContinue = true;
        TIMMessageSendOption tIMMessageSendOption = null;
        int size = mSendMessageList.size();
        int index = -1;
        // Linear search; the first entry with an equal UUID wins if UUIDs repeat.
        for (int i = 0; i < size; i++) {
            TIMMessage tIMMessage = mSendMessageList.get(i).getContent();
            if (messageUUID.equals(tIMMessage.getMessageUUID())) {
                tIMMessageSendOption = mSendMessageList.get(i);
                index = i;
                break;
            }
        }
        if (index == -1) {
            TLogUtils.d("未找到" + messageUUID + "消息");
            return;
        }
        TIMMessage tIMMessage = tIMMessageSendOption.getContent();
        TSendMessageCallback tSendMessageCallback = tSendMessageCallbacks.get(index);

        // msgId is overwritten even on failure, where the ack path passes "".
        tIMMessage.setMsgId(msgId);
        tIMMessage.setStatus(sendStatus);

        // Example: [MESSAGE ACK]|app|u|true|u1|m9 arrives as (u1, m9, 1), so onSuccessHandler
        // fires and u1 leaves the queue. A -1 fires onErrorHandler, and any other status fires
        // onProgress.
        if (tIMMessage.getStatus() == 1) {
            isContinue = false;
            tSendMessageCallback.onSuccessHandler(tIMMessage);
        } else if (tIMMessage.getStatus() == -1) {
            isContinue = false;
            tSendMessageCallback.onErrorHandler(tIMMessage, -1, "");
        } else {
            isContinue = true;
            tSendMessageCallback.onProgress(tIMMessage, 0);
        }

        // Only final statuses free the slot. Removing from both lists at the same index keeps them
        // aligned, and the next undispatched entry is sent on the caller's thread.
        if (!isContinue) {
            mSendMessageList.remove(index);
            tSendMessageCallbacks.remove(index);
            hasAddToSend.remove(tIMMessageSendOption);
            if (mSendMessageList.size() > 0) {
                sendMessageFromLocal();
            }
        }

    }


}
