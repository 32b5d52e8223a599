/*
 * Receives the response body as text when a request succeeds.
 */
package com.module.library.http.callback;

public interface ISuccess {
    void onSuccess(String response);
}
