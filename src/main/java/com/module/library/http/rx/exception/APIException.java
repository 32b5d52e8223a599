/*
 * Runtime exception for API-level failures, carrying a status string, a message that getMessage
 * returns, and optional data that stays null when the two-argument constructor is used.
 */
package com.module.library.http.rx.exception;

public class APIException extends RuntimeException {

    private String status;

    private String msg;

    private String data;

    public APIException(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public APIException(String status, String msg, String data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Returns the same field as getStatus, and the observers use it as the error code.
     */
    public String getCode() {
        return status;
    }

    public String getBaseResponse() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
