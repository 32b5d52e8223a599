package com.sytenix.timclientlib.callback;

import com.sytenix.timclientlib.model.bean.TIMMessage;

/**
 * Send progress and result of one message; the *Handler methods run on the main thread.
 */
public abstract class TSendMessageCallback {

    public abstract void onProgress(TIMMessage message, int progress);

    public abstract void onSuccess(TIMMessage message);

    public abstract void onError(TIMMessage message, int code, String errMsg);

    public void onSuccessHandler(final TIMMessage message) {
        TResultCallback.MAIN.post(() -> onSuccess(message));
    }

    public void onErrorHandler(final TIMMessage message, final int code, final String errMsg) {
        TResultCallback.MAIN.post(() -> onError(message, code, errMsg));
    }
}
