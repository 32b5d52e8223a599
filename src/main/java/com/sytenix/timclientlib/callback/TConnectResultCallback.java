package com.sytenix.timclientlib.callback;

/**
 * Connect result: the login (or MQTT connect) answer on success, a TResultCode on error.
 */
public abstract class TConnectResultCallback extends TResultCallback<String> {
}
