/*
 * Fixed local error codes, all negative, each paired with a user-facing message. The observers
 * pass code() or messge() to their subclasses when a failure comes from the network, HTTP, parsing
 * or an unknown cause.
 */
package com.module.library.http.rx.exception;

public class ErrorCode {
    public static final int UNKNOWN_CODE=-999;
    public static final ErrorCode UNKNOWN_ERROR = new ErrorCode(UNKNOWN_CODE, "未知错误");

    public static final int SERVER_EXCEPTION_CODE=-100;
    public static final ErrorCode SERVER_ERROR = new ErrorCode(SERVER_EXCEPTION_CODE, "服务器异常");

    public static final int JSON_EXCEPTION_CODE=-200;
    /**
     * Uses the same message text as SERVER_ERROR, so only the code -200 marks a parse failure.
     */
    public static final ErrorCode JSON_ERROR = new ErrorCode(JSON_EXCEPTION_CODE, "服务器异常");

    public static final int NETWORK_EXCEPTION_CODE=-300;
    public static final ErrorCode NETWORK_ERROR = new ErrorCode(NETWORK_EXCEPTION_CODE, "网络连接异常");
    private final int code;
    private final String msg;

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code(){
        return code;
    }

    public String messge(){
        return msg;
    }

}
