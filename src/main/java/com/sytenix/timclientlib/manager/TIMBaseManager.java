/*
 * Process-wide singleton that holds the SDK's init and connect options and its listeners, logs a
 * user in over HTTP, starts the MQTT session and logs out again. init must run before connect,
 * disconnect or updateDeviceToken, because each request builds its URL from the stored init
 * option's API URL. connect checks its input, then requestApiLogin posts the signed options. On
 * result 0 it stores the connect option, takes the subscribe topics and one publish topic from the
 * response, and hands them with the mqtt block to TIMMqttManager. Login failures go back through
 * one shared callback, which retries a few times before it reports. Logout clears pending messages
 * and closes MQTT whatever the server answers.
 */
package com.sytenix.timclientlib.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sytenix.timclientlib.callback.TConnectResultCallback;
import com.sytenix.timclientlib.callback.TOperationCallback;
import com.sytenix.timclientlib.common.constans.TUrlConstants;
import com.sytenix.timclientlib.common.enums.TResultCode;
import com.sytenix.timclientlib.common.http.TCallBackUtil;
import com.sytenix.timclientlib.common.http.THttpParameterUtils;
import com.sytenix.timclientlib.common.http.TOkhttpUtil;
import com.sytenix.timclientlib.listener.TIMConnectStatusListener;
import com.sytenix.timclientlib.listener.TIMDisconnectListener;
import com.sytenix.timclientlib.listener.TIMNotifyEventListener;
import com.sytenix.timclientlib.listener.TIMReceiveMessageListener;
import com.sytenix.timclientlib.model.options.TIMConnectOption;
import com.sytenix.timclientlib.model.options.TIMInitOption;
import com.sytenix.timclientlib.utils.TCommonUtils;
import com.sytenix.timclientlib.utils.THashUtils;
import com.sytenix.timclientlib.utils.TLogUtils;
import com.sytenix.timclientlib.utils.TNetWorkUtil;
import com.sytenix.timclientlib.utils.TOperatorLog;
import com.sytenix.timclientlib.utils.TStringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class TIMBaseManager {

    /**
     * Set by init; connect's network check and request signing read it through getContext.
     */
    private Context mContext;

    /**
     * Set only after a login response with result 0, so it is null until the first such login; no
     * method here clears it. checkUserParametersStatus, checkLoginStatus and disconnect all test
     * it.
     */
    private TIMConnectOption mConnectOption;

    private TIMInitOption mInitOption;

    /**
     * Becomes true on the first init so the logger is set up only once; later init calls still
     * replace the context and the init option.
     */
    private boolean mInitStatus = false;

    /**
     * This class only stores the listeners and hands them out through getters; it never invokes
     * them itself.
     */
    private TIMReceiveMessageListener sReceiveMessageListener;

    private TIMNotifyEventListener sNotifyEventListener;

    private TIMConnectStatusListener sConnectStatusListener;

    /**
     * The wrapper callback built by the latest connect. Retries pass this same instance, so the
     * failure counter and the caller's callback carry across attempts.
     */
    private TConnectResultCallback resultCallback;

    /**
     * Count of failed login attempts for the current connect. It is reset when connect starts, on
     * success, and once the error has been reported.
     */
    private int reConnect = 0;

    public interface OnReceiveMqttMessageListener {
        void onReceived(String result);
    }

    public void init(Context context, TIMInitOption timInitOption) {
        TLogUtils.i("init initOption:" + TStringUtils.getObjectToMapObject(timInitOption).toString());
        this.mContext = context;
        this.mInitOption = timInitOption;


        // Only the first init sets up logging, so a later init with a different isDebug does not
        // change the log switch.
        if (!mInitStatus) {
            initTLog();
        }
        mInitStatus = true;
    }

    /**
     * Defaults isPubOnLine to true, so a successful login goes on to open the MQTT connection.
     */
    public void connect(TIMConnectOption timConnectOption, TConnectResultCallback tConnectResultCallback) {
        connect(timConnectOption, true, tConnectResultCallback);
    }

    public void connect(final TIMConnectOption timConnectOption, boolean isPubOnLine, final TConnectResultCallback tConnectResultCallback) {
        // The required fields are checked in the order appId, accessToken, userId. The first empty
        // one is reported as INVALID_PARAMETER with its name put into the description, and no
        // request is sent.
        if (TStringUtils.isEmpty(timConnectOption.getAppId())) {
            tConnectResultCallback.onErrorHandler(TResultCode.INVALID_PARAMETER.getCode()
                    , String.format(TResultCode.INVALID_PARAMETER.getDescription(), "appId"));

            return;
        }
        if (TStringUtils.isEmpty(timConnectOption.getAccessToken())) {
            tConnectResultCallback.onErrorHandler(TResultCode.INVALID_PARAMETER.getCode()
                    , String.format(TResultCode.INVALID_PARAMETER.getDescription(), "accessToken"));
            return;
        }
        if (TStringUtils.isEmpty(timConnectOption.getUserId())) {
            tConnectResultCallback.onErrorHandler(TResultCode.INVALID_PARAMETER.getCode()
                    , String.format(TResultCode.INVALID_PARAMETER.getDescription(), "userId"));
            return;
        }

        // Reads the context that init stored. The check runs before any request, so an offline
        // device fails at once without retries.
        if (!TNetWorkUtil.isNetworkConnected(TIMBaseManager.getInstance().getContext())) {
            tConnectResultCallback.onErrorHandler(TResultCode.FAILED.getCode()
                    , String.format(TResultCode.FAILED.getDescription(), "网络异常"));
            return;
        }

        TLogUtils.i("connect connectOption: appId=" + timConnectOption.getAppId()
                + ", userId=" + timConnectOption.getUserId());
        // Resetting here gives a fresh retry budget even if an earlier connect stopped partway.
        reConnect = 0;
        final boolean finalIsPubOnLine = isPubOnLine;
        // The wrapper is stored in resultCallback before the request is sent, so the retry branch
        // can pass the same object again.
        requestApiLogin(timConnectOption, finalIsPubOnLine, resultCallback = new TConnectResultCallback() {
            @Override
            public void onSuccess(String result) {
                tConnectResultCallback.onSuccessHandler(result);
                reConnect = 0;
            }

            @Override
            public void onError(int errorCode, String description) {
                // Retry the login up to three times before reporting the error
                reConnect++;
                // Worked count: the first three failures make reConnect 1, 2 and 3, and each sends
                // another request. The fourth makes it 4 and the error goes to the caller, so at
                // most four login requests run.
                if (reConnect > 3) {
                    tConnectResultCallback.onErrorHandler(errorCode, description);
                    reConnect = 0;
                } else {
                    // Stamps the option with the current time before it is signed and sent again.
                    timConnectOption.setTag("TIM_KEY_TIME_MILLIS", String.valueOf(System.currentTimeMillis()));
                    TLogUtils.i("start reconnect : appId=" + timConnectOption.getAppId()
                            + ", userId=" + timConnectOption.getUserId());
                    // Retries pass on the caller's isPubOnLine.
                    requestApiLogin(timConnectOption, finalIsPubOnLine, resultCallback);
                }
            }
        });
    }

    /**
     * When no user is stored there is nothing to log out, so the listener succeeds at once, with
     * no request and no MQTT disconnect.
     */
    public void disconnect(boolean isReceivePush, final TIMDisconnectListener tIMDisconnectListener) {
        if (TIMBaseManager.getInstance().getConnectOption() != null
                && !TStringUtils.isEmpty(TIMBaseManager.getInstance().getConnectOption().getUserId())) {
            requestApiLoginOut(isReceivePush, tIMDisconnectListener);
        } else {
            if (tIMDisconnectListener != null) {
                tIMDisconnectListener.onSuccess();
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    public TIMInitOption getInitOption() {
        return mInitOption;
    }

    public TIMConnectOption getConnectOption() {
        return mConnectOption;
    }

    public void setReceiveMessageListener(TIMReceiveMessageListener timReceiveMessageListener) {
        this.sReceiveMessageListener = timReceiveMessageListener;
    }

    public TIMReceiveMessageListener getsReceiveMessageListener() {
        return sReceiveMessageListener;
    }

    public void setTIMNotifyEventListener(TIMNotifyEventListener timNotifyEventListener) {
        this.sNotifyEventListener = timNotifyEventListener;
    }

    public TIMNotifyEventListener getNotifyEventListener() {
        return sNotifyEventListener;
    }

    public void setTIMConnectStatusListener(TIMConnectStatusListener timConnectStatusListener) {
        this.sConnectStatusListener = timConnectStatusListener;
    }

    public TIMConnectStatusListener getConnectStatusListener() {
        return sConnectStatusListener;
    }

    /**
     * Posts the token to the device-update endpoint; init must have run, because the URL comes
     * from the init option.
     */
    public void updateDeviceToken(String deviceToken, TOperationCallback tOperationCallback) {
        requestApiUpdateDeviceToken(deviceToken, tOperationCallback);
    }

    private void initTLog() {
        // The log switch follows the init option's isDebug flag, so mInitOption must be set, which
        // init does before it calls this.
        new TLogUtils.Builder()
                .setGlobalTag("---TIMSDK---")
                .setContext(mContext)
                .setLogSwitch(mInitOption.isDebug());
    }

    /**
     * True once a login with result 0 has stored an option that has both appId and userId. It does
     * not look at the MQTT state.
     */
    public boolean checkUserParametersStatus() {
        return TIMBaseManager.getInstance().getConnectOption() != null
                && !TStringUtils.isEmpty(TIMBaseManager.getInstance().getConnectOption().getAppId())
                && !TStringUtils.isEmpty(TIMBaseManager.getInstance().getConnectOption().getUserId());
    }

    /**
     * Stricter than checkUserParametersStatus: it also needs TIMMqttManager to report a live
     * connection and init to have run.
     */
    public boolean checkLoginStatus() {
        if (TIMMqttManager.getInstance().isConnectStatus()) {
            if (mConnectOption != null && mInitOption != null
                    && TStringUtils.isNotEmpty(mConnectOption.getUserId())) {
                return true;
            }
        }
        return false;
    }

    private void requestApiUpdateDeviceToken(final String deviceToken, final TOperationCallback tOperationCallback) {
        // generatorSignature gets no extra map here; deviceToken is put into the map it returns
        // afterwards.
        Map<String, String> parameters = THttpParameterUtils.generatorSignature(getContext(), null);
        parameters.put("deviceToken", deviceToken);
        TOkhttpUtil.okHttpPost(mInitOption.getApiUrl() + TUrlConstants.DEVICE_UPDATE, parameters, new TCallBackUtil.TCallBackJSONObject() {
            @Override
            public void onFailure(Call call, Exception e) {
                tOperationCallback.onErrorHandler(
                        TResultCode.FAILED.getCode()
                        , String.format(TResultCode.FAILED.getDescription(), e.toString()));
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    TLogUtils.i("requestApiUpdateDeviceToken:\n" + jsonObject.toString());
                    // A result of 0 means success; any other value reports the server's
                    // description text. A missing result or description key goes to the
                    // JSONException branch.
                    if (jsonObject.getInt("result") == 0) {
                        tOperationCallback.onSuccessHandler();
                    } else {
                        tOperationCallback.onErrorHandler(
                                TResultCode.FAILED.getCode()
                                , String.format(TResultCode.FAILED.getDescription(), jsonObject.getString("description")));
                    }
                } catch (JSONException e) {
                    tOperationCallback.onErrorHandler(
                            TResultCode.FAILED.getCode()
                            , String.format(TResultCode.FAILED.getDescription(), e.toString()));
                    TLogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Defaults isPubOnLine to true.
     */
    private void requestApiLogin(final TIMConnectOption timConnectOption, final TConnectResultCallback tConnectResultCallback) {
        requestApiLogin(timConnectOption, true, tConnectResultCallback);
    }

    private void requestApiLogin(final TIMConnectOption timConnectOption, boolean isPubOnLine, final TConnectResultCallback tConnectResultCallback) {
        // The request parameters are built from the option's fields, which are passed both as a
        // map and as the option itself.
        Map<String, String> parameters = THttpParameterUtils.generatorSignature(getContext(), TStringUtils.getObjectToMap(timConnectOption), timConnectOption);
        TOkhttpUtil.okHttpPost(mInitOption.getApiUrl() + TUrlConstants.USER_LOGIN, parameters, new TCallBackUtil.TCallBackJSONObject() {
            @Override
            public void onFailure(Call call, Exception e) {
                tConnectResultCallback.onErrorHandler(
                        TResultCode.FAILED.getCode()
                        , String.format(TResultCode.FAILED.getDescription(), e.toString()));
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                // A null body is reported through onErrorHandler as a failure, the same way as a
                // network error.
                if (jsonObject == null) {
                    TLogUtils.i("requestApiLogin:\n, 返回 jsonObject == null");
                    tConnectResultCallback.onErrorHandler(
                            TResultCode.FAILED.getCode()
                            , String.format(TResultCode.FAILED.getDescription(), "jsonObject == null"));
                } else {
                    try {
                        TLogUtils.i("requestApiLogin:\n" + jsonObject.toString());
                        if (jsonObject.getInt("result") == 0) {
                            // Stored before the topic step because getRandPublishTopic reads the
                            // user id through getConnectOption; on a first login that would
                            // otherwise be null.
                            mConnectOption = timConnectOption;

                            String[] topics = getSubTopics(jsonObject);
                            String publishTopic = getRandPublishTopic(jsonObject);
                            // A missing data.mqtt object throws JSONException, which the catch
                            // below reports.
                            JSONObject mqtt = jsonObject.getJSONObject("data").getJSONObject("mqtt");

                            // topics is null when getSubTopics hit a JSON error, and publishTopic
                            // is empty when no gateway topic came back. Either case is reported as
                            // a subscription failure.
                            if (topics != null && topics.length > 0 && TStringUtils.isNotEmpty(publishTopic)) {
                                // With isPubOnLine false, the raw response goes straight to
                                // onSuccess and no MQTT connection is opened. connectMqtt accepts
                                // text of the same shape.
                                if (isPubOnLine) {
                                    // The callback is handed to TIMMqttManager, so this method
                                    // reports nothing itself on this path.
                                    TIMMqttManager.getInstance().initMqtt(topics
                                            , publishTopic
                                            , mqtt
                                            , tConnectResultCallback);
                                } else {
                                    if (tConnectResultCallback != null) {
                                        tConnectResultCallback.onSuccess(jsonObject.toString());
                                    }
                                }
                            } else {
                                tConnectResultCallback.onErrorHandler(
                                        TResultCode.FAILED.getCode()
                                        , String.format(TResultCode.FAILED.getDescription(), "订阅失败"));
                            }
                            // Runs for every response with result 0, including the
                            // subscription-failure branch.
                            TIMMessageDistributionManager.getInstance().initCommonParameters();
                        } else {
                            tConnectResultCallback.onErrorHandler(
                                    TResultCode.FAILED.getCode()
                                    , String.format(TResultCode.FAILED.getDescription(), jsonObject.getString("description")));
                        }
                    } catch (JSONException e) {
                        tConnectResultCallback.onErrorHandler(
                                TResultCode.FAILED.getCode()
                                , String.format(TResultCode.FAILED.getDescription(), e.toString()));
                        TLogUtils.e(e.toString());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens MQTT from a stored login response without a new HTTP login. It still needs a stored
     * connect option, because choosing the publish topic reads its user id.
     */
    public void connectMqtt(final String resultString, final TConnectResultCallback tConnectResultCallback) {
        if (TextUtils.isEmpty(resultString)) {
            if (tConnectResultCallback != null) {
                tConnectResultCallback.onErrorHandler(
                        TResultCode.FAILED.getCode()
                        , String.format(TResultCode.FAILED.getDescription(), "连接信息不正确"));
            }
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(resultString);
            String[] topics = getSubTopics(jsonObject);
            String publishTopic = getRandPublishTopic(jsonObject);
            JSONObject mqtt = jsonObject.getJSONObject("data").getJSONObject("mqtt");
            // If the response had a non-zero result, getSubTopics returns null and topics.length
            // throws; the general catch below reports that as a parse error.
            if (topics.length > 0 && TStringUtils.isNotEmpty(publishTopic)) {
                TIMMqttManager.getInstance().initMqtt(topics, publishTopic, mqtt, tConnectResultCallback);
            } else {
                if (tConnectResultCallback != null) {
                    tConnectResultCallback.onErrorHandler(
                            TResultCode.FAILED.getCode()
                            , String.format(TResultCode.FAILED.getDescription(), "订阅失败"));
                }
            }
        } catch (Exception e) {
            if (tConnectResultCallback != null) {
                tConnectResultCallback.onErrorHandler(
                        TResultCode.FAILED.getCode()
                        , String.format(TResultCode.FAILED.getDescription(), "连接信息解析异常"));
            }
        }
    }

    private void requestApiLoginOut(final boolean isReceivePush, final TIMDisconnectListener tIMDisconnectListener) {
        Map<String, String> parameters = new HashMap<>();
        // The flag is sent as the text true or false.
        parameters.put("isReceivePush", String.valueOf(isReceivePush));
        // The return value of this overload is ignored; only the entries it adds to parameters are
        // sent.
        THttpParameterUtils.generatorSignature(parameters);
        String url = mInitOption.getApiUrl() + TUrlConstants.USER_LOGIN_OUT;
        // Records the logout request with the current connect option before it is sent.
        TOperatorLog.upload(TIMBaseManager.getInstance().getConnectOption(), "OPERATION_DISCONNECT"
                , "请求接口", null, url, parameters);
        TOkhttpUtil.okHttpPost(url, parameters, new TCallBackUtil.TCallBackJSONObject() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both failure and response clear unsent messages and close MQTT first, so the
                // client is offline locally whatever the server did. Only the listener call
                // differs.
                TIMMessageManager.getInstance().clearUnSendMessageAndListener();
                TLogUtils.e("下线失败:" + e.toString());
                TIMMqttManager.getInstance().disconnectMqtt();
                if (tIMDisconnectListener != null) {
                    tIMDisconnectListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                // Any parsed response counts as success; the result field is not checked here.
                TIMMessageManager.getInstance().clearUnSendMessageAndListener();
                TLogUtils.i("下线成功:" + jsonObject.toString());
                TIMMqttManager.getInstance().disconnectMqtt();
                if (tIMDisconnectListener != null) {
                    tIMDisconnectListener.onSuccess();
                }
            }
        });
    }

    /**
     * Returns null when result is non-zero or the JSON is malformed, and an empty array when
     * subTopics is empty. For example, subTopics holding "a" and "b" gives a two-element array in
     * the same order.
     */
    private String[] getSubTopics(JSONObject jsonObject) {
        String[] topics = null;
        try {
            if (jsonObject.getInt("result") == 0) {
                JSONArray topicArray = jsonObject.getJSONObject("data").getJSONArray("subTopics");
                topics = new String[topicArray.length()];
                for (int i = 0; i < topicArray.length(); i++) {
                    topics[i] = topicArray.getString(i);
                }
            }
        } catch (JSONException e) {
            TLogUtils.e(e.toString());
        }
        return topics;
    }

    /**
     * Loads every pubTopics entry into THashUtils, then asks it for the gateway topic for the
     * connected user id. Returns an empty string on a non-zero result or a JSON error.
     */
    private String getRandPublishTopic(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("result") == 0) {
                JSONArray topicArray = jsonObject.getJSONObject("data").getJSONArray("pubTopics");
                String[] pubTopics = new String[topicArray.length()];
                for (int i = 0; i < topicArray.length(); i++) {
                    pubTopics[i] = (String) topicArray.get(i);
                }
                THashUtils.initGateWayServer(pubTopics);
                // Needs mConnectOption to be set. Otherwise getConnectOption() is null and this
                // throws NullPointerException, which the JSONException catch does not handle.
                return THashUtils.getGateWayServer(getConnectOption().getUserId());
            }
        } catch (JSONException e) {
            TLogUtils.e(e.toString());
        }
        return "";
    }

    /**
     * Rewrites only URIs whose text starts with http and that carry a non-empty fileId query
     * value. One that holds fileId=abc becomes the download URL built for abc. Null URIs, local
     * URIs and URIs without fileId come back unchanged.
     */
    public Uri updateFileUri(Uri originUri) {
        if (originUri != null) {
            String url = originUri.toString();
            if (url.startsWith("http")) {
                String fileId = TCommonUtils.getUrlValueByName(url, "fileId");
                if (TStringUtils.isNotEmpty(fileId)) {
                    originUri = Uri.parse(THttpParameterUtils.getDownLoadFileUrlById(fileId));
                }
            }
        }
        return originUri;
    }

    /**
     * The single instance is created when SingletonHolder is first loaded, which happens on the
     * first getInstance call.
     */
    public static TIMBaseManager getInstance() {
        return SingletonHolder.sInstance;
    }

    static class SingletonHolder {
        static TIMBaseManager sInstance = new TIMBaseManager();
    }

}
