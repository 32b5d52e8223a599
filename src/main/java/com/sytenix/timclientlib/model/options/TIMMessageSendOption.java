/*
 * Pairs a target id with the TIMMessage to send to it; both are plain fields with no checks, so
 * either is null until set.
 */
package com.sytenix.timclientlib.model.options;

import com.sytenix.timclientlib.model.bean.TIMMessage;

public class TIMMessageSendOption {
    private String targetId;
    private TIMMessage content;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public TIMMessage getContent() {
        return content;
    }

    public void setContent(TIMMessage content) {
        this.content = content;
    }
}
