/*
 * Turns pipe-delimited text frames received over MQTT into actions, and builds the pipe-delimited
 * command frames this client publishes. distributionMessage queues each frame on one background
 * thread, splits it on '|', and picks a handler by the bracketed tag in the first field. Handlers
 * read fields by fixed position and then call TIMMessageManager, TIMMqttManager or the listeners
 * held by TIMBaseManager. The publish methods assemble '[TAG]|field|field...' strings and pass
 * them to TIMMqttManager.publishMessage. Several frames carry the cached mAppId and mUserId, so
 * initCommonParameters must run before those publishes and before group join or quit frames are
 * handled.
 */
package com.sytenix.timclientlib.manager;

import android.os.Handler;
import android.os.Looper;

import com.sytenix.timclientlib.callback.TOperationCallback;
import com.sytenix.timclientlib.model.bean.TIMMessage;
import com.sytenix.timclientlib.utils.TGetDeviceId;
import com.sytenix.timclientlib.utils.TLogUtils;
import com.sytenix.timclientlib.utils.TStringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 消息分发管理类
 * <p>
 * 解析接收到的MQTT数据
 * 发布即时消息数据
 * 发布指令相关的消息
 */

public class TIMMessageDistributionManager {

    //MQTT 指令类型
    private static final String ACK = "[ACK]";
    /**
     * Each tag is the exact first field of a frame and is compared with equals, so case and
     * spacing must match what the server sends.
     */
    private static final String MESSAGE = "[MESSAGE]";
    private static final String MESSAGE_ARRIVED = "[MESSAGE ARRIVED]";
    private static final String GROUP_MESSAGE = "[GROUP MESSAGE]";
    private static final String GROUP_MESSAGE_ARRIVED = "[GROUP MESSAGE ARRIVED]";
    private static final String GROUP_CREATE = "[GROUP CREATE]";
    private static final String GROUP_DELETE = "[GROUP DELETE]";
    private static final String GROUP_QUIT = "[GROUP QUIT]";
    private static final String GROUP_JOIN = "[GROUP JOIN]";
    private static final String KICK_OUT = "[KICK OUT]";
    private static final String AT_ACK = "[AT ACK]";
    private static final String CLEAN_SESSION = "[CLEAN SESSION]";
    private static final String DELETE = "[DELETE]";
    private static final String SYNC_REQUEST = "[SYNC REQUEST]";
    private static final String SYNC_DATA = "[SYNC DATA]";
    private static final String MESSAGE_ACK = "[MESSAGE ACK]";
    private static final String SESSION_REPORT = "[SESSION REPORT]";
    private static final String DELETE_ACK = "[DELETE ACK]";
    private static final String SESSION_REPORT_ACK = "[SESSION REPORT ACK]";
    private static final String CLEAN_SESSION_ACK = "[CLEAN SESSION ACK]";
    private static final String REVOKE = "[REVOKE]";
    private static final String MESSAGE_RECEIVE_ACK = "[MESSAGE RECEIVE ACK]";
    private static final String REVOKE_ACK = "[REVOKE ACK]";
    private static final String ENDPOINT_ARRIVED = "[ENDPOINT ARRIVED]";

    /**
     * Cached by initCommonParameters; until then both are null, and StringBuilder.append writes a
     * null String as the text "null" into outgoing frames.
     */
    private String mAppId;
    private String mUserId;

    /**
     * Static and bound to the main looper, so any Runnable posted here runs on the UI thread
     * regardless of which thread posts it.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());//创建主线程handler不然不能更新UI

    /**
     * Static and single-threaded: every handler below, and the TIMMessageManager callbacks they
     * trigger, run on this one worker thread.
     */
    private static final ExecutorService mDispatchExecutor = Executors.newSingleThreadExecutor();

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialization
     * builds exactly one instance without explicit locking.
     */
    static class SingletonHolder {
        static TIMMessageDistributionManager sInstance = new TIMMessageDistributionManager();
    }

    public static TIMMessageDistributionManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /*
    一些常用的参数
     */
    public void initCommonParameters() {
        // Both values are read from the current connect option, so this must be called again after
        // connecting with a different user or app.
        mAppId = TIMBaseManager.getInstance().getConnectOption().getAppId();
        mUserId = TIMBaseManager.getInstance().getConnectOption().getUserId();
    }

    /**
     * 分发即时消息接收到的数据
     */
    public void distributionMessage(final String receiveJsonStr) {
        // Incoming frames are parsed one at a time on a single background thread, in arrival
        // order. Listener callbacks are therefore invoked off the main thread unless posted
        // through mMainHandler.
        mDispatchExecutor.execute(new Runnable() {
            public void run() {
                if (TStringUtils.isNotEmpty(receiveJsonStr)) {
                    // The separator is escaped because split takes a regex. Fields are positional,
                    // so each handler assumes the server's field order for its tag.
                    String[] tempStrs = receiveJsonStr.split("\\|");
                    // Tags that match no branch, including defined ones such as [MESSAGE] or
                    // [DELETE], are dropped without any action.
                    String msgType = tempStrs[0];
                    if (msgType.equals(MESSAGE_ACK)) {
                        detailMessageAck(tempStrs);
                    } else if (msgType.equals(DELETE_ACK)) {
                        detailDeleteAck(tempStrs);
                    } else if (msgType.equals(MESSAGE_RECEIVE_ACK)) {
                        detailMessageReceiveAck(tempStrs);
                    } else if (msgType.equals(KICK_OUT)) {
                        detailKickOut(tempStrs);
                    } else if (msgType.equals(MESSAGE_ARRIVED)) {
                        // The 18 characters skipped are the 17-character tag "[MESSAGE ARRIVED]"
                        // plus its "|". For "[MESSAGE ARRIVED]|{...}" this yields "{...}" intact,
                        // even when the JSON itself contains '|' characters that split would have
                        // broken.
                        if (receiveJsonStr.length() > 18) {
                            String messageJsonStr = receiveJsonStr.substring(18);
                            detailMessageArrived(messageJsonStr);
                        }
                    } else if (msgType.equals(GROUP_MESSAGE_ARRIVED)) {
                        detailGroupMessageArrived(tempStrs);
                    } else if (msgType.equals(GROUP_CREATE)) {
                        detailGroupCreate(tempStrs);
                    } else if (msgType.equals(CLEAN_SESSION_ACK)) {
                        detailCleanSessionAck(tempStrs);
                    } else if (msgType.equals(GROUP_DELETE)) {
                        detailGroupDelete(tempStrs);
                    } else if (msgType.equals(GROUP_JOIN)) {
                        detailGroupJoin(tempStrs);
                    } else if (msgType.equals(GROUP_QUIT)) {
                        detailGroupQuit(tempStrs);
                    } else if (msgType.equals(REVOKE_ACK)) {
                        detailRecallSuccess(tempStrs);
                    } else if (msgType.equals(REVOKE)) {
                        detailRecall(tempStrs);
                    } else if (msgType.equals(ENDPOINT_ARRIVED)) {
                        detailEndpointArrived(tempStrs);
                    } else if (SYNC_DATA.equals(msgType)) {
                        detailSyncData(tempStrs);
                    } else if (SESSION_REPORT_ACK.equals(msgType)) {
                        detailSessionReport(tempStrs);
                    }
                }
            }
        });
    }


    /**
     * 服务器收到后  会给客户端一个消息id
     */
    private void detailMessageReceiveAck(String[] paramList) {
        TLogUtils.i("detailMessageReceiveAck:" + paramList);
        // Expects at least nine fields: endpoint at index 5, server message id at 7 and consumer
        // id at 8.
        String endpoint = paramList[5];
        String msgId = paramList[7];
        String targetConsumerId = paramList[8];//消费者id
        // The listener is told only when the consumer id contains "customer" and the endpoint
        // field is exactly "2"; other receipts are ignored.
        if (targetConsumerId.contains("customer")) {
            if (endpoint.equals("2") && TIMBaseManager.getInstance().getNotifyEventListener() != null) {
                TIMBaseManager.getInstance().getNotifyEventListener().onMessageReceiveAck(msgId);
            }
        }
    }

    /**
     * 同步数据指令，暂未处理
     */
    private void detailSyncData(String[] paramList) {
        // Fields are read by position only; no state changes and no listener is called.
        String appId = paramList[1];//	当前租户ID
        String userId = paramList[2];//	用户ID
        String sessionId = paramList[4];//	用户会话ID 应为响应指令，用于区分多端登录
    }

    /**
     * 	消息确认指令
     */
    private void detailMessageAck(String[] paramList) {
        // Layout is [MESSAGE ACK]|appId|userId|flag|messageUUID|msgId. The msgId field is read
        // only on success.
        String appId = paramList[1];
        String userId = paramList[2];
        String successFlag = paramList[3];
        String messageUUID = paramList[4];
        String msgId = "";
        int status = -1;
        // Only the exact text "true" counts as success. For "...|true|u1|m9" the call is (u1, m9,
        // 1), which completes the queued send; any other flag gives (u1, "", -1).
        if (successFlag.equals("true")) {
            msgId = paramList[5];
            status = 1;
            TIMMessageManager.getInstance().notifyMessageSendStatus(messageUUID, msgId, status);
        } else {
            status = -1;
            TIMMessageManager.getInstance().notifyMessageSendStatus(messageUUID, msgId, status);
        }
    }

    /**
     * 删除消息确认指令，暂未处理
     */
    private void detailDeleteAck(String[] paramList) {
        String appId = paramList[1];//当前租户ID
        String userId = paramList[2];//用户ID
        String sessionId = paramList[3];//用户会话ID 应为响应指令，用于区分多端登录
        String msgIds = paramList[4];

        // The id list arrives bracketed, e.g. "[a,b]" becomes "a,b" and then the list [a, b];
        // nothing further is done with it.
        msgIds = msgIds.replace("[", "").replace("]", "");
        List<String> msgIdList = Arrays.asList(msgIds.split(","));
    }

    private void detailKickOut(String[] paramList) {
        // Only a frame with exactly two fields is acted on: the tag and the bracketed terminal id
        // list.
        if (paramList.length != 2)
            return;
        String terminalIdStr = paramList[1];
        terminalIdStr = terminalIdStr.replace("[", "").replace("]", "");
        List<String> terminalIdList = Arrays.asList(terminalIdStr.split(","));
        // The device is kicked only when its own id from TGetDeviceId appears in the list, e.g.
        // "[KICK OUT]|[d1,d2]" affects devices d1 and d2.
        if (terminalIdList.contains(TGetDeviceId.getDeviceId(TIMBaseManager.getInstance().getContext()))) {
            if (TIMBaseManager.getInstance().getConnectStatusListener() != null) {
                // The callback is posted to the main thread, while the disconnect below runs
                // immediately on the dispatch thread, so the disconnect can start before onKickOut
                // is delivered.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TIMBaseManager.getInstance().getConnectStatusListener().onKickOut();
                    }
                });
            }
            //分发事件，需要close消息监听与发送线程
            TIMMqttManager.getInstance().disconnectMqtt();
        }
    }

    private void detailMessageArrived(String messageJsonStr) {
        try {
            // Everything after the tag is parsed as one JSON object; a parse failure is logged and
            // the message is dropped without notifying anyone.
            JSONObject jsonObject = new JSONObject(messageJsonStr);
            TIMMessage message = TIMMessage.fromJson(jsonObject);

            // onReceived is called on the dispatch thread, not the main thread, and only when
            // fromJson produced a message.
            if (TIMBaseManager.getInstance().getsReceiveMessageListener() != null && message != null) {
                TIMBaseManager.getInstance().getsReceiveMessageListener().onReceived(message, 0);
            }

        } catch (Exception e) {
            TLogUtils.e("parse json data error :" + e.toString());
            e.printStackTrace();
        }
    }

    private void detailGroupMessageArrived(String[] paramList) {
    }

    private void detailGroupCreate(String[] paramList) {
        // Field 1 is used directly as the MQTT topic name to subscribe to.
        String groupId = paramList[1];
        TIMMqttManager.getInstance().addSubscribeToTopic(groupId);
    }

    private void detailGroupDelete(String[] paramList) {
        String groupId = paramList[1];
        TIMMqttManager.getInstance().unSubscribeToTopic(groupId);
    }


    private void detailGroupJoin(String[] paramList) {
        // Field 3 names the joining user. The subscription is added only when that user is the
        // current one, so joins by other members are ignored, as is any join before
        // initCommonParameters has set mUserId.
        String groupId = paramList[1];
        String joinUId = paramList[3];
        if (joinUId.equals(this.mUserId)) {
            TIMMqttManager.getInstance().addSubscribeToTopic(groupId);
        }
    }

    private void detailGroupQuit(String[] params) {
        String groupId = params[1];
        // Mirror of join: only the current user leaving drops the group topic subscription.
        String quitUId = params[3];
        if (quitUId.equals(this.mUserId)) {
            TIMMqttManager.getInstance().unSubscribeToTopic(groupId);
        }
    }

    private void detailCleanSessionAck(String[] params) {
    }

    private void detailRecall(String[] paramList) {
    }

    /**
     * 	撤回消息确认指令
     */
    private void detailRecallSuccess(String[] paramList) {
    }

    private void detailEndpointArrived(String[] paramList) {
        try {
            // Frames with fewer than five fields are ignored. The fields are read but nothing is
            // acted on.
            if (paramList.length < 5) return;
            String appId = paramList[1];//当前租户ID
            String userId = paramList[2];//用户ID
            String endpoint = paramList[3];//用户会话ID 应为响应指令，用于区分多端登录
            String terminalId = paramList[4];//终端ID
        } catch (Exception e) {
            TLogUtils.e("detailEndpointArrived error:" + e.toString());
        }
    }

    private void detailSessionReport(String[] paramList) {
    }

    /**
     * 发布即时消息
     */
    public boolean publishMessage(TIMMessage message) {
        // Returns true once the frame is handed to TIMMqttManager. That is not a delivery result;
        // the outcome comes back later as a [MESSAGE ACK] frame.
        if (message == null) return false;
        StringBuilder sb = new StringBuilder();
        // Frame shape: [MESSAGE]|<sender id>|<message JSON>.
        sb.append(MESSAGE);
        sb.append("|");
        sb.append(message.getMsgFrom());
        sb.append("|");
        sb.append(message.toJson().toString());
        String publishMessageStr = sb.toString();

        //发布消息
        TIMMqttManager.getInstance().publishMessage(publishMessageStr);
        return true;
    }

    /**
     * sessionId 会话id
     * deleteType
     * -1 全部删除
     * 其他 删除指定消息
     */
    public void publishDeleteMessage(String[] msgIdArray, String sessionId, int deleteType) {
        StringBuilder sb = new StringBuilder();
        String publishMessageStr = "";

        // -1 sends only the first array entry followed by "ALL", e.g. "[DELETE]|app|u|s|1|m1|ALL",
        // so the array needs at least one element.
        if (deleteType == -1) {
            sb.append(DELETE);
            sb.append("|");
            sb.append(this.mAppId);
            sb.append("|");
            sb.append(this.mUserId);
            sb.append("|");
            sb.append(sessionId);
            sb.append("|");
            sb.append("1");
            sb.append("|");
            sb.append(msgIdArray[0]);
            sb.append("|");
            sb.append("ALL");
            publishMessageStr = sb.toString();
        } else {
            sb.append(DELETE);
            sb.append("|");
            sb.append(this.mAppId);
            sb.append("|");
            sb.append(this.mUserId);
            sb.append("|");
            sb.append(sessionId);
            sb.append("|");
            sb.append("1");
            sb.append("|");
            // Ids are comma-joined without brackets, e.g. {"a","b"} gives "...|1|a,b".
            StringBuilder nb = new StringBuilder();
            for (int i = 0; i < msgIdArray.length; i++) {
                if (i > 0) {
                    nb.append(",");
                }
                nb.append(msgIdArray[i]);
            }
            sb.append(nb);
            publishMessageStr = sb.toString();
        }
        //发布消息
        TIMMqttManager.getInstance().publishMessage(publishMessageStr);
    }

    /**
     * 发布同步会话列表到云端指令
     */
    public void publishSyncSessionListMessage(String sessionId, boolean isInsert) {
        // The server is told whether the session was added to or removed from the user's session
        // list, e.g. "[SESSION REPORT]|app|u|s|ADD".
        String option = isInsert ? "ADD" : "REMOVE";
        StringBuilder sb = new StringBuilder();
        sb.append(SESSION_REPORT);
        sb.append("|");
        sb.append(this.mAppId);
        sb.append("|");
        sb.append(this.mUserId);
        sb.append("|");
        sb.append(sessionId);
        sb.append("|");
        sb.append(option);
        String publishMessageStr = sb.toString();

        TIMMqttManager.getInstance().publishMessage(publishMessageStr);
    }

    /**
     * 用户清空会话指令
     */
    public void publishCleanSession(String sessionId) {
        // Success is not reported here. Only an exception while building or publishing the frame
        // triggers onSessionDelete(sessionId, false).
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(CLEAN_SESSION);
            sb.append("|");
            sb.append(this.mAppId);
            sb.append("|");
            sb.append(this.mUserId);
            sb.append("|");
            sb.append(sessionId);
            String publishMessageStr = sb.toString();

            TIMMqttManager.getInstance().publishMessage(publishMessageStr);
        } catch (Exception e) {
            if (TIMBaseManager.getInstance().getNotifyEventListener() != null) {
                TIMBaseManager.getInstance().getNotifyEventListener().onSessionDelete(sessionId, false);
            }
        }
    }

    public void publishRecallMessage(String messageUUID, String msgId, TOperationCallback callback) {
    }


}
