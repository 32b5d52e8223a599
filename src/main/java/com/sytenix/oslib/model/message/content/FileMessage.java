/*
 * Builds an outgoing file message from a local uri, and reads back the local uri and the uploaded
 * url from its body.
 */
package com.sytenix.oslib.model.message.content;

import com.sytenix.oslib.common.OnlineMessageType;

/**
 * Message type 3: the local file (uri) to upload, then the uploaded file's url.
 */
public class FileMessage extends OnlineServiceMessage {
    /**
     * The local uri and the uploaded url are stored under different keys, so both can sit in the
     * body at once.
     */
    private static final String URI = "uri";

    public FileMessage(String body) {
        super(body);
    }

    public static FileMessage obtain(String uri) {
        FileMessage message = new FileMessage("");
        message.put(MESSAGE_TYPE, OnlineMessageType.FILE);
        message.put(URI, uri);
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }

    public String getUri() {
        return getString(URI);
    }

    public String getUrl() {
        // Empty until an upload result writes "url" into the body, as SendResourceListenerImpl
        // does.
        return getString("url");
    }
}
