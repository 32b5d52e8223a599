/*
 * Acts as the static entry point of the online customer-service library, and every caller shares
 * its static fields. init stores credentials and URLs and starts TIMClient. getToken fetches a
 * token and caches the visitor as currentUserInfo. connect opens the MQTT link with that token,
 * and visitorReady opens a session that is kept in currentSessionInfo. The calls therefore have an
 * order: connect, history queries, uploads and the no-argument visitorReady read currentUserInfo,
 * and each returns early or reports an error while it is null. The routing sendMessage sends text
 * and control messages straight through TIMClient, and hands image, voice, file and video content
 * to upload helpers.
 */
package com.sytenix.oslib;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sytenix.oslib.common.OnlineMessageType;
import com.sytenix.oslib.config.OnlineInitOption;
import com.sytenix.oslib.listener.AuthenticationListener;
import com.sytenix.oslib.listener.GetOnlineClientInfoListener;
import com.sytenix.oslib.listener.GetTokenListener;
import com.sytenix.oslib.listener.OnlineConnectResultCallback;
import com.sytenix.oslib.listener.OnlineConnectStatusListener;
import com.sytenix.oslib.listener.OnlineDisconnectListener;
import com.sytenix.oslib.listener.OnlineEventListener;
import com.sytenix.oslib.listener.OnlineMessageHistoryCallback;
import com.sytenix.oslib.listener.OnlineMessageListener;
import com.sytenix.oslib.listener.OnlineSendMessageCallback;
import com.sytenix.oslib.listener.SendResourceListener;
import com.sytenix.oslib.listener.VisitorReadyListener;
import com.sytenix.oslib.listener.impl.SendResourceListenerImpl;
import com.sytenix.oslib.manager.OnlineConnectManager;
import com.sytenix.oslib.manager.OnlineManager;
import com.sytenix.oslib.manager.OnlineMessageManager;
import com.sytenix.oslib.manager.OnlineResourceManager;
import com.sytenix.oslib.manager.OnlineSessionManager;
import com.sytenix.oslib.model.bean.SessionInfo;
import com.sytenix.oslib.model.bean.TokenInfo;
import com.sytenix.oslib.model.bean.UserInfo;
import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.oslib.model.message.content.ChatCloseMessage;
import com.sytenix.oslib.model.message.content.ChatLeaveQueueMessage;
import com.sytenix.oslib.model.message.content.ChatOfflineMessage;
import com.sytenix.oslib.model.message.content.ChatOnlineMessage;
import com.sytenix.oslib.model.message.content.FileMessage;
import com.sytenix.oslib.model.message.content.ImageMessage;
import com.sytenix.oslib.model.message.content.OnlineServiceMessage;
import com.sytenix.oslib.model.message.content.VideoMessage;
import com.sytenix.oslib.model.message.content.VoiceMessage;
import com.sytenix.oslib.utils.ConnectHelper;
import com.sytenix.spanhtml.JsoupUtil;
import com.sytenix.timclientlib.TIMClient;
import com.sytenix.timclientlib.callback.TConnectResultCallback;
import com.sytenix.timclientlib.callback.TSendMessageCallback;
import com.sytenix.timclientlib.manager.TIMMqttManager;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.model.message.TextMessage;
import com.sytenix.timclientlib.model.options.TIMConnectOption;
import com.sytenix.timclientlib.model.options.TIMInitOption;
import com.sytenix.timclientlib.model.options.TIMMessageSendOption;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @Package com.sytenix.oslib
 * @ClassName OnlineServiceClient
 * @Description 在线客服库客户端
 */
public class OnlineServiceClient {

    /**
     * Credentials and enterprise id are written only by init, so they stay 0 or null until init
     * has run.
     */
    private static long ENTERPRISED_ID;
    private static String ACCESS_ID;
    private static String ACCESS_SECRET;

    public static String getAccessId() {
        return ACCESS_ID;
    }

    public static String getAccessSecret() {
        return ACCESS_SECRET;
    }

    public static long getEnterprisedId() {
        return ENTERPRISED_ID;
    }

    /**
     * Only a successful getToken sets this field. connect, getMessageHistory, the upload helpers
     * and visitorReady(listener) read it.
     */
    private static UserInfo currentUserInfo;

    /**
     * visitorReady sets this on success, and closeClientSession and visitorLeave clear it.
     * isSessionOpen only tests it for null.
     */
    private static SessionInfo currentSessionInfo;

    public static SessionInfo getCurrentSessionInfo() {
        return currentSessionInfo;
    }

    /**
     * Only drops the cached session. Unlike visitorLeave, it does not call
     * OnlineMessageManager.sessionDestory.
     */
    public static void closeClientSession(){
        currentSessionInfo = null;
    }

    public static boolean isSessionOpen(){
        return currentSessionInfo != null;
    }

    public static UserInfo getCurrentUserInfo(){
        return currentUserInfo;
    }

    /**
     * @param context
     * @param initOption 初始化选项
     */
    public static void init(Context context, OnlineInitOption initOption){
        // The credentials are copied into static fields before TIMClient.init, so the getters
        // return them even if TIMClient initialization fails.
        ACCESS_ID = initOption.getAccessId();
        ACCESS_SECRET = initOption.getAccessSecret();
        ENTERPRISED_ID = initOption.getEnterpriseId();
        TIMInitOption timInitOption = new TIMInitOption();
        timInitOption.setApiVersion2(initOption.isApiVersion2());
        timInitOption.setApiUrl(initOption.getApiUrl());
        timInitOption.setDebug(initOption.isDebug());
        // Api.BASE_URL and JsoupUtil.BASE_URL both take the online URL, so Api request paths and
        // the links JsoupUtil resolves share one host. The apiUrl passed to TIMInitOption is a
        // separate setting.
        Api.BASE_URL = initOption.getOnlineUrl();
        JsoupUtil.BASE_URL = initOption.getOnlineUrl();
        TIMClient.init(context,timInitOption);
    }
    public static void addOnlineConntectStatusListener(OnlineConnectStatusListener listener){
        OnlineConnectManager.getConnectManager().addOnlineConntectStatusListener(listener);
    }
    public static void removeOnlineConnectStatusListener(OnlineConnectStatusListener listener){
        OnlineConnectManager.getConnectManager().removeOnlineConnectStatusListener(listener);
    }

    /**
     * 获取token方法，成功后保存当前用户信息
     * @param visitorId 访客标识
     * @param listener
     */
    public static void getToken(String visitorId, String userNickname,String headerUrl,String mobile,Map<String, Object> extraInfo,
                                GetTokenListener listener){

        // The cached user is built only inside onSuccess. An error therefore leaves any earlier
        // currentUserInfo in place and only forwards the exception.
        OnlineManager.getToken(visitorId, new GetTokenListener() {
            @Override
            public void onSuccess(TokenInfo tokenInfo) {
                UserInfo userInfo = new UserInfo();
                userInfo.setVisitorId(visitorId);
                userInfo.setHeaderUrl(headerUrl);
                userInfo.setVisitorName(userNickname);
                userInfo.setTokenInfo(tokenInfo);
                // A null extraInfo is replaced with an empty HashMap, so the phone number below
                // always has a map to go into.
                if (extraInfo != null){
                    userInfo.setExtraInfo(extraInfo);
                } else {
                    userInfo.setExtraInfo(new HashMap<String, Object>());
                }
                // The phone number is added under "phoneNumber" only when it is non-empty. A null
                // or "" mobile leaves the extra info as given.
                if (!TextUtils.isEmpty(mobile)){
                    userInfo.getExtraInfo().put("phoneNumber",mobile);
                }
                // The user is cached before the caller's listener runs, so code in onSuccess can
                // already call connect or visitorReady(listener).
                currentUserInfo = userInfo;
                if (listener != null){
                    listener.onSuccess(tokenInfo);
                }
            }

            @Override
            public void onError(Exception e) {
                if (listener != null){
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Builds a UserInfo that has no token or extra info and does not cache it, so currentUserInfo
     * is unaffected.
     */
    public static void visitorReady(String visitorId, String visitorName,String headerUrl,
                                    final VisitorReadyListener listener){
        UserInfo userInfo = new UserInfo();
        userInfo.setVisitorId(visitorId);
        userInfo.setVisitorName(visitorName);
        userInfo.setHeaderUrl(headerUrl);
        visitorReady(userInfo,listener);
    }

    /**
     * Reuses the user cached by getToken. Without a successful getToken, it reports an
     * IllegalArgumentException instead of contacting the server.
     */
    public static void visitorReady(final VisitorReadyListener listener){
        UserInfo userInfo = currentUserInfo;
        if (userInfo != null){
            visitorReady(userInfo,listener);
        } else {
            listener.onError(new IllegalArgumentException("user is null"));
        }

    }
    public static void visitorReady(UserInfo userInfo, final VisitorReadyListener listener){
        OnlineManager.visitorReady(userInfo,new VisitorReadyListener() {
            @Override
            public void onReady(SessionInfo sessionInfo) {
                // Order on success: the session is stored, then the message manager is told a
                // session exists, then the caller's listener runs, and last chatOnline(null) sends
                // the online notice without a callback. The listener therefore already sees
                // isSessionOpen() as true.
                currentSessionInfo = sessionInfo;
                OnlineMessageManager.sessionCreate();
                if (listener != null){
                    listener.onReady(sessionInfo);
                }
                chatOnline(null);


            }

            @Override
            public void onError(Exception e) {
                if (listener != null){
                    listener.onError(e);
                }
            }
        });
    }
    /**
     * Clears the session and tears down the message manager's session locally. No closeChat or
     * chatOffline message is sent.
     */
    public static void visitorLeave(){
        currentSessionInfo = null;
        OnlineMessageManager.sessionDestory();
    }
    /**
     * Reads the endpointId tag that connect(callback) puts on the connect option. It returns null
     * when no such tag exists, and sendMessage uses the result as the target id.
     */
    public static String getEndpointId(){
        Object endpoint = TIMClient.getConnectOption().getTag("endpointId");
        if (endpoint != null){
            return endpoint.toString();
        }
        return null;
    }

    /**
     * 连接，附带设备信息
     * @param connectResultCallback 连接回调
     */
    public static void connect(String traceId, String clientId, String domain, String host, Map<String, Object> header,OnlineConnectResultCallback connectResultCallback){

        String traceIdStr = traceId;
        // An empty or null traceId is replaced by a random UUID with its hyphens removed, so the
        // 36-character form becomes 32 hex characters.
        if (TextUtils.isEmpty(traceId)){
            traceIdStr = UUID.randomUUID().toString().replace("-","");
        }
        Map<String,Object> headerMap = header;
        // Only a null header gets a new map. A map supplied by the caller is written into
        // directly, so the device entries below also appear in the caller's map.
        if (headerMap == null){
            headerMap = new HashMap<>();
        }
        // Adds the OS release, device model, brand and the SDK version string under fixed keys.
        // These entries overwrite any caller values with the same keys.
        headerMap.put("手机系统版本", Build.VERSION.RELEASE);
        headerMap.put("手机型号",Build.MODEL);
        headerMap.put("手机类型",Build.BRAND);
        headerMap.put("SDK版本", "1.1.25");
        ConnectHelper.getConnectHelper().connect(traceIdStr, clientId, domain, host,headerMap,connectResultCallback);
    }

    /**
     * 连接MQTT
     * @param connectResultCallback 连接回调
     */
    public static void connect(final OnlineConnectResultCallback connectResultCallback){

        // With no cached user, this returns without invoking connectResultCallback at all.
        final UserInfo userInfo = currentUserInfo;
        if (userInfo == null){
            return;
        }
        TIMConnectOption option = new TIMConnectOption();
        // getToken always attaches the TokenInfo before caching the user, and the access token,
        // app id and user id come from it.
        option.setAccessToken(userInfo.getTokenInfo().getAccessToken());
        option.setAppId(userInfo.getTokenInfo().getAppId());
        option.setUserId(userInfo.getTokenInfo().getUserId());
        // The endpoint id is stored as a tag so that getEndpointId can later address outgoing
        // messages to it.
        option.setTag("endpointId",userInfo.getTokenInfo().getEndpointId());
        TIMClient.connect(option, true, new TConnectResultCallback() {
            @Override
            public void onSuccess(String obj) {
                if (connectResultCallback != null){
                    connectResultCallback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (connectResultCallback != null){
                    connectResultCallback.onError(code,errMsg);
                }
            }
        });
    }

    /**
     * 鉴权用户信息
     * @param traceId
     * @param userId 用户ID
     * @param userNickname 用户昵称
     * @param userHeaderUrl 用户头像URL
     * @param userExtra 用户拓展信息
     * @param authenticationListener 鉴权成功/失败回调
     */
    public static void authentication(String traceId, String userId,
                                      String userNickname,
                                      String userHeaderUrl,
                                      Map<String, Object> userExtra,
                                      AuthenticationListener authenticationListener){
        String traceIdStr = traceId;
        // Same rule as connect: a missing traceId becomes a hyphen-free random UUID before the
        // request goes to ConnectHelper.
        if (TextUtils.isEmpty(traceId)){
            traceIdStr = UUID.randomUUID().toString().replace("-","");
        }
        ConnectHelper.getConnectHelper().authentication(traceIdStr, userId, userNickname, userHeaderUrl,userExtra,authenticationListener);
    }

    /**
     *
     * @param backEndId 查询起始消息的id
     * @param limit 查询条数
     * @param callback
     */
    public static void getMessageHistory(long backEndId,int limit,OnlineMessageHistoryCallback callback){
        UserInfo userInfo = currentUserInfo;
        // With no cached user, the callback receives code -1, which avoids a null dereference.
        // Otherwise history is queried by the cached visitor id.
        if (userInfo == null){
            if (callback != null){
                callback.onError(-1,"current user is null");
            }
        } else {
            OnlineManager.historyMessage(userInfo.getVisitorId(),backEndId,limit, callback);
        }

    }

    /**
     * 发送消息
     * @param message 需要发送的消息
     * @param onlineSendMessageCallback 发送成功/失败回调
     */
    public static void sendMessage(TIMMessage message, final OnlineSendMessageCallback onlineSendMessageCallback){
        TIMMessageSendOption sendOption = new TIMMessageSendOption();
        // The target is the endpoint recorded by connect(callback). Before that connect,
        // getEndpointId returns null and is passed on as is.
        sendOption.setTargetId(OnlineServiceClient.getEndpointId());
        sendOption.setContent(message);
        TIMClient.sendMessage(sendOption, new TSendMessageCallback() {
            @Override
            public void onProgress(TIMMessage message, int progress) {
                // 0: 发送中
                message.setStatus(0);
                if(onlineSendMessageCallback != null){
                    onlineSendMessageCallback.onProgress(message,progress);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // 1: 发送成功
                message.setStatus(1);
                if(onlineSendMessageCallback != null){
                    onlineSendMessageCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(TIMMessage message, int code, String errMsg) {
                // -1: 发送失败
                message.setStatus(-1);
                if(onlineSendMessageCallback != null){
                    onlineSendMessageCallback.onError(message, code,errMsg);
                }
            }
        });
    }

    /**
     * 发送消息，区分不同的消息类型，将消息根据需要发送
     * @param onlineMessage 需要发送的文件/图片/语音/视频消息
     * @param onlineSendMessageCallback 发送成功/失败回调
     */
    public static void sendMessage(OnlineMessage onlineMessage, final OnlineSendMessageCallback onlineSendMessageCallback){
        OnlineServiceMessage onlineServiceMessage = onlineMessage.getOnlineContent();
        // A null message type and any type not listed below take the same text path. A new empty
        // TextMessage carries only the extra of the original content, and the caller's UUID is
        // kept. The cast requires getContent() to be a TextMessage, and any other content type
        // throws ClassCastException here.
        if (onlineServiceMessage.getMessageType() == null){
            TextMessage textMessage = TextMessage.obtain("");
            textMessage.setExtra(((TextMessage)onlineMessage.getContent()).getExtra());
            TIMMessage message = TIMMessage.obgain(onlineMessage.getMsgFrom(),textMessage);
            message.setMessageUUID(onlineMessage.getMessageUUID());
            sendMessage(message,onlineSendMessageCallback);
        } else if (onlineServiceMessage.getMessageType().intValue() == OnlineMessageType.IMAGE){
            // 图片
            onlineMessage.setMessageUUID(UUID.randomUUID().toString());
            onlineServiceMessage.setMessageUniqueId(UUID.randomUUID().toString());
            sendImageMessage(onlineMessage, onlineSendMessageCallback);
        } else if (onlineServiceMessage.getMessageType().intValue() == OnlineMessageType.VOICE) {
            // 语音
            onlineMessage.setMessageUUID(UUID.randomUUID().toString());
            onlineServiceMessage.setMessageUniqueId(UUID.randomUUID().toString());
            sendVoiceMessage(onlineMessage, onlineSendMessageCallback);
        } else if (onlineServiceMessage.getMessageType().intValue() == OnlineMessageType.VIDEO
                || onlineServiceMessage.getMessageType().intValue() == OnlineMessageType.FILE) {
            // 文件/视频
            onlineServiceMessage.setMessageUniqueId(UUID.randomUUID().toString());
            onlineMessage.setMessageUUID(UUID.randomUUID().toString());
            sendFileMessage(onlineMessage,onlineSendMessageCallback);
        } else {
            TextMessage textMessage = TextMessage.obtain("");
            textMessage.setExtra(((TextMessage)onlineMessage.getContent()).getExtra());
            TIMMessage message = TIMMessage.obgain(onlineMessage.getMsgFrom(),textMessage);
            message.setMessageUUID(onlineMessage.getMessageUUID());
            sendMessage(message,onlineSendMessageCallback);
        }
    }

    /**
     * Delegates straight to OnlineSessionManager and passes traceId unchanged, so there is no UUID
     * fallback here.
     */
    public static void getClientInfo(String traceId,int source,GetOnlineClientInfoListener listener){
        OnlineSessionManager.getClientInfo(traceId,source,listener);

    }

    /**
     * 发送语音消息
     * @param onlineMessage 需要发送的语音消息
     * @param onlineSendMessageCallback 发送成功/失败回调
     */
    public static void sendVoiceMessage(OnlineMessage onlineMessage, final OnlineSendMessageCallback onlineSendMessageCallback){
        // The send time is stamped before the content type is checked, so the message carries it
        // even when onError is reported.
        onlineMessage.setSendTime(System.currentTimeMillis());
        OnlineServiceMessage onlineServiceMessage = onlineMessage.getOnlineContent();
        if (onlineServiceMessage instanceof VoiceMessage){
            // The upload listener receives both the original message and the caller's callback,
            // which links the upload result to that message.
            sendVoiceMessage(((VoiceMessage) onlineServiceMessage).getUri(), new SendResourceListenerImpl(onlineMessage,onlineSendMessageCallback));
        } else {
            // When the content is not the expected class, the error goes to the callback with code
            // -1 and no upload is attempted.
            if(onlineSendMessageCallback != null){
                onlineSendMessageCallback.onError(onlineMessage, -1,"is not image message");
            }
        }
    }

    /**
     * 发送图片消息
     * @param onlineMessage 需要发送的图片消息
     * @param onlineSendMessageCallback 发送成功/失败回调
     */
    public static void sendImageMessage(OnlineMessage onlineMessage, final OnlineSendMessageCallback onlineSendMessageCallback){
        onlineMessage.setSendTime(System.currentTimeMillis());
        OnlineServiceMessage onlineServiceMessage = onlineMessage.getOnlineContent();
        // The image upload runs only for ImageMessage content, and its URI is taken from that
        // object.
        if (onlineServiceMessage instanceof ImageMessage){
            sendImageMessage(((ImageMessage) onlineServiceMessage).getUri(), new SendResourceListenerImpl(onlineMessage,onlineSendMessageCallback));
        } else {
            if(onlineSendMessageCallback != null){
                onlineSendMessageCallback.onError(onlineMessage, -1,"is not image message");
            }
        }
    }

    /**
     * 发送视频消息
     * @param onlineMessage 需要发送的视频消息
     * @param onlineSendMessageCallback 发送成功/失败回调
     */
    public static void sendVideoMessage(OnlineMessage onlineMessage, final OnlineSendMessageCallback onlineSendMessageCallback){
        // This has the same body as sendFileMessage(OnlineMessage), so it also accepts FileMessage
        // content.
        onlineMessage.setSendTime(System.currentTimeMillis());
        OnlineServiceMessage onlineServiceMessage = onlineMessage.getOnlineContent();
        if (onlineServiceMessage instanceof VideoMessage){
            sendFileMessage(((VideoMessage) onlineServiceMessage).getUri(), new SendResourceListenerImpl(onlineMessage,onlineSendMessageCallback));
        }else if (onlineServiceMessage instanceof FileMessage){
            sendFileMessage(((FileMessage) onlineServiceMessage).getUri(), new SendResourceListenerImpl(onlineMessage,onlineSendMessageCallback));
        } else {
            if(onlineSendMessageCallback != null){
                onlineSendMessageCallback.onError(onlineMessage, -1,"is not image message");
            }

        }
    }


    /**
     * 发送文件/视频消息
     * @param onlineMessage 需要发送的文件/视频消息
     * @param onlineSendMessageCallback 发送成功/失败回调
     */
    public static void sendFileMessage(OnlineMessage onlineMessage, final OnlineSendMessageCallback onlineSendMessageCallback){
        // Both VideoMessage and FileMessage content are uploaded through the same file endpoint
        // helper.
        onlineMessage.setSendTime(System.currentTimeMillis());
        OnlineServiceMessage onlineServiceMessage = onlineMessage.getOnlineContent();
        if (onlineServiceMessage instanceof VideoMessage){
            sendFileMessage(((VideoMessage) onlineServiceMessage).getUri(), new SendResourceListenerImpl(onlineMessage,onlineSendMessageCallback));
        }else if (onlineServiceMessage instanceof FileMessage){
            sendFileMessage(((FileMessage) onlineServiceMessage).getUri(), new SendResourceListenerImpl(onlineMessage,onlineSendMessageCallback));
        } else {
            if(onlineSendMessageCallback != null){
                onlineSendMessageCallback.onError(onlineMessage, -1,"is not image message");
            }

        }
    }



    /**
     * 发送图片消息，自定义进度和成功/失败回调
     * @param uri 需要发送的图片资源路径
     * @param listener 上传文件进度和成功回调
     */
    private static void sendImageMessage(String uri, final SendResourceListener listener){
        // Private upload helper. A missing user is reported through listener.onFailure, and
        // otherwise the cached visitor id is passed to OnlineResourceManager.
        UserInfo userInfo = getCurrentUserInfo();
        if (userInfo == null){
            listener.onFailure(new RuntimeException("current user is null"));
        } else {
            OnlineResourceManager.sendImageMessage(uri, userInfo.getVisitorId(), listener);
        }

    }

    /**
     * 发送语音消息, 自定义进度和成功/失败回调
     * @param uri 需要发送的语音消息文件路径
     * @param listener 上传语音消息的进度和成功回调
     */
    private static void sendVoiceMessage(String uri, final SendResourceListener listener){
        // Same user check as the image helper, and it routes the upload to the voice sender.
        UserInfo userInfo = getCurrentUserInfo();
        if (userInfo == null){
            listener.onFailure(new RuntimeException("current user is null"));
        } else {
            OnlineResourceManager.sendVoiceMessage(uri, userInfo.getVisitorId(), listener);
        }
    }

    /**
     * 发送文件/视频消息，自定义进度和成功/失败回调
     * @param uri 需要发送的视频消息文件路径
     * @param listener 上传视频消息的进度和成功回调
     */
    public static void sendFileMessage(String uri, final SendResourceListener listener){
        // Unlike the image and voice helpers this one is public, so a caller can upload a file
        // with its own SendResourceListener.
        UserInfo userInfo = getCurrentUserInfo();
        if (userInfo == null){
            listener.onFailure(new RuntimeException("current user is null"));
        } else {
            OnlineResourceManager.sendFileMessage(uri, userInfo.getVisitorId(), listener);
        }
    }

    /**
     * 离开排队队列
     */
    public static void cancelQueue(OnlineSendMessageCallback callback){
        // Control messages wrap a content object in OnlineMessage and go through the routing
        // sendMessage. Which branch they take depends on that content's message type.
        sendMessage(OnlineMessage.obtain(ChatLeaveQueueMessage.obtain()),callback);
    }

    /**
     * 客服端离线（临时）
     * @param callback
     */
    public static void chatOffline(OnlineSendMessageCallback callback){

        // disConnect sends this notice before it tears down the connection.
        sendMessage(OnlineMessage.obtain(ChatOfflineMessage.obtain()),callback);
    }

    /**
     * 发送会话关闭
     * @param callback
     */
    public static void closeChat(OnlineSendMessageCallback callback){
        // Only sends the close message. The cached session is left as it is, so closeClientSession
        // or visitorLeave is still needed to clear it locally.
        sendMessage(OnlineMessage.obtain(ChatCloseMessage.obtain()),callback);
    }

    /**
     * 客户端上线（临时）
     * @param callback
     */
    public static void chatOnline(OnlineSendMessageCallback callback){
        // visitorReady calls this automatically with a null callback once a session opens.
        sendMessage(OnlineMessage.obtain(ChatOnlineMessage.obtain()),callback);
    }


    /**
     * 断开连接
     * @param isReceivePush
     */
    public static void disConnect(final boolean isReceivePush, final OnlineDisconnectListener listener){
        // When not connected this returns at once, and the listener is never called.
        if (!isConnected()){
            return;
        }
        // The offline notice goes first, and ConnectHelper disconnects in both onSuccess and
        // onError. The connection is therefore closed whether or not the notice reached the
        // server.
        chatOffline(new OnlineSendMessageCallback() {
            @Override
            public void onProgress(OnlineMessage message, int progress) {

            }

            @Override
            public void onSuccess(OnlineMessage message) {
                ConnectHelper.getConnectHelper().disConnect(isReceivePush,false,listener);
            }

            @Override
            public void onError(OnlineMessage message, int code, String errMsg) {
                ConnectHelper.getConnectHelper().disConnect(isReceivePush,false,listener);
            }
        });
        // The resource queue is cleared right after the offline send is issued, without waiting
        // for the send callbacks or the disconnect.
        OnlineResourceManager.clearQueue();

    }

    /**
     * Both listener setters replace the listener held by OnlineMessageManager rather than adding
     * to a list.
     */
    public static void setOnlineEventListener(OnlineEventListener listener){
        OnlineMessageManager.setOnlineEventListener(listener);
    }

    public static void setOnlineMessageListener(OnlineMessageListener listener){
        OnlineMessageManager.setOnlineMessageListener(listener);
    }



    /**
     * Both status checks read the shared TIMMqttManager singleton, so they reflect connections
     * opened by any caller.
     */
    public static boolean isConnected(){
        return TIMMqttManager.getInstance().isConnectStatus();
    }

    public static boolean isConnecting(){
        return TIMMqttManager.getInstance().isConnectingStatus();
    }
}
