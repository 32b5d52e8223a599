package com.sytenix.timclientlib.model.bean;

/**
 * A conversation; only passed through TIMNotifyEventListener.onSessionPriority.
 */
public class TIMSession {
}
