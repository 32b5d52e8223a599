/*
 * Receives a numeric code and message when a request reports an error.
 */
package com.module.library.http.callback;

public interface IError {
    void onError(int code, String msg);
}
