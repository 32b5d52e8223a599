/*
 * Builds an outgoing voice message from a local uri, and reads back the local uri and the uploaded
 * url from its body.
 */
package com.sytenix.oslib.model.message.content;

import com.sytenix.oslib.common.OnlineMessageType;

/**
 * Message type 7: the local file (uri) to upload, then the uploaded file's url.
 */
public class VoiceMessage extends OnlineServiceMessage {
    /**
     * Stored under its own key, so it is not overwritten when the upload's "url" is added to the
     * body.
     */
    private static final String URI = "uri";

    public VoiceMessage(String body) {
        super(body);
    }

    public static VoiceMessage obtain(String uri) {
        VoiceMessage message = new VoiceMessage("");
        message.put(MESSAGE_TYPE, OnlineMessageType.VOICE);
        message.put(URI, uri);
        message.setSystemInfo();
        message.setBody(message.getBody());
        return message;
    }

    public String getUri() {
        return getString(URI);
    }

    public String getUrl() {
        // Returns nothing useful until an upload writes "url" into the body.
        return getString("url");
    }
}
