/*
 * Parameterless notice that a request failed, carrying no cause or detail.
 */
package com.module.library.http.callback;

public interface IFailure {
    void onFailure();
}
