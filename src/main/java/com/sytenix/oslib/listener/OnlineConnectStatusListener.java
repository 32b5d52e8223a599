/*
 * Receives connection state changes, from connecting through reconnects to being kicked out.
 */
package com.sytenix.oslib.listener;

public interface OnlineConnectStatusListener {
    void onConnecting();

    void onConnected();

    void onDisconnected();

    void onReConnecting();

    void onReconnected();

    void onKickOut();
}
