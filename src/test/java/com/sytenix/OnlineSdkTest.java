/*
 * Exercises the online-service SDK's rules directly: argument checks on connect, login retries
 * against the test server, automatic reconnect, parsing and routing of raw frames, and publishing
 * while offline. The SDK is initialised before each test because the application is a plain
 * Application. Callback outcomes land in the shared results list, and tests wait on its size
 * before asserting. The client methods are static, so tests that set listeners reset them to null
 * at the end. Connected tests call connect with user details, then connect with only a callback,
 * and wait for both outcomes before going on.
 */
package com.sytenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bratatro.wukong.testing.AppTestBase;
import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.config.OnlineInitOption;
import com.sytenix.oslib.listener.OnlineConnectResultCallback;
import com.sytenix.oslib.listener.OnlineConnectStatusListener;
import com.sytenix.oslib.listener.OnlineDisconnectListener;
import com.sytenix.oslib.listener.OnlineEventListener;
import com.sytenix.oslib.listener.OnlineNotifyEventListener;
import com.sytenix.oslib.listener.VisitorReadyListener;
import com.sytenix.oslib.model.bean.SessionInfo;
import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.timclientlib.TIMClient;
import com.sytenix.timclientlib.callback.TConnectResultCallback;
import com.sytenix.timclientlib.manager.TIMMessageDistributionManager;
import com.sytenix.timclientlib.manager.TIMMqttManager;
import com.sytenix.timclientlib.model.options.TIMConnectOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.OnlineHandler;

/** Rules of the online-service SDK (a plain Application: the SDK is set up by the test): connect checks and error codes, login retries, reconnect, frame parsing and distribution, publishing while offline. */
@Config(application = android.app.Application.class)
public class OnlineSdkTest extends AppTestBase {
    /**
     * One entry per callback in arrival order, either "ok" or "code description". JUnit makes a
     * new instance for each test, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void init() {
        // Runs before each test, so every test starts from an initialised client.
        OnlineServiceClient.init(RuntimeEnvironment.getApplication(), new OnlineInitOption(0L, "YOUR_ACCESS_ID", "YOUR_ACCESS_SECRET"));
    }

    private TConnectResultCallback record() {
        return new TConnectResultCallback() {
            @Override
            public void onSuccess(String result) {
                results.add("ok");
            }

            @Override
            public void onError(int code, String description) {
                // An error is recorded as "1002 参数appId不能为空", for example.
                results.add(code + " " + description);
            }
        };
    }

    private static TIMConnectOption option(String appId, String token, String userId) {
        TIMConnectOption o = new TIMConnectOption();
        o.setAppId(appId);
        o.setAccessToken(token);
        o.setUserId(userId);
        return o;
    }

    @Test
    public void connectChecksParametersInOrder() {
        // Each call lacks a different argument. The expected messages show appId is checked before
        // accessToken and userId, and that an empty userId counts as missing.
        TIMClient.connect(option(null, null, null), record());
        TIMClient.connect(option("app", null, "u"), record());
        TIMClient.connect(option("app", "t", ""), record());
        waitFor(() -> results.size() == 3);
        assertEquals(List.of("1002 参数appId不能为空", "1002 参数accessToken不能为空", "1002 参数userId不能为空"), results);
    }

    @Test
    public void refusedLoginIsRetriedThreeTimesThenReportedOnce() {
        TIMClient.connect(option("wukong-kefu", "bad", "visitor_nobody"), record());
        waitFor(() -> !results.isEmpty());
        settle();
        // The server counts login attempts per user, and the unchecked cast reads that count.
        Map<String, Integer> attempts = (Map<String, Integer>) server.state.get("online.loginAttempts");
        // Four attempts means the first login plus three retries. The one error below shows the
        // caller hears the refusal only once.
        assertEquals(4, (int) attempts.get("visitor_nobody"));
        assertEquals(List.of("1001 操作失败：用户不存在"), results);
    }

    @Test
    public void arrivedFramesAreParsedAndDistributedByEvent() throws Exception {
        OnlineServiceClient.connect("u2001", "阿花", null, null, null, connected());
        waitFor(() -> results.size() == 1);
        OnlineServiceClient.connect(connected());
        waitFor(() -> results.size() == 2);
        List<OnlineMessage> messages = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // Each OnlineMessage the SDK delivers is added to messages.
        OnlineServiceClient.setOnlineMessageListener(messages::add);
        OnlineServiceClient.setOnlineEventListener(new OnlineEventListener() {
            @Override
            public void withdraw(String id) {
                events.add("withdraw " + id);
            }

            @Override
            public void chatClose(OnlineMessage message) {
                events.add("close " + message);
            }
        });
        OnlineServiceClient.visitorReady(new VisitorReadyListener() {
            @Override
            public void onReady(SessionInfo sessionInfo) {
                results.add("ready");
            }

            @Override
            public void onError(Exception e) {
                results.add(e.toString());
            }
        });
        // visitorReady's outcome is the third result, after the two connects.
        waitFor(() -> results.size() == 3);
        assertEquals("ready", results.get(2));
        assertTrue(OnlineServiceClient.isSessionOpen());

        // a pipe inside the body survives; an unknown tag and a kick-out of another device change nothing
        TIMMessageDistributionManager d = TIMMessageDistributionManager.getInstance();
        // The frame's content contains a pipe, the same character that separates the tag from the
        // body. The check below shows it survives intact.
        d.distributionMessage(arrived("{\"event\":\"chatMessage\",\"content\":\"a|b\",\"nickName\":\"小美\"}"));
        d.distributionMessage("[NO SUCH]|x");
        d.distributionMessage("[KICK OUT]|[other-device]");
        waitFor(() -> messages.size() == 1);
        OnlineMessage m = messages.get(0);
        assertEquals("a|b", m.getOnlineContent().getContent());
        assertEquals("小美", m.getOnlineContent().getClientName());
        // The incoming chat message is delivered with direction 2.
        assertEquals(2, m.getMessageDirection());
        // The kick-out naming another device leaves this connection up.
        assertTrue(OnlineServiceClient.isConnected());

        d.distributionMessage(arrived("{\"event\":\"withdraw\",\"messageUniqueId\":\"m-7\"}"));
        waitFor(() -> events.size() == 1);
        d.distributionMessage(arrived("{\"event\":\"chatClose\"}"));
        waitFor(() -> events.size() == 2);
        // The withdraw event passes the message's id. chatClose passes a null message, which
        // prints as "close null".
        assertEquals(List.of("withdraw m-7", "close null"), events);
        // Closing the chat also ends the session and clears its info.
        assertFalse(OnlineServiceClient.isSessionOpen());
        assertNull(OnlineServiceClient.getCurrentSessionInfo());
        OnlineServiceClient.setOnlineMessageListener(null);
        OnlineServiceClient.setOnlineEventListener(null);
    }

    @Test
    public void lostLinkIsReconnectedAutomatically() throws Exception {
        OnlineServiceClient.connect("u2002", "阿明", null, null, null, connected());
        waitFor(() -> results.size() == 1);
        OnlineServiceClient.connect(connected());
        waitFor(() -> results.size() == 2 && OnlineServiceClient.isConnected());
        List<String> status = new ArrayList<>();
        OnlineConnectStatusListener listener = new OnlineConnectStatusListener() {
            public void onConnecting() { status.add("connecting"); }
            public void onConnected() { status.add("connected"); }
            public void onDisconnected() { status.add("disconnected"); }
            public void onReConnecting() { status.add("reconnecting"); }
            public void onReconnected() { status.add("reconnected"); }
            public void onKickOut() { status.add("kickout"); }
        };
        // The listener is added after the link is up, so only the reconnect events are recorded.
        OnlineServiceClient.addOnlineConntectStatusListener(listener);
        ((OnlineHandler) server.state.get("online")).dropConnections();
        waitFor(() -> status.contains("reconnected"));
        // Dropping the links yields exactly reconnecting then reconnected, with no plain
        // disconnected event.
        assertEquals(List.of("reconnecting", "reconnected"), status);
        assertTrue(OnlineServiceClient.isConnected());
        OnlineServiceClient.removeOnlineConnectStatusListener(listener);
    }

    @Test
    public void disconnectTellsTheCallerItIsDone() {
        OnlineServiceClient.connect("u2003", "阿丽", null, null, null, connected());
        waitFor(() -> results.size() == 1);
        OnlineServiceClient.connect(connected());
        waitFor(() -> results.size() == 2 && OnlineServiceClient.isConnected());
        // disConnect with false must report success through the listener and leave the client
        // offline.
        OnlineServiceClient.disConnect(false, new OnlineDisconnectListener() {
            public void onSuccess() { results.add("disconnected"); }
            public void onFailure(Exception e) { results.add(e.toString()); }
        });
        waitFor(() -> results.size() == 3);
        assertEquals("disconnected", results.get(2));
        assertFalse(OnlineServiceClient.isConnected());
    }

    @Test
    public void publishingWhileOfflineIsReportedToTheCaller() {
        // The MQTT link is dropped first, so the clean-session publish runs offline.
        TIMMqttManager.getInstance().disconnectMqtt();
        TIMClient.setTIMNotifyEventListener(new OnlineNotifyEventListener() {
            public void onlineMessageDelete(List<OnlineMessage> messages, boolean fromIM) { }
            public void onlineMessageRead(List<OnlineMessage> messages) { }
            public void onMessageRecall(OnlineMessage message, boolean fromIM) { }
            public void onMessageReceiveAck(String receiverUserId) { }
            public void onMessageClear(String sessionId, boolean fromIM) { }
            @Override
            public void onSessionDelete(String sessionId, boolean fromIM) { results.add("deleted " + sessionId + " " + fromIM); }
        });
        TIMMessageDistributionManager.getInstance().publishCleanSession("s1");
        // Checked with no wait: the delete is reported to the listener before publishCleanSession
        // returns, with fromIM false.
        assertEquals(List.of("deleted s1 false"), results);
        TIMClient.setTIMNotifyEventListener(null);
    }

    private OnlineConnectResultCallback connected() {
        return new OnlineConnectResultCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onError(int code, String errMsg) {
                results.add(code + " " + errMsg);
            }
        };
    }

    /**
     * Builds a raw frame as the distribution manager receives it: the tag, a pipe, then the
     * message JSON. The event body goes in the content's extra field, and that content is nested
     * as a string.
     */
    private static String arrived(String body) throws Exception {
        JSONObject content = new JSONObject().put("content", "").put("extra", body);
        JSONObject m = new JSONObject().put("msgId", "id1").put("messageUUID", "uuid1").put("type", "text")
                .put("senderId", "agent1").put("receiverId", "visitor_u2001").put("msgFrom", 3)
                .put("sendTime", 1L).put("content", content.toString());
        return "[MESSAGE ARRIVED]|" + m;
    }
}
