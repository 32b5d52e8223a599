/*
 * Result callback for authentication: onSuccess carries no data, and onFailure carries the
 * exception.
 */
package com.sytenix.oslib.listener;

public interface AuthenticationListener {
    void onSuccess();

    void onFailure(Exception e);
}
