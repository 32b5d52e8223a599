/*
 * Integer codes for online message types, covering plain media (text, image, voice, file, video),
 * robot replies and question lists, leave-message receipts and knowledge base entries.
 */
package com.sytenix.oslib.common;

/**
 * The codes are neither contiguous nor declared in numeric order, and no constant here uses 9, 10,
 * 11 or 13. A type is identified by its value, not by where it appears in the class.
 */
public class OnlineMessageType {

    /**
     * 文本消息
     */
    public static final int TEXT = 1;
    /**
     * 图片消息
     */
    public static final int IMAGE = 2;

    /**
     * 语音消息
     */
    public static final int VOICE = 7;
    /**
     * 文件消息
     */
    public static final int FILE = 3;
    /**
     * 视频消息
     */
    public static final int VIDEO = 4;
    /**
     * html消息
     */
    public static final int ROBOT_HTML = 5;
    /**
     * 机器人选择消息类型
     */
    public static final int ROBOT_CHOOSE = 6;
    /**
     * 常见问题
     */
    public static final int ROBOT_COMMON_QUESTION = 17;

    /**
     * 留言接收消息
     */
    public static final int CHAT_LEAVE_RECEIVE_MESSAGE = 12;


    /**
     * 机器人组合消息
     */
    public static final int ROBOT_GROUP = 14;
    /**
     * 相关问题
     */
    public static final int ROBOT_ABOUT_QUESTION = 15;
    /**
     * 猜你想问
     */
    public static final int ROBOT_GUESS_QUESTION = 16;
    /**
     * 相似问题
     */
    public static final int ROBOT_APPROX_QUESTION = 18;
    /**
     * 评论问题
     */
    public static final int ROBOT_COMMENT_QUESTION = 19;
    /**
     * 经典常见问题
     */
    public static final int ROBOT_COMMON_QUESTION_CLASSIC = 20;

    /**
     * 知识库
     */
    public static final int KNOW_LEDGE = 8;

}
