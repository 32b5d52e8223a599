/*
 * Integer codes for a sent message's state: 1 normal, 2 sensitive word, 3 revoked.
 */
package com.sytenix.oslib.common;

public class OnlineMessageSendStatus {
    public static final int NORMAL = 1;
    public static final int SENSITIVE_WORD = 2;
    public static final int REVOKE = 3;
}
