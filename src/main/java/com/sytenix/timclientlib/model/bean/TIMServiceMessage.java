package com.sytenix.timclientlib.model.bean;

/**
 * A service notice; only passed through TIMReceiveServiceMessageListener.
 */
public class TIMServiceMessage {
}
