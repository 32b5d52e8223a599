package com.sytenix.oslib.listener;

/**
 * Connect result. onAuthentication gets the login answer when connecting only to authenticate.
 */
public abstract class OnlineConnectResultCallback {
    public abstract void onSuccess();

    public abstract void onError(int errCode, String errMsg);

    public void onAuthentication(String token) {
    }
}
