/*
 * Handler base that holds its target weakly, so queued messages don't keep it alive; messages
 * arriving after it is collected are dropped.
 */
package com.module.library.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class SafeHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public SafeHandler(T object) {
        mReference = new WeakReference<T>(object);
    }

    @Override
    public final void handleMessage(Message msg) {
        T object = mReference.get();
        if (object != null) {
            handleMessage(object, msg);
        }
    }

    public abstract void handleMessage(T object, Message msg);

}
