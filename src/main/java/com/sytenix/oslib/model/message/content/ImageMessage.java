/*
 * Builds an outgoing image message from a local uri, and reads back the local uri and the uploaded
 * url from its body.
 */
package com.sytenix.oslib.model.message.content;

import com.sytenix.oslib.common.OnlineMessageType;

/**
 * Message type 2: the local file (uri) to upload, then the uploaded file's url.
 */
public class ImageMessage extends OnlineServiceMessage {
    /**
     * The source path key differs from "url", so the local file and the upload address can both
     * sit in the body.
     */
    private static final String URI = "uri";

    public ImageMessage(String body) {
        super(body);
    }

    public static ImageMessage obtain(String uri) {
        ImageMessage message = new ImageMessage("");
        message.put(MESSAGE_TYPE, OnlineMessageType.IMAGE);
        message.put(URI, uri);
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }

    public String getUri() {
        return getString(URI);
    }

    public String getUrl() {
        // Has no value until the upload's success handler puts "url" into the body.
        return getString("url");
    }
}
