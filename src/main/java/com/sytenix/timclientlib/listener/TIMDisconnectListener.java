/*
 * Reports a disconnect's outcome: onSuccess, or onFailure with the exception.
 */
package com.sytenix.timclientlib.listener;

public interface TIMDisconnectListener {
    void onSuccess();

    void onFailure(Exception e);
}
