package com.sytenix.timclientlib.callback;

/**
 * Result of an operation without a value; the *Handler methods run the result on the main thread.
 */
public abstract class TOperationCallback {

    public abstract void onSuccess();

    public abstract void onError(int errorCode, String description);

    public void onSuccessHandler() {
        TResultCallback.MAIN.post(this::onSuccess);
    }

    public void onErrorHandler(final int errorCode, final String description) {
        TResultCallback.MAIN.post(() -> onError(errorCode, description));
    }
}
