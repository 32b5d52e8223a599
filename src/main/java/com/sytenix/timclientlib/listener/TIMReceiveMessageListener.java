/*
 * Delivers one received TIMMessage per call, together with an int named left.
 */
package com.sytenix.timclientlib.listener;

import com.sytenix.timclientlib.model.bean.TIMMessage;

public interface TIMReceiveMessageListener {
    void onReceived(TIMMessage message, int left);
}
