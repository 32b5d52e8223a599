package com.sytenix.timclientlib.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Result callback; the *Handler methods deliver the result on the main thread.
 */
public abstract class TResultCallback<T> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(T result);

    public abstract void onError(int errorCode, String description);

    public void onSuccessHandler(final T result) {
        MAIN.post(() -> onSuccess(result));
    }

    public void onErrorHandler(final int errorCode, final String description) {
        MAIN.post(() -> onError(errorCode, description));
    }
}
