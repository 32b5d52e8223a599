/*
 * Holds the SDK's REST endpoint paths as string constants. Account paths are prefixed with
 * PUBLIC_RESOURCE and IM paths with IM_RESOURCE. Both prefixes depend on whether the init option
 * selects API version 2. Every path is computed once, when the class is initialized, and the
 * SERVICE_ paths carry no prefix.
 */
package com.sytenix.timclientlib.common.constans;

import com.sytenix.timclientlib.manager.TIMBaseManager;

/**
 * 所有URL变量作为常量保存的地方，必须保证final
 */

public class TUrlConstants {
    /**
     * Default server base. The paths below carry no host and each starts with a slash.
     */
    public static final String DEFAULT_BASE_URL = "http://203.0.113.10:8081/api/sdk/v1";

    /**
     * Evaluated only once, at class initialization. If TIMBaseManager has no init option yet, or
     * the option is not version 2, the prefix is empty and stays empty even if init runs later.
     * Under version 2, USER_LOGIN becomes /account/user/login; otherwise it is /user/login.
     */
    public static final String PUBLIC_RESOURCE = TIMBaseManager.getInstance().getInitOption() != null && TIMBaseManager.getInstance().getInitOption().isApiVersion2() ? "/account" : "";

    /**
     * Same rule as PUBLIC_RESOURCE, giving /im. For example, SESSION_LIST is /im/session/list
     * under version 2 and /session/list otherwise.
     */
    public static final String IM_RESOURCE = TIMBaseManager.getInstance().getInitOption() != null && TIMBaseManager.getInstance().getInitOption().isApiVersion2() ? "/im" : "";

    public static final String LOG_REPORT = PUBLIC_RESOURCE + "/sdk/log/report";

    public static final String USER_LOGIN = PUBLIC_RESOURCE + "/user/login";
    public static final String USER_LOGIN_OUT = PUBLIC_RESOURCE + "/user/logout";
    public static final String USER_GET = PUBLIC_RESOURCE + "/user/get";
    public static final String USER_UPDATE = PUBLIC_RESOURCE + "/user/update";

    public static final String DEVICE_UPDATE = IM_RESOURCE + "/device/update";

    public static final String FILE_AVATAR_UPLOAD = IM_RESOURCE + "/file/avatar/upload";
    public static final String FILE_UPLOAD = IM_RESOURCE + "/file/upload";
    public static final String FILE_DOWNLOAD = IM_RESOURCE + "/file/download";

    public static final String SESSION_LIST = IM_RESOURCE + "/session/list";

    public static final String MESSAGE_HISTORY = IM_RESOURCE + "/message/history";
    public static final String MESSAGE_UPDATE_CONTENT = IM_RESOURCE + "/message/update/content";

    public static final String CONTACT_LIST = IM_RESOURCE + "/contact/list";
    public static final String CONTACT_GET = IM_RESOURCE + "/contact/get";
    public static final String CONTACT_CREATE = IM_RESOURCE + "/contact/create";
    public static final String CONTACT_UPDATE = IM_RESOURCE + "/contact/update";
    public static final String CONTACT_DELETE = IM_RESOURCE + "/contact/delete";

    public static final String GROUP_CREATE = IM_RESOURCE + "/group/create";
    public static final String GROUP_LIST = IM_RESOURCE + "/group/list";
    public static final String GROUP_GET = IM_RESOURCE + "/group/get";
    public static final String GROUP_DELETE = IM_RESOURCE + "/group/delete";
    public static final String GROUP_UPDATE = IM_RESOURCE + "/group/update";
    public static final String GROUP_MEMBER_LIST = IM_RESOURCE + "/groupMember/list";
    public static final String GROUP_MEMBER_CREATE = IM_RESOURCE + "/groupMember/create";
    public static final String GROUP_MEMBER_DELETE = IM_RESOURCE + "/groupMember/delete";
    public static final String GROUP_MEMBER_GET = IM_RESOURCE + "/groupMember/get";
    public static final String FILE_UPLOAD_AUTH_GETOSSTOKEN = IM_RESOURCE + "/auth/getOssToken";
    public static final String FILE_UPLOAD_FILE_COMMIT = IM_RESOURCE + "/file/commit";


    /**
     * Paths from here on are fixed and ignore the version-2 prefixes.
     */
    public static final String SERVICE_APP_VISITOR_READY = "/visitor/appVisitorReady";
    public static final String SERVICE_CHAT_SEND = "/api/chat/send";
    public static final String SERVICE_CHAT_RECORD_LIST = "/api/chat_record/list";
    public static final String SERVICE_DOWNLOAD_FILE = "/api/message/file";
    public static final String SERVICE_UPLOAD_FILE = "/api/message/image";

}
