/*
 * Keeps one process-wide list of connection listeners and bridges it to TIMClient, which holds a
 * single connection-status listener. Adding the first listener installs a bridge that fans every
 * TIM event out to the list, and removing the last one clears it. Data-sync events reach listeners
 * as onConnected, and a reconnect reopens the chat when a session is present.
 */
package com.sytenix.oslib.manager;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.OnlineConnectStatusListener;
import com.sytenix.timclientlib.TIMClient;
import com.sytenix.timclientlib.listener.TIMConnectStatusListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineConnectManager {

    private static OnlineConnectManager manager;
    private List<OnlineConnectStatusListener> listeners = new ArrayList<>();

    /**
     * Lazy singleton built with double-checked locking on the class, so every caller shares the
     * same listener list.
     */
    public static OnlineConnectManager getConnectManager() {
        if (manager == null) {
            synchronized (OnlineConnectManager.class) {
                if (manager == null) {
                    manager = new OnlineConnectManager();
                }
            }
        }
        return manager;
    }

    /**
     * Duplicates are ignored, but the size check still runs, so re-adding the only listener
     * installs a fresh bridge in TIMClient.
     */
    public void addOnlineConntectStatusListener(OnlineConnectStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (listeners.size() == 1) {
            registerListener();
        }
    }

    /**
     * Clears the TIMClient listener whenever the list ends up empty, even if the given listener
     * was never in it.
     */
    public void removeOnlineConnectStatusListener(OnlineConnectStatusListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
        if (listeners.size() == 0) {
            unRegisterListener();
        }
    }

    private void unRegisterListener() {
        TIMClient.setTIMConnectStatusListener(null);
    }

    private void registerListener() {
        TIMClient.setTIMConnectStatusListener(new TIMConnectStatusListener() {
            @Override
            public void onConnecting() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onConnecting();
                }
            }

            @Override
            public void onConnected() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onConnected();
                }
            }

            // Both sync start and sync finish are reported as onConnected, so listeners see no
            // separate sync state.
            @Override
            public void onDataSyncing() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onConnected();
                }
            }

            @Override
            public void onDataSynced() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onConnected();
                }
            }

            @Override
            public void onDisconnected() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onDisconnected();
                }
            }

            @Override
            public void onReConnecting() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onReConnecting();
                }
            }

            @Override
            public void onReconnected() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onReconnected();
                    // The session check and chatOnline(null) sit inside the loop, so they run once
                    // for each listener, and only when OnlineServiceClient has current session
                    // info.
                    if (OnlineServiceClient.getCurrentSessionInfo() != null) {
                        OnlineServiceClient.chatOnline(null);
                    }
                }
            }

            @Override
            public void onKickOut() {
                for (OnlineConnectStatusListener listener : listeners) {
                    listener.onKickOut();
                }
            }
        });
    }
}
