/*
 * Links a resource upload to sending its online message. Progress and failure go straight to the
 * send callback, and success builds and sends the IM message. A null callback is skipped for
 * progress and failure; onSuccess passes it on as given to OnlineServiceClient.sendMessage.
 */
package com.sytenix.oslib.listener.impl;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.OnlineSendMessageCallback;
import com.sytenix.oslib.listener.SendResourceListener;
import com.sytenix.oslib.model.bean.ResourceInfo;
import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.oslib.model.message.content.OnlineServiceMessage;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.message.TextMessage;

import org.json.JSONException;

/**
 * After the upload, the file's url, key and name go into the message body, and the message is
 * sent as text carrying that body.
 */
public class SendResourceListenerImpl implements SendResourceListener {
    private final OnlineMessage onlineMessage;
    private final OnlineSendMessageCallback callback;

    public SendResourceListenerImpl(OnlineMessage onlineMessage, OnlineSendMessageCallback callback) {
        this.onlineMessage = onlineMessage;
        this.callback = callback;
    }

    @Override
    public void onProgress(float progress, long total) {
        if (callback != null) {
            // Progress is scaled by 100 and truncated; for example, 0.456 gives (int) 45.6 = 45.
            callback.onProgress(onlineMessage, (int) (progress * 100));
        }
    }

    @Override
    public void onSuccess(ResourceInfo info) {
        OnlineServiceMessage content = onlineMessage.getOnlineContent();
        try {
            // The three upload fields are written into the same body object that the content
            // holds, so they are added to the fields that are already there.
            content.getBody().put("url", info.getUrl()).put("fileKey", info.getFileKey()).put("fileName", info.getFileName());
        } catch (JSONException e) {
            // string values never fail
        }
        // The body JSON, now with the upload fields, becomes the content's extra, which the text
        // message then carries.
        content.setExtra(content.getBodyJson());
        TextMessage text = TextMessage.obtain("");
        text.setExtra(content.getExtra());
        TIMMessage message = TIMMessage.obgain(onlineMessage.getMsgFrom(), text);
        // Copying the UUID gives the sent message the same identity as onlineMessage, which the
        // progress callbacks reported.
        message.setMessageUUID(onlineMessage.getMessageUUID());
        OnlineServiceClient.sendMessage(message, callback);
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            // Errors use code -1. A null exception gives an empty message instead of failing.
            callback.onError(onlineMessage, -1, e == null ? "" : e.getMessage());
        }
    }
}
