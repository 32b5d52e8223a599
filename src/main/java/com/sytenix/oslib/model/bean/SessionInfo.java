/*
 * Holds the identity, start time and status of a chat session, as parsed from JSON by fromJson.
 */
package com.sytenix.oslib.model.bean;

import org.json.JSONObject;

public class SessionInfo {

    private static final String MAIN_UNIQUE_ID = "mainUniqueId";

    private static final String START_TIME = "startTime";

    private static final String STATUS = "status";

    private String mainUniqueId;

    private long startTime;

    /**
     * Kept as the raw integer code from the JSON.
     */
    private int status;

    public String getMainUniqueId() {
        return mainUniqueId;
    }

    public void setMainUniqueId(String mainUniqueId) {
        this.mainUniqueId = mainUniqueId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Missing keys give an empty mainUniqueId and zero for startTime and status, because the opt
     * accessors fall back to defaults instead of throwing. The argument must be non-null.
     */
    public static SessionInfo fromJson(JSONObject jsonObject) {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setMainUniqueId(jsonObject.optString(MAIN_UNIQUE_ID));
        sessionInfo.setStartTime(jsonObject.optLong(START_TIME));
        sessionInfo.setStatus(jsonObject.optInt(STATUS));
        return sessionInfo;
    }
}
