package com.sytenix.timclientlib.common.enums;

/**
 * Error codes reported to callbacks; each description is a format taking one detail string.
 */
public enum TResultCode {
    SUCCESS(0, "成功%s"),
    FAILED(1001, "操作失败：%s"),
    INVALID_PARAMETER(1002, "参数%s不能为空");

    private final int code;
    private final String description;

    TResultCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
