/*
 * Holds the server base address and the request paths that are appended to it. The base address is
 * a mutable static so initialization can replace it at run time, while every path is a fixed
 * constant.
 */
package com.sytenix.oslib;

public class Api {

    /**
     * OnlineServiceClient.init overwrites this with the configured online URL, so the default only
     * applies before init runs.
     */
    public static String BASE_URL = "http://chat-app.example";

    public static final String LOGIN = "/api/app/visitor/access_token";
    public static final String VISITOR_READY = "/api/app/visitor/visitor_ready";
    public static final String HISTORY_MESSAGE = "/api/app/chat_record/list";
    public static final String SEND_IMAGE = "/api/app/message/image";
    public static final String SEND_FILE = "/api/app/message/file";
    public static final String SEND_VOICE = "/api/app/message/voice";

    public static final String RESOURCE_PATH = "/api/app/message/file";

    public static final String CLIENT_INFO = "/api/app/client_info";
    public static final String SETTING = "/api/app/setting";

    public static final String ARTICLES_IMAGES = "/api/kb/articles/images";
    public static final String ATTACHMENT = "/api/kb/files/attachment";
    public static final String IMAGE_MESSAGE = "/image/thumb";

    public static final String ROBOT_RESOURCE = "/bot_media";
}
