/*
 * Holds String keys for visitor, session and client attributes such as location, IP, queue,
 * device, status, timing, app name and avatar. Each constant's value is the camel-case form of its
 * upper-case name, so VISITOR_ID maps to "visitorId" and HEADER_URL maps to "headerUrl".
 */
package com.sytenix.oslib.common;

/**
 * Every member is a static final String set from a literal, so Java inlines the values into the
 * code that reads them; changing one value requires recompiling those callers.
 */
public class CommonParamsDefine {

    /**
     * 省份
     */
    public static final String PROVINCE = "province";
    /**
     * 城市
     */
    public static final String CITY = "city";
    /**
     * IP地址
     */
    public static final String IP = "ip";

    /**
     * 访客会话编号
     */
    public static final String VISITOR_ID = "visitorId";
    public static final String CNO = "cno";

    /**
     * 应用ID
     */
    public static final String APP_ID = "appId";
    /**
     * 企业标识
     */
    public static final String ENTERPRISE_ID = "enterpriseId";
    /**
     * mainUniqueId
     */
    public static final String MAIN_UNIQUE_ID = "mainUniqueId";
    /**
     * VistorName
     */
    public static final String VISITOR_NAME = "visitorName";
    /**
     * ClientName
     */
    public static final String CLIENT_NAME = "clientName";
    /**
     * 访客排队的队列号码
     */
    public static final String QNO = "qno";

    /**
     * 排队队列名称
     */
    public static final String QUEUE_NAME = "queueName";
    /**
     * 开始时间
     */
    public static final String START_TIME = "startTime";
    /**
     * 访客系统 - 操作系统
     */
    public static final String OS = "os";
    /**
     * 访客系统 - 浏览器
     */
    public static final String BROWSER = "browser";
    /**
     * 状态
     */
    public static final String STATUS = "status";
    /**
     * 在线状态
     */
    public static final String ONLINE_STATUS = "onlineStatus";
    /**
     * 创建时间
     */
    public static final String CREATE_TIME = "createTime";
    /**
     * 联系类型
     */
    public static final String CONTACT_TYPE = "contactType";
    /**
     * app名称
     */
    public static final String APP_NAME = "appName";
    /**
     * 头像地址
     */
    public static final String HEADER_URL = "headerUrl";
}
