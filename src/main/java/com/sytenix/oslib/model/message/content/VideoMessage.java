/*
 * Builds an outgoing video message from a local uri, and reads back the local uri and the uploaded
 * url from its body.
 */
package com.sytenix.oslib.model.message.content;

import com.sytenix.oslib.common.OnlineMessageType;

/**
 * Message type 4: the local file (uri) to upload, then the uploaded file's url.
 */
public class VideoMessage extends OnlineServiceMessage {
    /**
     * Stored apart from "url", so the local path is still there after the upload's address is
     * added.
     */
    private static final String URI = "uri";

    public VideoMessage(String body) {
        super(body);
    }

    public static VideoMessage obtain(String uri) {
        VideoMessage message = new VideoMessage("");
        message.put(MESSAGE_TYPE, OnlineMessageType.VIDEO);
        message.put(URI, uri);
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }

    public String getUri() {
        return getString(URI);
    }

    public String getUrl() {
        // Filled only after an upload, when SendResourceListenerImpl writes "url" into the body.
        return getString("url");
    }
}
