/*
 * Receives online-service session events, each as an OnlineMessage, and withdrawals by message id.
 * Every method has an empty default, so an implementer overrides only the events it handles.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.message.OnlineMessage;

/**
 * Session events of the online service; chatOpen and chatClose may carry a null message.
 */
public interface OnlineEventListener {
    default void chatOpen(OnlineMessage message) {}

    default void chatQueue(OnlineMessage message) {}

    default void chatBridge(OnlineMessage message) {}

    default void chatClose(OnlineMessage message) {}

    default void chatLeaveMessage(OnlineMessage message) {}

    default void chatInvestigation(OnlineMessage message) {}

    default void chatInquiry(OnlineMessage message) {}

    default void chatLocation(OnlineMessage message) {}

    default void chatLeadingWords(OnlineMessage message) {}

    default void chatResponse(OnlineMessage message) {}

    default void chatSwitch(OnlineMessage message) {}

    default void robotBridge(OnlineMessage message) {}

    /**
     * Gets only the unique id of the withdrawn message, not the message itself.
     */
    default void withdraw(String messageUniqueId) {}
}
