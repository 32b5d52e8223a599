/*
 * Holds one chat message: its ids, type, body, sender, receiver, delivery status, time and
 * direction. obgain builds an outgoing message whose type string follows the class of its content.
 * toJson writes the fields to be sent, with the content nested as a JSON string, and fromJson
 * leaves parsing to TJsonObjUtils. Status and direction are local state and do not appear in
 * toJson.
 */
package com.sytenix.timclientlib.model.bean;

import com.sytenix.timclientlib.model.message.CustomizeMessage;
import com.sytenix.timclientlib.model.message.ImageMessage;
import com.sytenix.timclientlib.model.message.PrivateMessage;
import com.sytenix.timclientlib.model.message.VideoMessage;
import com.sytenix.timclientlib.model.message.VoiceMessage;
import com.sytenix.timclientlib.utils.TJsonObjUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM message. status: 0 sending, 1 sent, -1 failed; messageDirection: 1 sent by me, 2
 * received.
 */
public class TIMMessage {
    private String msgId;
    private String messageUUID;
    private String type;
    private TIMMesageContent content;
    private String senderId;
    private String receiverId;
    private int msgFrom;
    private int status;
    private long sendTime;
    private int messageDirection;

    /**
     * An empty message, filled in by obgain or the setters.
     */
    public TIMMessage() {
    }

    public TIMMessage(String msgId, String messageUUID, String type, TIMMesageContent content, String senderId,
                      String receiverId, int msgFrom, int status, long sendTime, int messageDirection) {
        this.msgId = msgId;
        this.messageUUID = messageUUID;
        this.type = type;
        this.content = content;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.msgFrom = msgFrom;
        this.status = status;
        this.sendTime = sendTime;
        this.messageDirection = messageDirection;
    }

    /**
     * A new message of the kind of its content, e.g. "text" for a TextMessage.
     */
    public static TIMMessage obgain(int msgFrom, TIMMesageContent content) {
        TIMMessage message = new TIMMessage();
        message.setMsgFrom(msgFrom);
        message.setContent(content);
        // The first matching class wins; any other content, including TextMessage,
        // UnSupportMessage and a null content, gives "text".
        message.setType(content instanceof ImageMessage ? "image" : content instanceof VideoMessage ? "video"
                : content instanceof VoiceMessage ? "voice" : content instanceof CustomizeMessage ? "customize"
                : content instanceof PrivateMessage ? "private" : "text");
        return message;
    }

    public static TIMMessage fromJson(JSONObject json) {
        return TJsonObjUtils.parseJsonObjToTIMMessage(json);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset ids, type or users are left out of the JSON
            // instead of being written as null.
            json.putOpt("msgId", msgId);
            json.putOpt("messageUUID", messageUUID);
            json.putOpt("type", type);
            json.putOpt("senderId", senderId);
            json.putOpt("receiverId", receiverId);
            // Primitives are always written, so an unset msgFrom or sendTime appears as 0.
            json.put("msgFrom", msgFrom);
            json.put("sendTime", sendTime);
            if (content != null) {
                // The content is stored as its JSON text, not as a nested object: TextMessage "hi"
                // becomes the string {"extra":"","content":"hi"}.
                json.put("content", content.toJson().toString());
            }
        } catch (JSONException e) {
            // plain values only
        }
        return json;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMessageUUID() {
        return messageUUID;
    }

    public void setMessageUUID(String messageUUID) {
        this.messageUUID = messageUUID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TIMMesageContent getContent() {
        return content;
    }

    public void setContent(TIMMesageContent content) {
        this.content = content;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public int getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(int msgFrom) {
        this.msgFrom = msgFrom;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(int messageDirection) {
        this.messageDirection = messageDirection;
    }
}
