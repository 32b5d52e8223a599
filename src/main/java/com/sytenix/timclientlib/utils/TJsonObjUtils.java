/*
 * Converts JSON from the IM server into the client's model beans (messages, contacts, users,
 * groups, group members) and builds the short text summaries shown for session lists and push
 * notifications. parseJsonObjToTIMMessage reads the message envelope and sets the direction by
 * comparing the sender or receiver with the connected user id from TIMBaseManager. It then decodes
 * the nested content string and hands it to parseJsonStrToMessageContent, which builds the content
 * object for that type. The summary methods branch on the same type names ("text", "image",
 * "voice", "video", "customize"). Most parsers catch JSON errors and return null, an empty string
 * or a partly filled list instead of throwing; JsonToMap and mapToJson copy between JSONObject and
 * Map.
 */
package com.sytenix.timclientlib.utils;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.sytenix.timclientlib.common.http.THttpParameterUtils;
import com.sytenix.timclientlib.manager.TIMBaseManager;
import com.sytenix.timclientlib.model.bean.TIMContact;
import com.sytenix.timclientlib.model.bean.TIMGroup;
import com.sytenix.timclientlib.model.bean.TIMGroupMember;
import com.sytenix.timclientlib.model.bean.TIMMesageContent;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.bean.TIMUser;
import com.sytenix.timclientlib.model.message.CustomizeMessage;
import com.sytenix.timclientlib.model.message.ImageMessage;
import com.sytenix.timclientlib.model.message.PrivateMessage;
import com.sytenix.timclientlib.model.message.TextMessage;
import com.sytenix.timclientlib.model.message.UnSupportMessage;
import com.sytenix.timclientlib.model.message.VideoMessage;
import com.sytenix.timclientlib.model.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static helpers and constants, with no state of its own. Message parsing and at-detection
 * call TIMBaseManager.getInstance().getConnectOption().getUserId() directly, so a connect option
 * must already be set when they run.
 */
public class TJsonObjUtils {
    /**
     * The MESSAGE_HINT_* labels stand in for non-text content in session and push summaries.
     * MESSAGE_HINT_UN_SUPPORT is also the text given to UnSupportMessage.obtain for unknown
     * content types.
     */
    public static final String MESSAGE_HINT_UN_SUPPORT = "[未知的消息类型]";
    public static final String MESSAGE_HINT_CUSTOMIZE_FILE = "[文件]";
    public static final String MESSAGE_HINT_CUSTOMIZE = "[自定义消息]";
    public static final String MESSAGE_HINT_VIDEO_CALL = "[视频通话]";
    public static final String MESSAGE_HINT_AUDIO_CALL = "[语音通话]";
    public static final String MESSAGE_HINT_VIDEO = "[视频]";
    public static final String MESSAGE_HINT_VOICE = "[语音]";
    public static final String MESSAGE_HINT_IMAGE = "[图片]";

    /**
     * Any JSONException returns null for the whole message, including a "content" string that is
     * not a JSON object or a "msgFrom" that is not an int. String fields are copied only when
     * present and non-empty, so absent keys leave the bean's defaults.
     */
    public static TIMMessage parseJsonObjToTIMMessage(JSONObject json) {
        TIMMessage message = null;
        try {
            message = new TIMMessage();
            if (json.has("msgId")
                    && TStringUtils.isNotEmpty(json.getString("msgId"))) {
                message.setMsgId(json.getString("msgId"));
            }

            if (json.has("messageUUID")
                    && TStringUtils.isNotEmpty(json.getString("messageUUID"))) {
                message.setMessageUUID(json.getString("messageUUID"));
            }

            if (json.has("type")
                    && TStringUtils.isNotEmpty(json.getString("type"))) {
                message.setType(json.getString("type"));
            }

            if (json.has("senderId")
                    && TStringUtils.isNotEmpty(json.getString("senderId"))) {
                message.setSenderId(json.getString("senderId"));
            }

            // msgFrom is read before receiverId because the direction decision below depends on
            // it; when absent it stays at the bean's default.
            if (json.has("msgFrom")) {
                message.setMsgFrom(json.getInt("msgFrom"));
            }

            if (json.has("receiverId")
                    && TStringUtils.isNotEmpty(json.getString(("receiverId")))) {
                message.setReceiverId(json.getString("receiverId"));
                // With msgFrom 1 the receiver is compared with the current user (match gives 2,
                // otherwise 1); for any other msgFrom the sender is compared (match gives 1,
                // otherwise 2). Example: msgFrom 0, senderId "u1", current user "u1" gives
                // direction 1; msgFrom 1, receiverId "u1" gives 2.
                if (message.getMsgFrom() == 1) {
                    if (message.getReceiverId().equals(TIMBaseManager.getInstance().getConnectOption().getUserId())) {
                        message.setMessageDirection(2);
                    } else {
                        message.setMessageDirection(1);
                    }
                } else {
                    if (message.getSenderId().equals(TIMBaseManager.getInstance().getConnectOption().getUserId())) {
                        message.setMessageDirection(1);
                    } else {
                        message.setMessageDirection(2);
                    }
                }
            } else {
                // A missing or empty receiverId leaves the direction unset and is only logged; the
                // message is still returned.
                TLogUtils.i("查询到异常数据：" + json.toString());
            }

            if (json.has("sendTime")) {
                message.setSendTime(json.getLong("sendTime"));
            }

            // "content" holds a JSON-encoded string, not a nested object, so it is parsed a second
            // time here. The type passed on is read again from the JSON, not taken from the bean.
            if (json.has("content")
                    && TStringUtils.isNotEmpty(json.getString("content"))) {
                if (json.has("type")) {
                    TIMMesageContent content = parseJsonStrToMessageContent(
                            json.getString("type"),
                            new JSONObject(json.getString("content")));
                    if (content != null) {
                        // An UnSupportMessage result overrides the bean type with "unSupport". A
                        // null result, meaning the content parser hit its own JSON error, leaves
                        // the content unset but still returns the message.
                        if (content instanceof UnSupportMessage) {
                            message.setType("unSupport");
                        }
                        message.setContent(content);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return message;
    }

    /**
     * Prefers "messageType" over "type". Any missing key or bad inner JSON is caught and the
     * result stays "". For text, the inner object's own "content" is the summary: a content of
     * {"content":"hi"} gives "hi".
     */
    public static String getLastMessageDescBySessionJsonObj(JSONObject json) {
        String sessionDesc = "";
        try {
            String sessionType = json.has("messageType") ? json.getString("messageType") : json.getString("type");
            if (sessionType.equals("text")) {
                // 文本消息
                String dataStr = json.getString("content");
                JSONObject jsonObjectMessage = new JSONObject(dataStr);
                sessionDesc = jsonObjectMessage.getString("content");
            } else if (sessionType.equals("image")) {
                // 图片消息
                sessionDesc = MESSAGE_HINT_IMAGE;
            } else if (sessionType.equals("voice")) {
                // 语音消息
                sessionDesc = MESSAGE_HINT_VOICE;
            } else if (sessionType.equals("video")) {
                // 视频消息
                sessionDesc = MESSAGE_HINT_VIDEO;
            } else if (sessionType.equals("customize")) {
                // 自定义消息
                String dataStr = json.getString("content");
                JSONObject jsonObjectMessage = new JSONObject(dataStr);
                // template must equal the string exactly. For "tim-rtcMedia", onlyAudio true gives
                // the audio-call hint, false the video-call hint, and absent the generic customize
                // hint. A missing "body" throws here, so the method returns "".
                if (jsonObjectMessage.has("template")
                        && jsonObjectMessage.get("template").equals("tim-rtcMedia")) {
                    // 音视频消息模板
                    JSONObject jsonObjectMessageBody = jsonObjectMessage.getJSONObject("body");
                    if (jsonObjectMessageBody.has("onlyAudio")) {
                        sessionDesc = jsonObjectMessageBody.getBoolean("onlyAudio")
                                ? MESSAGE_HINT_AUDIO_CALL
                                : MESSAGE_HINT_VIDEO_CALL;
                    } else {
                        sessionDesc = MESSAGE_HINT_CUSTOMIZE;
                    }
                } else if (jsonObjectMessage.has("template")
                        && jsonObjectMessage.get("template").equals("tim-bmwReportFile")) {
                    // 文件消息模板
                    sessionDesc = MESSAGE_HINT_CUSTOMIZE_FILE;
                } else {
                    // 普通自定义消息
                    sessionDesc = MESSAGE_HINT_CUSTOMIZE;
                }
            } else {
                // 未知消息类型
                sessionDesc = MESSAGE_HINT_UN_SUPPORT;
            }
        } catch (JSONException e) {
            TLogUtils.e("parse sessionDesc error :" + e.toString());
        }

        return sessionDesc;
    }

    /**
     * Same mapping as the session summary, except that only "type" is read and a text message uses
     * the top-level "textContent" directly instead of decoding "content". A missing key yields "".
     */
    public static String getLastPushContentByJsonObj(JSONObject json) {
        String pushContent = "";
        try {
            String sessionType = json.getString("type");
            if (sessionType.equals("text")) {
                // 文本消息
                pushContent = json.getString("textContent");
            } else if (sessionType.equals("image")) {
                // 图片消息
                pushContent = MESSAGE_HINT_IMAGE;
            } else if (sessionType.equals("voice")) {
                // 语音消息
                pushContent = MESSAGE_HINT_VOICE;
            } else if (sessionType.equals("video")) {
                // 视频消息
                pushContent = MESSAGE_HINT_VIDEO;
            } else if (sessionType.equals("customize")) {
                // 自定义消息
                String dataStr = json.getString("content");
                JSONObject jsonObjectMessage = new JSONObject(dataStr);
                if (jsonObjectMessage.has("template")
                        && jsonObjectMessage.get("template").equals("tim-rtcMedia")) {
                    // 音视频消息模板
                    JSONObject jsonObjectMessageBody = jsonObjectMessage.getJSONObject("body");
                    if (jsonObjectMessageBody.has("onlyAudio")) {
                        pushContent = jsonObjectMessageBody.getBoolean("onlyAudio")
                                ? MESSAGE_HINT_AUDIO_CALL
                                : MESSAGE_HINT_VIDEO_CALL;
                    } else {
                        pushContent = MESSAGE_HINT_CUSTOMIZE;
                    }
                } else if (jsonObjectMessage.has("template")
                        && jsonObjectMessage.get("template").equals("tim-bmwReportFile")) {
                    // 文件消息模板
                    pushContent = MESSAGE_HINT_CUSTOMIZE_FILE;
                } else {
                    // 普通自定义消息
                    pushContent = MESSAGE_HINT_CUSTOMIZE;
                }
            } else {
                // 未知消息类型
                pushContent = MESSAGE_HINT_UN_SUPPORT;
            }
        } catch (JSONException e) {
            TLogUtils.e("parse sessionDesc error :" + e.toString());
        }

        return pushContent;
    }

    /**
     * type comes from the outer message, while json is the already decoded content object. Returns
     * null on any JSONException, which the caller treats as no content.
     */
    private static TIMMesageContent parseJsonStrToMessageContent(String type, JSONObject json) {
        TIMMesageContent message = null;
        try {
            // An object with no keys returns a bare anonymous content with no fields, whatever the
            // type. Because it is not an UnSupportMessage, the caller keeps the original type.
            if (!json.keys().hasNext()) {
                message = new TIMMesageContent() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {

                    }
                };
                return message;
            }

            // A "text" payload without "content" fails this test and matches no later branch, so
            // it falls through to UnSupportMessage.
            if (type.equals("text") && json.has("content")) {
                message = TextMessage.obtain(json.getString("content"));
                if (json.has("extra")) {
                    ((TextMessage) message).setExtra(json.getString("extra"));
                }
            } else if (type.equals("image")) {
                message = new ImageMessage();
                // Image sources are applied in order: thumbnailImage object (fileId turned into a
                // download URL), originImage object, then the plain-string forms used as URLs as
                // they are, then a "thumbImage" object. A later match overwrites an earlier one,
                // so thumbImage wins over thumbnailImage when both are present.
                if (json.has("thumbnailImage") && json.get("thumbnailImage") instanceof JSONObject) {
                    JSONObject thumbnailImageJson = json.getJSONObject("thumbnailImage");
                    ((ImageMessage) message).setThumbnailImage(Uri.parse(THttpParameterUtils
                            .getDownLoadFileUrlById(thumbnailImageJson.getString("fileId"))));
                }

                if (json.has("originImage") && json.get("originImage") instanceof JSONObject) {
                    JSONObject originImageJson = json.getJSONObject("originImage");
                    ((ImageMessage) message).setOriginImage(Uri.parse(THttpParameterUtils
                            .getDownLoadFileUrlById(originImageJson.getString("fileId"))));
                }

                if (json.has("thumbnailImage") && json.get("thumbnailImage") instanceof String) {
                    ((ImageMessage) message).setThumbnailImage(Uri.parse(json.getString("thumbnailImage")));
                }

                if (json.has("originImage") && json.get("originImage") instanceof String) {
                    ((ImageMessage) message).setOriginImage(Uri.parse(json.getString("originImage")));
                }

                if (json.has("thumbImage") && json.get("thumbImage") instanceof JSONObject) {
                    JSONObject thumbnailImageJson = json.getJSONObject("thumbImage");
                    ((ImageMessage) message).setThumbnailImage(Uri.parse(THttpParameterUtils
                            .getDownLoadFileUrlById(thumbnailImageJson.getString("fileId"))));
                }

                if (json.has("extra")) {
                    ((ImageMessage) message).setExtra(json.getString("extra"));
                }

            } else if (type.equals("video")) {
                message = new VideoMessage();
                // Object forms resolve "fileId" through the download URL helper; string forms are
                // parsed as URIs directly and, coming later, win if both shapes appear. width,
                // height and duration must be ints or the whole content fails.
                if (json.has("thumbnailImage") && json.get("thumbnailImage") instanceof JSONObject) {
                    JSONObject thumbnailImageJson = json.getJSONObject("thumbnailImage");
                    ((VideoMessage) message).setThumbnailImage(Uri.parse(THttpParameterUtils
                            .getDownLoadFileUrlById(thumbnailImageJson.getString("fileId"))));
                }

                if (json.has("video") && json.get("video") instanceof JSONObject) {
                    JSONObject videoJson = json.getJSONObject("video");
                    ((VideoMessage) message).setVideo(Uri
                            .parse(THttpParameterUtils.getDownLoadFileUrlById(videoJson.getString("fileId"))));
                }

                if (json.has("thumbnailImage") && json.get("thumbnailImage") instanceof String) {
                    ((VideoMessage) message).setThumbnailImage(Uri.parse(json.getString("thumbnailImage")));
                }

                if (json.has("video") && json.get("video") instanceof String) {
                    ((VideoMessage) message).setVideo(Uri.parse(json.getString("video")));
                }

                if (json.has("width")) {
                    ((VideoMessage) message).setWidth(json.getInt("width"));
                }

                if (json.has("height")) {
                    ((VideoMessage) message).setHeight(json.getInt("height"));
                }

                if (json.has("duration")) {
                    ((VideoMessage) message).setDuration(json.getInt("duration"));
                }

                if (json.has("extra")) {
                    ((VideoMessage) message).setExtra(json.getString("extra"));
                }
            } else if (type.equals("voice")) {
                message = new VoiceMessage();
                // The audio URI may be set from up to four sources, in order: audio object fileId,
                // top-level "fileId" string, "audio" string, and "audioUrl" passed through the
                // download URL helper. The last one present wins, so audioUrl has the highest
                // precedence.
                if (json.has("audio") && json.get("audio") instanceof JSONObject) {
                    JSONObject audioJson = json.getJSONObject("audio");
                    ((VoiceMessage) message).setAudio(Uri
                            .parse(THttpParameterUtils.getDownLoadFileUrlById(audioJson.getString("fileId"))));
                }

                if (json.has("fileId") && json.get("fileId") instanceof String) {
                    ((VoiceMessage) message).setAudio(
                            Uri.parse(THttpParameterUtils.getDownLoadFileUrlById(json.getString("fileId"))));
                }

                if (json.has("audio") && json.get("audio") instanceof String) {
                    ((VoiceMessage) message).setAudio(Uri.parse(json.getString("audio")));
                }

                if (json.has("duration")) {
                    ((VoiceMessage) message).setDuration(json.getInt("duration"));
                }

                if (json.has("size")) {
                    ((VoiceMessage) message).setSize(json.getInt("size"));
                }

                if (json.has("extra")) {
                    ((VoiceMessage) message).setExtra(json.getString("extra"));
                }

                if (json.has("audioUrl") && json.get("audioUrl") instanceof String) {
                    ((VoiceMessage) message).setAudio(
                            Uri.parse(THttpParameterUtils.getDownLoadFileUrlById(json.getString("audioUrl")))
                    );
                }

                // extra is set a second time with the same value, so the result matches a single
                // assignment.
                if (json.has("extra")) {
                    ((VoiceMessage) message).setExtra(json.getString("extra"));
                }
            } else if (type.equals("customize")) {
                message = new CustomizeMessage();
                if (json.has("template")) {
                    ((CustomizeMessage) message).setTemplate(json.getString("template"));
                }

                // body must be a JSON object or the content fails. The conversion is one level
                // deep, so nested objects and arrays stay as JSONObject or JSONArray values in the
                // map.
                if (json.has("body")) {
                    ((CustomizeMessage) message).setBody(JsonToMap(json.getJSONObject("body")));
                }

                if (json.has("extra")) {
                    ((CustomizeMessage) message).setExtra(json.getString("extra"));
                }
            } else if (type.equals("private")) {
                message = new PrivateMessage();
                // This "type" is the private payload's own field, separate from the outer message
                // type "private".
                if (json.has("type")) {
                    ((PrivateMessage) message).setType(json.getString("type"));
                }

                if (json.has("content")) {
                    ((PrivateMessage) message).setContent(json.getString("content"));
                }

                if (json.has("extra")) {
                    ((PrivateMessage) message).setExtra(json.getString("extra"));
                }
            } else {
                // Any other type keeps only "extra" and uses the unsupported hint as its text.
                message = UnSupportMessage.obtain(MESSAGE_HINT_UN_SUPPORT);
                if (json.has("extra")) {
                    ((UnSupportMessage) message).setExtra(json.getString("extra"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            TLogUtils.e("parse message content error :" + e.toString());
            return null;
        }

        return message;
    }

    /**
     * All ten fields are required. Any missing key or wrong type is caught and gives null, while a
     * null json gives null without logging. appId goes through String.valueOf, so numeric and
     * string ids both work.
     */
    public static TIMContact getTIMContactByJsonObj(JSONObject json) {
        TIMContact contact = null;
        if (json != null) {
            try {
                contact = new TIMContact(json.getInt("id"),
                        String.valueOf(json.get("appId")),
                        json.getString("userId"),
                        json.getString("contactUserId"),
                        json.getString("alias"),
                        json.getString("contactGroupId"),
                        json.getString("description"),
                        json.getString("createTime"),
                        json.getString("avatar"),
                        json.getInt("auth"));
                contact.setDisplayName(contact.getDisplayName());
            } catch (Exception e) {
                TLogUtils.e("getTIMContactByJsonObj error:" + e.toString());
                return null;
            }
        }

        return contact;
    }

    /**
     * The try wraps the whole loop, so a bad element ends parsing and keeps what came before it.
     * Example: three groups where the second lacks "avatar" give a one-element list. A null or
     * empty array gives an empty list.
     */
    public static List<TIMGroup> getTIMGroupListByJsonArray(JSONArray jsonArray) {
        List<TIMGroup> groupList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    TIMGroup group = new TIMGroup();
                    group.setId(object.getInt("id"));
                    group.setGroupId(object.getString("groupId"));
                    group.setName(object.getString("name"));
                    group.setOwnerUserId(object.getString("ownerUserId"));
                    group.setDescription(object.getString("description"));
                    group.setAvatar(object.getString("avatar"));
                    group.setCreateTime(object.getString("createTime"));
                    group.setLastUsedDate(object.getString("lastUsedDate"));
                    groupList.add(group);
                }
            } catch (Exception e) {
                TLogUtils.e("getTIMGroupListByJsonArray error:" + e.toString());
            }
        }

        return groupList;
    }

    /**
     * Only name and avatar are optional. accountId and appId accept numbers or strings through
     * String.valueOf, and createTime is read as a long here but as a string for contacts and
     * groups.
     */
    public static TIMUser parseJsonObjToTIMUser(JSONObject json) {
        TIMUser user = null;
        if (json != null) {
            try {
                user = new TIMUser();
                user.setId(json.getInt("id"));
                user.setAccountId(String.valueOf(json.get("accountId")));
                user.setAppId(String.valueOf(json.get("appId")));
                user.setUserId(json.getString("userId"));

                if (json.has("name")) {
                    user.setName(json.getString("name"));
                }

                if (json.has("avatar")) {
                    user.setAvatar(json.getString("avatar"));
                }
                user.setActive(json.getInt("active"));
                user.setType(json.getInt("type"));
                user.setAuth(json.getInt("auth"));
                user.setCreateTime(json.getLong("createTime"));
            } catch (JSONException e) {
                e.printStackTrace();
                TLogUtils.e(e.toString());
                return null;
            }
        }

        return user;
    }

    /**
     * Expects a wrapper whose "data" is an array; an absent or non-array value gives an empty
     * list. A null argument throws inside the try, is caught and also gives an empty list. A bad
     * member keeps only the members before it.
     */
    public static List<TIMGroupMember> parseJsonArrayToTIMGroupMemberList(JSONObject data) {
        List<TIMGroupMember> memberList = new ArrayList<>();
        try {
            if (data.has("data") && data
                    .get("data") instanceof JSONArray) {
                JSONArray jsonArray = data.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject memberJson = jsonArray.getJSONObject(i);
                    TIMGroupMember groupMember = new TIMGroupMember(memberJson.getInt("id"),
                            String.valueOf(memberJson.get("appId")),
                            memberJson.getString("groupId"),
                            memberJson.getString("userId"),
                            memberJson.getInt("index"),
                            memberJson.getString("alias"),
                            memberJson.getString("name"),
                            memberJson.getString("avatar"),
                            memberJson.getInt("type"),
                            memberJson.getInt("auth"),
                            memberJson.getString("description"),
                            memberJson.getLong("createTime"));

                    memberList.add(groupMember);
                }
            }
        } catch (Exception e) {
            TLogUtils.e(e.toString());
        }

        return memberList;
    }

    /**
     * atAll true returns true whatever atTo holds. Otherwise atTo is split on commas and matched
     * exactly against the current user id, with no trimming. Example: "a,b" with user "b" is true,
     * but "a, b" is false because of the space. The text "null" counts as no targets.
     */
    public static boolean isAtMessageByExtra(String extra) {
        // extra内容，例：extra : {"atAll":false,"atTo":"userId1,userId2"}。
        try {
            JSONObject jsonObject = new JSONObject(extra);
            if (jsonObject.has("atAll") && jsonObject.getBoolean("atAll")) {
                return true;
            } else if (jsonObject.has("atTo")) {
                String atUserIds = jsonObject.getString("atTo");
                if (!TextUtils.isEmpty(atUserIds) && !"null".equals(atUserIds)) {
                    List<String> atList = Arrays.asList(atUserIds.split(","));
                    return atList.contains(TIMBaseManager.getInstance().getConnectOption().getUserId());
                }
            }
        } catch (JSONException e) {
            TLogUtils.e("TextMessage", "JSONException " + e.getMessage());
        }

        return false;
    }

    /**
     * Copies one level of keys. A key whose lookup fails is stored with a null value instead of
     * being skipped, and JSONObject.NULL values are kept as they are.
     */
    public static Map<String, Object> JsonToMap(JSONObject json) {
        Map<String, Object> retMap = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = null;
            try {
                value = json.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            retMap.put(key, value);
        }
        return retMap;
    }

    /**
     * Same fields and rules as the list parser, but for one object. Any failure, including a null
     * argument, returns null without logging.
     */
    public static TIMGroupMember getTIMGroupMemberByJsonObject(JSONObject object) {
        TIMGroupMember groupMember = null;
        try {
            groupMember = new TIMGroupMember(object.getInt("id"),
                    String.valueOf(object.get("appId")),
                    object.getString("groupId"),
                    object.getString("userId"),
                    object.getInt("index"),
                    object.getString("alias"),
                    object.getString("name"),
                    object.getString("avatar"),
                    object.getInt("type"),
                    object.getInt("auth"),
                    object.getString("description"),
                    object.getLong("createTime"));
        } catch (Exception e) {
            groupMember = null;
        }

        return groupMember;
    }

    /**
     * Entries are put in the map's iteration order. If put throws (for example on a NaN double),
     * the error is logged and the partly filled object is returned. A null map gives an empty
     * object.
     */
    public static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            for (String key : map.keySet()) {
                json.put(key, map.get(key));
            }
        }catch (Exception e) {
            TLogUtils.e(e.toString());
        }

        return json;
    }

    /**
     * Same required fields as getTIMGroupListByJsonArray, but any JSONException returns null
     * instead of a partial result.
     */
    public static TIMGroup parseJsonObjToTIMGroup(JSONObject json){
        TIMGroup group = new TIMGroup();
        try{
            group.setId(json.getInt("id"));
            group.setGroupId(json.getString("groupId"));
            group.setName(json.getString("name"));
            group.setOwnerUserId(json.getString("ownerUserId"));
            group.setDescription(json.getString("description"));
            group.setAvatar(json.getString("avatar"));
            group.setCreateTime(json.getString("createTime"));
            group.setLastUsedDate(json.getString("lastUsedDate"));
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }

        return group;
    }
}
