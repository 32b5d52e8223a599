package com.sytenix.oslib.model.message.content;

/**
 * Event "withdraw": the message with messageUniqueId was taken back.
 */
public class WithdrawMessage extends OnlineServiceMessage {
    public WithdrawMessage(String body) {
        super(body);
    }
}
