/*
 * Calls the service's HTTP endpoints under Api.BASE_URL and turns the JSON replies into model
 * objects for listeners. Each method checks its input first and reports a bad argument without
 * sending a request. Otherwise it signs the request with HttpParameterUtils, sends it through
 * TOkhttpUtil, and delivers the parsed result or the failure asynchronously. getSetting has no
 * listener and depends on the access id held by OnlineServiceClient.
 */
package com.sytenix.oslib.manager;

import android.text.TextUtils;

import com.sytenix.oslib.Api;
import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.GetTokenListener;
import com.sytenix.oslib.listener.OnlineMessageHistoryCallback;
import com.sytenix.oslib.listener.VisitorReadyListener;
import com.sytenix.oslib.model.bean.OnlineSetting;
import com.sytenix.oslib.model.bean.SessionInfo;
import com.sytenix.oslib.model.bean.TokenInfo;
import com.sytenix.oslib.model.bean.UserInfo;
import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.oslib.model.message.content.OnlineServiceMessage;
import com.sytenix.oslib.utils.HttpParameterUtils;
import com.sytenix.timclientlib.common.http.TOkhttpUtil;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.utils.TStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class OnlineManager {

    private static final String ACCESS_ID = "accessId";
    private static final String VISITOR_ID = "visitorId";
    private static final String LAST_TIME = "lastTime";
    private static final String LIMIT = "limit";

    /**
     * A null or empty visitorId fails at once with a RuntimeException; otherwise the reply is
     * parsed by TokenInfo.fromJson.
     */
    public static void getToken(final String visitorId, final GetTokenListener listener) {

        if (TStringUtils.isEmpty(visitorId)) {
            listener.onError(new RuntimeException("register user is null"));
            return;
        }

        // The signature parameters are generated into the map first, and visitorId is added to
        // that same map afterwards.
        Map<String, String> params = HttpParameterUtils.generatorSignature(new HashMap<String, String>());
        params.put(VISITOR_ID, visitorId);

        String url = Api.BASE_URL + "/api/app/visitor/access_token";

        TOkhttpUtil.okHttpGet(url, params, new HttpParameterUtils.OnlineCallBackJSONObject() {
            @Override
            public void onSuccess(JSONObject response, Boolean isCahche) {
                listener.onSuccess(TokenInfo.fromJson(response));
            }

            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError(e);
            }
        });

    }

    public static void visitorReady(final UserInfo info, final VisitorReadyListener listener) {
        if (TStringUtils.isEmpty(info.getVisitorId())) {
            listener.onError(new RuntimeException("user id is null or empty"));
            return;
        }

        // This overload returns the signature as a query string placed after '?', while the user
        // info travels as the JSON body.
        String s = HttpParameterUtils.generatorSignature();

        TOkhttpUtil.okHttpPostJson(Api.BASE_URL + "/api/app/visitor/visitor_ready?" + s, info.toJson().toString(), new HttpParameterUtils.OnlineCallBackJSONObject() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError(e);
            }

            @Override
            public void onSuccess(JSONObject object, Boolean isCahche) {
                listener.onReady(SessionInfo.fromJson(object));
            }

        });

    }

    /**
     * 获取 历史消息
     *
     * @param targetId 访客id
     * @param lastTime 上一个消息的消息发送时间,获取更早消息时使用（注:滚动分页获取历史消息传入消息时间,切勿传入系统时间）
     * @param limit    要获取的消息数
     * @param callback 回调
     */
    public static void historyMessage(String targetId,
                                      long lastTime,
                                      int limit,
                                      final OnlineMessageHistoryCallback callback) {

        // Both checks report code -1 before any request is sent, and a limit of 0 or below is
        // rejected.
        if (TextUtils.isEmpty(targetId)) {
            callback.onError(-1, "visitor id is empty");
            return;
        }

        if (limit <= 0) {
            callback.onError(-1, "limit must > 0");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params = HttpParameterUtils.generatorSignature(params);
        params.put(VISITOR_ID, targetId);
        params.put(LAST_TIME, String.valueOf(lastTime));
        params.put(LIMIT, String.valueOf(limit));


        String url = Api.BASE_URL + "/api/app/chat_record/list";

        TOkhttpUtil.okHttpGet(url, params, new HttpParameterUtils.OnlineArrCallBackJSONObject() {
            @Override
            public void onSuccess(JSONArray array, Boolean isCache) {

                List<OnlineMessage> messages = new ArrayList<>();

                if (array != null && array.length() > 0) {
                    JSONObject jsonObject;
                    // Walks the array from last to first, so the list comes out in the reverse of
                    // the server's order.
                    for (int i = array.length() - 1; i >= 0; i--) {
                        try {
                            // An element that is not a JSON object throws JSONException and is
                            // skipped, so the list can be shorter than the array.
                            jsonObject = array.getJSONObject(i);
                            // senderType 2 maps to direct 1, and any other value maps to 2. For
                            // direct 1 the fifth constructor argument is visitorId and the sixth
                            // is sender; direct 2 swaps them. Example: senderType 1 gives direct
                            // 2, with sender fifth and visitorId sixth.
                            int direct = jsonObject.optInt("senderType") == 2 ? 1 : 2;
                            // uniqueId fills both of the first two arguments, and every record is
                            // built with type "text" while OnlineServiceMessage.fromJson parses
                            // the content from the same object.
                            TIMMessage message = new TIMMessage(
                                    jsonObject.optString("uniqueId"),
                                    jsonObject.optString("uniqueId"),
                                    "text",
                                    OnlineServiceMessage.fromJson(jsonObject),
                                    direct == 1 ? jsonObject.optString("visitorId") : jsonObject.optString("sender"),
                                    direct == 2 ? jsonObject.optString("visitorId") : jsonObject.optString("sender"),
                                    3,
                                    1,
                                    jsonObject.optLong("createTime"),
                                    direct);
                            messages.add(new OnlineMessage(message));
                        } catch (JSONException e) {
                        }
                    }
                }
                // An empty or null array still reaches onSuccess, as an empty list.
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    // Transport failures are reported as code -1 with the exception's message.
                    callback.onError(-1, e.getMessage());
                }
            }
        });
    }

    /**
     * Returns silently when no access id is set. The return value of OnlineSetting.fromJson is
     * discarded, and a failed request is ignored.
     */
    public static void getSetting() {
        if (TStringUtils.isEmpty(OnlineServiceClient.getAccessId())) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params = HttpParameterUtils.generatorSignature(params);
        params.put(ACCESS_ID, OnlineServiceClient.getAccessId());
        String url = Api.BASE_URL + "/api/app/setting";

        TOkhttpUtil.okHttpGet(url, params, new HttpParameterUtils.OnlineCallBackJSONObject() {
            @Override
            public void onSuccess(JSONObject response, Boolean isCache) {
                OnlineSetting.fromJson(response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

}
