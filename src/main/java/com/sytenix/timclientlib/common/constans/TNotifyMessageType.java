/*
 * String keys that identify server notification types: RTC audio/video invitations and audit
 * messages.
 */
package com.sytenix.timclientlib.common.constans;

public class TNotifyMessageType {
    //RTC音视频邀请
    public static final String RTC_MEDIA_INVITE = "rtcMediaMessage";
    //审核消息
    public static final String AUDIT_MESSAGE = "auditMessage";
}
