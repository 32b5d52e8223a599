/*
 * Subclasses implement the three OnlineMessage methods. The TIMMessage overloads convert their
 * message and forward to them, so IM-level and online-level callers reach the same code.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.timclientlib.model.bean.TIMMessage;

/**
 * Send progress and result of an online message; IM messages are handed on as OnlineMessage.
 */
public abstract class OnlineSendMessageCallback {
    public abstract void onProgress(OnlineMessage message, int progress);

    public abstract void onSuccess(OnlineMessage message);

    public abstract void onError(OnlineMessage message, int code, String errMsg);

    public void onProgress(TIMMessage message, int progress) {
        onProgress(wrap(message), progress);
    }

    public void onSuccess(TIMMessage message) {
        onSuccess(wrap(message));
    }

    public void onError(TIMMessage message, int code, String errMsg) {
        onError(wrap(message), code, errMsg);
    }

    private static OnlineMessage wrap(TIMMessage message) {
        // Null stays null, and an existing OnlineMessage is cast, not copied. Any other TIMMessage
        // is wrapped in a new OnlineMessage.
        return message == null || message instanceof OnlineMessage ? (OnlineMessage) message : new OnlineMessage(message);
    }
}
