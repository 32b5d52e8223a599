/*
 * Receives a list of past online messages, or an error code with its message.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.message.OnlineMessage;

import java.util.List;

public interface OnlineMessageHistoryCallback {
    void onSuccess(List<OnlineMessage> messages);

    void onError(int code, String errMsg);
}
