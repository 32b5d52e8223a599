package com.module.library.http.rx.bean;

/**
 * Envelope of the current API: code 0 is success (1 = login expired), msg the server's message.
 * Subclasses declare their own data field.
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 0;

    public int code;
    public String msg;

    public boolean isSuccessful() {
        return code == CODE_SUCCESS;
    }
}
