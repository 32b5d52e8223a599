/*
 * Receives the session info once the visitor is ready, or the error.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.bean.SessionInfo;

public interface VisitorReadyListener {
    void onReady(SessionInfo sessionInfo);

    void onError(Exception e);
}
