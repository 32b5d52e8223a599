/*
 * Wraps a message whose fields live in one JSON object, held both as the inherited extra string
 * and as a JSONObject in messageBody that is parsed from extra only when first needed.
 * Constructors and setBody fill one side. getBody builds the cached object from extra on first
 * use, and every typed getter and put reads or writes that cached object. The typed getters return
 * null when a key is absent, while fromJson copies a fixed set of keys with opt defaults and then
 * writes the result back into extra. setSystemInfo stamps a message with the current visitor,
 * session and client ids read from OnlineServiceClient.
 */
package com.sytenix.oslib.model.message.content;

import android.text.TextUtils;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.model.bean.SessionInfo;
import com.sytenix.oslib.model.bean.UserInfo;
import com.sytenix.oslib.utils.HtmlUtil;
import com.sytenix.spanhtml.JsoupUtil;
import com.sytenix.spanhtml.bean.Html;
import com.sytenix.timclientlib.utils.TLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineServiceMessage extends com.sytenix.timclientlib.model.message.TextMessage {
    public static final String MESSAGE_EVENT = "event";
    protected static final String UNIQUE_ID = "uniqueId";
    protected static final String MESSAGE_UNIQUE_ID = "messageUniqueId";
    protected static final String MAIN_UNIQUE_ID = "mainUniqueId";
    protected static final String SENDER = "sender";
    protected static final String CONTENT = "content";
    protected static final String NICKNAME = "nickName";
    protected static final String HEADER_URL = "headerUrl";
    protected static final String VISITOR_NAME = "visitorName";
    protected static final String VISITOR_ID = "visitorId";
    protected static final String SEND_NAME = "sendName";
    protected static final String ROBOT_AVATAR = "robotAvatar";
    protected static final String ROBOT_NICKNAME = "robotNickName";
    protected static final String MESSAGE_TYPE = "messageType";
    protected static final String CLIENT_NAME = "clientName";
    private static final String CLIENT_AVATAR = "clientAvatar";
    protected static final String EVENT = "event";
    protected static final String TYPE = "type";
    protected static final String SENDER_TYPE = "senderType";
    protected static final String START_TIME = "startTime";
    protected static final String CREATE_TIME = "createTime";
    protected static final String BCP_UID = "bcpUid";
    protected static final String BCP_SSID = "bcpSsid";
    private static final String MSG_ID = "msgID";
    protected static final String ONLNE_STATUS = "onlineStatus";
    protected static final String CONTACT_TYPE = "contactType";
    protected static final String APP_ID = "appId";
    protected static final String ENTERPRISE_ID = "enterpriseId";
    protected static final String BROWSER = "browser";
    protected static final String OS = "os";
    protected static final String IS_COMMENT_REPLY = "isCommentReply";
    protected static final String FILE_KEY = "fileKey";
    protected static final String FILE_NAME = "fileName";
    protected static final String SEND_STATUS = "sendStatus";
    protected static final String SENSITIVE_WORD = "sensitiveWord";
    protected static final String STATUS = "status";
    protected static final String CITY = "city";
    protected static final String PROVINCE = "province";
    protected static final String LOCK = "lock";
    protected static final String UUID = "uuid";
    private static final String ROBOT_ID = "robotId";
    private static final String ROBOT_NAME = "robotName";
    private static final String URL = "url";
    private static final String ROBOT_PROVIDER = "robotProvider";
    private static final String FAIL_REASON = "failReason";
    private static final String CNO = "cno";
    private static final String BOT_ANSWER = "botAnswer";
    private static final String BOT_ANSWER_UNIQUEID = "botAnswerUniqueId";
    private static final String BOT_FAQ_MATCH_LEVEL = "botFaqMatchLevel";

    /**
     * Parsed form of getContent(), built on the first call of getRichContent that finds non-empty
     * content. It is then returned unchanged, even if the content key is later rewritten through
     * put.
     */
    private ArrayList<Html> richContent;
    /**
     * Cached JSON body; null means extra has not been parsed yet. Writes through put change only
     * this object, so extra matches it again only after setBody(JSONObject) or an explicit
     * setExtra with its string.
     */
    private JSONObject messageBody = null;



    /**
     * Stores the raw string only; parsing waits until the first getBody call.
     */
    public OnlineServiceMessage(String body) {
        setBody(body);
    }

    /**
     * Uses the given object as the cached body without passing its text to setExtra, so extra
     * keeps whatever it held before.
     */
    public OnlineServiceMessage(JSONObject messageBody) {
        this.messageBody = messageBody;
    }

    /**
     * Parses extra once and caches the result. An empty extra and text that is not a JSON object
     * both yield an empty object, so this never returns null and callers can chain calls on it.
     */
    public JSONObject getBody() {
        if (messageBody == null) {
            try {
                if (TextUtils.isEmpty(extra)) {
                    messageBody = new JSONObject();
                } else {
                    messageBody = new JSONObject(extra);
                }
            } catch (JSONException e) {
                messageBody = new JSONObject();
            }
        }
        return messageBody;
    }

    public String getBodyJson() {
        JSONObject jsonBody = getBody();
        if (jsonBody != null) {
            return jsonBody.toString();
        }
        return null;
    }

    public Integer getMessageType() {
        return getInteger(MESSAGE_TYPE);
    }

    public Long getCreateTime() {
        return getLong(CREATE_TIME);
    }

    /**
     * Falls back to "chatMessage" when the key is missing or holds an empty string; the fallback
     * is not written to the body.
     */
    public String getEvent() {
        String event = getString(EVENT);
        return TextUtils.isEmpty(event) ? "chatMessage" : event;
    }

    /**
     * Only replaces extra. An object cached earlier is not cleared, so getBody keeps returning the
     * old object after this call.
     */
    protected void setBody(String body) {
        setExtra(body);
    }

    /**
     * Sets the cached object and the string together so both describe the same body. A null body
     * clears extra, and the next getBody then creates a fresh empty object.
     */
    protected void setBody(JSONObject body) {
        messageBody = body;
        if (body != null) {
            setExtra(body.toString());
        } else {
            setExtra("");
        }
    }

    /**
     * putOpt does nothing when the value is null, so passing null leaves an existing entry in
     * place rather than removing it. Errors such as a non-finite double are logged and dropped.
     */
    protected void put(String key, Object value) {
        try {
            getBody().putOpt(key, value);
        } catch (JSONException e) {
            TLogUtils.e(e);
        }
    }

    /**
     * Copies the map into a nested JSON object under key. A null or empty map writes nothing, and
     * if any entry fails the whole map is skipped and the error logged.
     */
    protected void putMap(String key, Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                for (String name : map.keySet()) {
                    jsonObject.put(name, map.get(name));
                }

                getBody().putOpt(key, jsonObject);
            }
        } catch (JSONException e) {
            TLogUtils.e(e);
        }
    }

    /**
     * Returns null only when the key is absent; a present key is returned in the string form
     * produced by optString.
     */
    protected String getString(String key) {
        if (getBody().has(key)) {
            return getBody().optString(key);
        } else {
            return null;
        }
    }

    protected Boolean getBoolean(String key) {
        if (getBody().has(key)) {
            return getBody().optBoolean(key);
        } else {
            return null;
        }
    }

    public String getSender() {
        return getString(SENDER);
    }

    /**
     * Defaults to 4 only when the key is absent. Bodies built by fromJson always carry the key, so
     * a missing source field there reads as 0.
     */
    public Integer getSenderType() {
        Integer integer = getInteger(SENDER_TYPE);
        if (integer == null) {
            return 4;
        }
        return integer;
    }

    public String getRobotProvider(){
        return getString(ROBOT_PROVIDER);
    }

    public Integer getStatus() {
        return getInteger(STATUS);
    }

    public Integer getSendStatus() {
        return getInteger(SEND_STATUS);
    }

    public void setStatus(int status) {
        put(STATUS, status);
    }

    public void setSendStatus(int status) {
        put(SEND_STATUS, status);
    }

    /**
     * The whole result becomes null when the key is absent, the value is not an array, or any
     * element cannot be read as a string.
     */
    protected List<String> getStringArray(String key) {
        if (getBody().has(key)) {
            try {
                List<String> list = new ArrayList<>();
                JSONArray jsonArray = getBody().getJSONArray(key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.getString(i));
                }
                return list;
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    protected JSONArray getJSONArray(String key) {
        if (getBody().has(key)) {
            try {
                return getBody().getJSONArray(key);
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    protected Double getDouble(String key) {
        if (getBody().has(key)) {
            return getBody().optDouble(key);
        } else {
            return null;
        }
    }

    /**
     * optInt coerces numeric strings, so a stored "2" returns 2, while a present value that is not
     * a number returns 0 rather than null.
     */
    protected Integer getInteger(String key) {
        if (getBody().has(key)) {
            return getBody().optInt(key);
        } else {
            return null;
        }
    }

    protected Long getLong(String key) {
        if (getBody().has(key)) {
            return getBody().optLong(key);
        } else {
            return null;
        }
    }

    /**
     * Unlike put, JSONObject.put with a null event removes an existing entry instead of keeping
     * it.
     */
    public void setEvent(String event) {
        try {
            getBody().put(EVENT, event);
        } catch (JSONException e) {
            // ignore
        }
    }

    public void setType(int type) {
        try {
            getBody().put(TYPE, type);
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Null or empty content is returned untouched. Anything else goes through
     * HtmlUtil.handleImageStr first, and getRichContent parses that processed text.
     */
    @Override
    public String getContent() {
        String content = getString(CONTENT);
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        return HtmlUtil.handleImageStr(content);
    }

    /**
     * Returns null without caching when content is empty, so a later call tries the parse again.
     */
    public ArrayList<Html> getRichContent() {
        if (richContent != null) {
            return richContent;
        }

        String content = getContent();
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        richContent = JsoupUtil.parseHtml(content);
        return richContent;
    }

    public String getMessageUniqueId() {
        return getString(MESSAGE_UNIQUE_ID);
    }

    public String getMainUniqueId() {
        return getString(MAIN_UNIQUE_ID);
    }

    public String getUniqueId() {
        return getString(UNIQUE_ID);
    }

    /**
     * Prefers messageUniqueId and falls back to uniqueId when the former is absent or empty. For
     * example, messageUniqueId "" with uniqueId "a1" yields "a1".
     */
    public String getId() {
        String id = getMessageUniqueId();
        return TextUtils.isEmpty(id) ? getUniqueId() : id;
    }

    public void setMessageUniqueId(String id) {
        put(MESSAGE_UNIQUE_ID, id);
    }

    public String getSenderName() {
        if (getBody().has(SEND_NAME)) {
            return getBody().optString(SEND_NAME);
        } else {
            return null;
        }
    }

    /**
     * Reads the "nickName" key, not the "clientName" key that fromJson also copies.
     */
    public String getClientName() {
        if (getBody().has(NICKNAME)) {
            return getBody().optString(NICKNAME);
        } else {
            return null;
        }
    }

    public String getVisitorName() {
        if (getBody().has(VISITOR_NAME)) {
            return getBody().optString(VISITOR_NAME);
        } else {
            return null;
        }
    }

    public String getRobotNickName() {
        if (getBody().has(ROBOT_NICKNAME)) {
            return getBody().optString(ROBOT_NICKNAME);
        } else {
            return null;
        }
    }

    /**
     * Marks the body as an event with sender type 2 and fills visitor, session and client fields.
     * Values go through put, so any null from UserInfo or SessionInfo leaves the previous entry
     * untouched, and a null info object skips its whole group.
     */
    public void setSystemInfo() {
        put(TYPE, "event");
        // Writes the effective event back, so a body without one now stores "chatMessage"
        // explicitly.
        setEvent(getEvent());
        put(SENDER_TYPE, 2);
        UserInfo userInfo = OnlineServiceClient.getCurrentUserInfo();
        if (userInfo != null) {
            put(SENDER, userInfo.getVisitorId()); // 不清楚具体用途，使用用户id
            put(SEND_NAME, userInfo.getVisitorName()); // 不清楚具体用途，使用用户nickName
            put(VISITOR_ID, userInfo.getVisitorId());
            put(VISITOR_NAME, userInfo.getVisitorName());
            put(HEADER_URL, userInfo.getHeaderUrl());
            put(CITY, userInfo.getCity());
            put(PROVINCE, userInfo.getProvince());
        }
        SessionInfo sessionInfo = OnlineServiceClient.getCurrentSessionInfo();
        if (sessionInfo != null) {
            put(START_TIME, sessionInfo.getStartTime());
            put(MAIN_UNIQUE_ID, sessionInfo.getMainUniqueId());
            put(STATUS, sessionInfo.getStatus());
        }
        // Taken from the device clock at the moment of this call, in milliseconds since the epoch.
        put(CREATE_TIME, System.currentTimeMillis());
        put(ONLNE_STATUS, 1);
        put(CONTACT_TYPE, 11);
        put(APP_ID, OnlineServiceClient.getAccessId());
        put(ENTERPRISE_ID, OnlineServiceClient.getEnterprisedId());
    }

    /**
     * Builds a new message from a JSON object by copying a fixed list of keys; keys not listed are
     * dropped. Every copied key is present afterwards: a missing string field becomes "" and a
     * missing number becomes 0, so getters return those values instead of null.
     */
    public static OnlineServiceMessage fromJson(JSONObject jsonObject) {
        OnlineServiceMessage message = new OnlineServiceMessage("");
        message.put(TYPE, jsonObject.optString(TYPE));
        message.put(OnlineServiceMessage.MAIN_UNIQUE_ID, jsonObject.optString(OnlineServiceMessage.MAIN_UNIQUE_ID));
        message.put(MESSAGE_EVENT, jsonObject.optString(MESSAGE_EVENT));
        message.put(UNIQUE_ID, jsonObject.optString(UNIQUE_ID));
        message.put(ENTERPRISE_ID, jsonObject.optInt(ENTERPRISE_ID));
        message.put(SENDER_TYPE, jsonObject.optInt(SENDER_TYPE));
        message.put(MESSAGE_TYPE, jsonObject.optInt(MESSAGE_TYPE));
        message.put(SEND_NAME, jsonObject.optString(SEND_NAME));
        message.put(SENDER, jsonObject.optString(SENDER));
        message.put(CNO, jsonObject.optString(CNO));

        message.put(CLIENT_NAME, jsonObject.optString(CLIENT_NAME));
        message.put(VISITOR_ID, jsonObject.optString(VISITOR_ID));
        message.put(VISITOR_NAME, jsonObject.optString(VISITOR_NAME));
        message.put(URL, jsonObject.optString(URL));
        message.put(CONTENT, jsonObject.optString(CONTENT));
        message.put(FILE_KEY, jsonObject.optString(FILE_KEY));
        message.put(FILE_NAME, jsonObject.optString(FILE_NAME));

        message.put(ROBOT_ID, jsonObject.optString(ROBOT_ID));
        message.put(ROBOT_NAME, jsonObject.optString(ROBOT_NAME));
        message.put(ROBOT_PROVIDER, jsonObject.optString(ROBOT_PROVIDER));
        // Copied as a string; getSendStatus still reads a numeric string such as "1" as 1 through
        // optInt coercion.
        message.put(SEND_STATUS, jsonObject.optString(SEND_STATUS));
        message.put(SENSITIVE_WORD, jsonObject.optString(SENSITIVE_WORD));
        message.put(FAIL_REASON, jsonObject.optString(FAIL_REASON));
        message.put(BOT_ANSWER_UNIQUEID, jsonObject.optString(BOT_ANSWER_UNIQUEID));
        message.put(BOT_FAQ_MATCH_LEVEL, jsonObject.optString(BOT_FAQ_MATCH_LEVEL));
        message.put(CREATE_TIME, jsonObject.optLong(CREATE_TIME));
        message.put(OnlineServiceMessage.ROBOT_AVATAR, jsonObject.optString(OnlineServiceMessage.ROBOT_AVATAR));

        message.put(OnlineServiceMessage.NICKNAME, jsonObject.optString(OnlineServiceMessage.NICKNAME));
        message.put(OnlineServiceMessage.ROBOT_NICKNAME, jsonObject.optString(OnlineServiceMessage.ROBOT_NICKNAME));
        message.put(BOT_ANSWER, jsonObject.optString(BOT_ANSWER));

        // A fresh random id on each call, so parsing the same JSON twice gives two messages with
        // different msgID values.
        message.put(MSG_ID, java.util.UUID.randomUUID().toString());

        // Writes the finished body into extra; without this, extra would stay empty because put
        // only touches the cached object.
        message.setExtra(message.getBody().toString());

        return message;
    }
}
