/*
 * Receives the client info JSON from a lookup, or the exception if it fails.
 */
package com.sytenix.oslib.listener;

import org.json.JSONObject;

public interface GetOnlineClientInfoListener {
    void onSuccess(JSONObject clientInfo);

    void onError(Exception e);
}
