/*
 * Wraps an IM message so that its online-service body can be read as a typed content object. The
 * copy constructor takes every field from the IM message. obtain builds a new outgoing message
 * with a fresh UUID and the current time. getOnlineContent works out the typed content once and
 * caches it, and getEvent reads through it.
 */
package com.sytenix.oslib.model.message;

import com.sytenix.oslib.common.OnlineMessageType;
import com.sytenix.oslib.model.message.content.FileMessage;
import com.sytenix.oslib.model.message.content.ImageMessage;
import com.sytenix.oslib.model.message.content.OnlineServiceMessage;
import com.sytenix.oslib.model.message.content.VideoMessage;
import com.sytenix.oslib.model.message.content.VoiceMessage;
import com.sytenix.oslib.model.message.content.WithdrawMessage;
import com.sytenix.timclientlib.model.bean.TIMMesageContent;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.message.TextMessage;

import java.util.UUID;

/**
 * An IM message of the online service. Its text content's extra holds the online body, read
 * through getOnlineContent as the content class of its event or message type.
 */
public class OnlineMessage extends TIMMessage {
    /**
     * msgFrom of online-service messages.
     */
    public static final int MSG_FROM_ONLINE = 3;

    private OnlineServiceMessage onlineContent;

    public OnlineMessage(TIMMessage message) {
        // The content cache is not copied, so it is rebuilt from the content on first use.
        super(message.getMsgId(), message.getMessageUUID(), message.getType(), message.getContent(),
                message.getSenderId(), message.getReceiverId(), message.getMsgFrom(), message.getStatus(),
                message.getSendTime(), message.getMessageDirection());
    }

    /**
     * A new outgoing message with this content.
     */
    public static OnlineMessage obtain(OnlineServiceMessage content) {
        TIMMessage message = TIMMessage.obgain(MSG_FROM_ONLINE, content);
        message.setMessageUUID(UUID.randomUUID().toString());
        message.setSendTime(System.currentTimeMillis());
        message.setMessageDirection(1);
        return new OnlineMessage(message);
    }

    public OnlineServiceMessage getOnlineContent() {
        // Only a non-null result is cached; content that resolves to null is looked up again on
        // every call.
        if (onlineContent == null) {
            TIMMesageContent content = getContent();
            // Content that is already a subclass is used as is. Content whose class is exactly
            // OnlineServiceMessage is not taken by this branch.
            if (content instanceof OnlineServiceMessage && content.getClass() != OnlineServiceMessage.class) {
                onlineContent = (OnlineServiceMessage) content;
            } else if (content instanceof TextMessage) {
                // A text message is typed from the body stored in its extra.
                onlineContent = typed(content.getExtra());
            }
        }
        return onlineContent;
    }

    /**
     * The event of the online body; null when the content carries none.
     */
    public String getEvent() {
        OnlineServiceMessage content = getOnlineContent();
        return content == null ? null : content.getEvent();
    }

    private static OnlineServiceMessage typed(String body) {
        // The body is parsed once as a plain message to read the event and type, then parsed again
        // by the chosen subclass.
        OnlineServiceMessage message = new OnlineServiceMessage(body);
        // The withdraw event is checked before the type, so a withdraw body becomes a
        // WithdrawMessage whatever type it carries.
        if ("withdraw".equals(message.getEvent())) {
            return new WithdrawMessage(body);
        }
        Integer type = message.getMessageType();
        // A body with no type, or with a type other than the four media types, stays a plain
        // OnlineServiceMessage; for example, type 3 gives a FileMessage.
        if (type == null) {
            return message;
        }
        switch (type) {
            case OnlineMessageType.IMAGE: return new ImageMessage(body);
            case OnlineMessageType.FILE: return new FileMessage(body);
            case OnlineMessageType.VIDEO: return new VideoMessage(body);
            case OnlineMessageType.VOICE: return new VoiceMessage(body);
            default: return message;
        }
    }
}
