/*
 * Callback that receives one service message object per call.
 */
package com.sytenix.timclientlib.listener;

import com.sytenix.timclientlib.model.bean.TIMServiceMessage;

public interface TIMReceiveServiceMessageListener {
    void onReceived(TIMServiceMessage timServiceMessage);
}
