/*
 * Callbacks for connection state changes: connecting, connected, data syncing and synced,
 * disconnected, kicked out, reconnecting and reconnected.
 */
package com.sytenix.timclientlib.listener;

public interface TIMConnectStatusListener {
    void onConnected();

    void onConnecting();

    void onDataSyncing();

    void onDataSynced();

    void onDisconnected();

    void onKickOut();

    void onReconnected();

    void onReConnecting();
}
