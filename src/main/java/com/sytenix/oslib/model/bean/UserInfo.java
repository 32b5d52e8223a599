/*
 * Holds visitor profile data and turns it into request data. toMap gives the five plain fields as
 * strings. toJson gives the same fields plus any extra info nested under visitorExtraInfo. The
 * token info is stored here, but neither method writes it.
 */
package com.sytenix.oslib.model.bean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private static final String  VISITOR_ID = "visitorId";

    private static final String VISITOR_NAME = "visitorName";

    private static final String HEADER_URL = "headerUrl";

    private static final String PROVINCE = "province";

    private static final String CITY = "city";

    private static final String VISITOR_EXTRA_INFO = "visitorExtraInfo";

    private TokenInfo tokenInfo;

    private String visitorId;

    private String visitorName;

    private String headerUrl;

    private String province;

    private String city;

    /**
     * Free-form extra values. Only toJson sends them, and only when the map is non-null.
     */
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Builds a new HashMap on each call. Null fields are kept as null values under their keys, and
     * extraInfo and tokenInfo are left out.
     */
    public Map<String, String> toMap(){
        Map<String, String> user = new HashMap<>();
        user.put(VISITOR_ID, visitorId);
        user.put(VISITOR_NAME, visitorName);
        user.put(HEADER_URL, headerUrl);
        user.put(PROVINCE, province);
        user.put(CITY, city);
        return user;
    }

    /**
     * A JSONException from any put is swallowed, and the object built up to that point is
     * returned.
     */
    public JSONObject toJson(){
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value removes the key instead of storing null, so unset
        // fields are simply absent from the result.
        try {
            jsonObject.put(VISITOR_ID, visitorId);
            jsonObject.put(VISITOR_NAME, visitorName);
            jsonObject.put(HEADER_URL, headerUrl);
            jsonObject.put(PROVINCE, province);
            jsonObject.put(CITY, city);
            if(extraInfo != null){
                JSONObject extraInfoJson = new JSONObject();
                // Each extra entry is copied under its own key. An extra key that equals a profile
                // field name does not clash, because the extras are nested in their own object.
                for(String key : extraInfo.keySet()){
                    extraInfoJson.put(key, extraInfo.get(key));
                }
                jsonObject.put(VISITOR_EXTRA_INFO, extraInfoJson);
            }
        } catch (JSONException e) {
        }

        return jsonObject;
    }
}
