package com.module.library.http.rx;

/**
 * Envelope of the older "action=" endpoints: status "1" is success, msg the server's message.
 */
public class BaseApiBean {
    public String status;
    public String msg;

    public boolean isSuccessful() {
        return "1".equals(status);
    }

    public boolean hasErrMsg() {
        return !isSuccessful();
    }
}
