// Part of the backend stand-in (see StubServer): the online customer-service backend (com.sytenix SDK).
// REST: visitor token, IM login/logout, visitor ready, chat records, file upload. MQTT: a Moquette broker on
// 127.0.0.1; frames the app publishes on tim/up/* are handled here (ack, store, session events) and the agent
// side answers each visitor text by rule, built from what was sent.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OnlineHandler implements AutoCloseable {
    /** One visitor: IM identity, token, session and agent. */
    static final class Visitor {
        String visitorId, userId, token, name, agentId;
        boolean open, online;
        JsonObject extra = new JsonObject();
    }

    private final JsonObject seed = Seed.load("online");
    private final Map<String, Visitor> byVisitor = new ConcurrentHashMap<>();
    private final Map<String, Visitor> byUser = new ConcurrentHashMap<>();
    /** visitorId -> chat records, oldest first. */
    final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    private final Map<String, Integer> load = new HashMap<>();
    /** userId -> IM login requests received. */
    final Map<String, Integer> loginAttempts = new ConcurrentHashMap<>();
    private final Deque<Visitor> queue = new ArrayDeque<>();
    private final ExecutorService frames = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-online-mqtt");
        t.setDaemon(true);
        return t;
    });
    private Server broker;
    private int mqttPort;
    private String base = "";

    public static void register(StubServer s) throws Exception {
        OnlineHandler h = new OnlineHandler();
        s.state.put("online", h);
        s.state.put("online.records", h.records);
        s.state.put("online.loginAttempts", h.loginAttempts);
        for (JsonElement e : h.seed.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("uniqueId", UUID.randomUUID().toString());
            h.records.computeIfAbsent(r.get("visitorId").getAsString(), k -> new ArrayList<>()).add(r);
        }
        h.startBroker();
        String sdk = "/api/sdk/v1";
        s.route("/api/app/visitor/access_token", h::token);
        s.route(sdk + "/user/login", h::login);
        s.route(sdk + "/user/logout", req -> {
            Visitor v = h.byUser.get(req.param("userId", ""));
            if (v != null) v.online = false;
            return imResult(0, "ok");
        });
        s.route(sdk + "/sdk/log/report", req -> {
            ((List<Map<String, String>>) s.state.computeIfAbsent("online.logs", k -> new ArrayList<>())).add(new HashMap<>(req.params));
            return imResult(0, "ok");
        });
        s.route("/api/app/visitor/visitor_ready", h::ready);
        s.route("/api/app/chat_record/list", h::history);
        s.prefix("/api/app/message/", req -> h.upload(s, req));
        h.base = "http://127.0.0.1:" + s.port();
    }

    private void startBroker() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            mqttPort = socket.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(mqttPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p));
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "stub-online";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                if (!msg.getTopicName().startsWith("tim/up/")) return;
                String frame = msg.getPayload().toString(StandardCharsets.UTF_8);
                frames.execute(() -> onFrame(frame));
            }
        });
    }

    /** Stops the broker when the server gets a fresh state (StubServer.start). */
    @Override
    public void close() {
        broker.stopServer();
        frames.shutdownNow();
    }

    /** Drops every MQTT connection from the broker side, as a network loss would. */
    public void dropConnections() {
        broker.listConnectedClients().forEach(c -> broker.disconnectClient(c.getClientID()));
    }

    // ---- REST -----------------------------------------------------------------------------------------------

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new HashMap<>();
        m.put("status", 200);
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> fail(int status, String message) {
        Map<String, Object> m = new HashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static JsonObject imResult(int result, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("description", description);
        return o;
    }

    /** The access id and sign (md5 of enterpriseId + accessId + timestamp + secret) must match the tenant. */
    private boolean signed(Req req) {
        String accessId = seed.get("accessId").getAsString();
        String sign = md5(req.param("enterpriseId", "") + accessId + req.param("timestamp", "") + seed.get("accessSecret").getAsString());
        return accessId.equals(req.param("accessId")) && sign.equals(req.param("sign"));
    }

    private synchronized Object token(Req req) {
        if (!signed(req)) return fail(401, "签名错误");
        String visitorId = req.param("visitorId", "");
        if (visitorId.isEmpty()) return fail(400, "visitorId为空");
        Visitor v = byVisitor.computeIfAbsent(visitorId, k -> new Visitor());
        v.visitorId = visitorId;
        v.userId = "visitor_" + visitorId;
        v.token = UUID.randomUUID().toString().replace("-", "");
        byUser.put(v.userId, v);
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", v.token);
        r.addProperty("appId", seed.get("appId").getAsString());
        r.addProperty("userId", v.userId);
        r.addProperty("endpointId", "endpoint_" + seed.get("enterpriseId").getAsString());
        return ok(r);
    }

    /** IM login: signature = sha256(appId + userId + timestamp + nonce + sha256(accessToken)). */
    private Object login(Req req) {
        loginAttempts.merge(req.param("userId", ""), 1, Integer::sum);
        Visitor v = byUser.get(req.param("userId", ""));
        if (v == null || !seed.get("appId").getAsString().equals(req.param("appId"))) return imResult(4001, "用户不存在");
        String expected = sha256(req.param("appId") + v.userId + req.param("timestamp", "") + req.param("nonce", "") + sha256(v.token));
        if (!expected.equals(req.param("signature"))) return imResult(4002, "签名错误");
        v.online = true;
        JsonObject data = new JsonObject();
        JsonArray sub = new JsonArray();
        sub.add("tim/user/" + v.userId);
        JsonArray pub = new JsonArray();
        pub.add("tim/up/0");
        pub.add("tim/up/1");
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("host", "tcp://127.0.0.1:" + mqttPort);
        mqtt.addProperty("clientId", v.userId + "_" + req.param("nonce", ""));
        data.add("subTopics", sub);
        data.add("pubTopics", pub);
        data.add("mqtt", mqtt);
        JsonObject o = imResult(0, "ok");
        o.add("data", data);
        return o;
    }

    private synchronized Object ready(Req req) {
        if (!signed(req)) return fail(401, "签名错误");
        JsonObject user = req.json();
        Visitor v = user == null ? null : byVisitor.get(user.has("visitorId") ? user.get("visitorId").getAsString() : "");
        if (v == null) return fail(404, "访客未授权");
        v.name = user.has("visitorName") ? user.get("visitorName").getAsString() : v.visitorId;
        if (user.has("visitorExtraInfo")) v.extra = user.getAsJsonObject("visitorExtraInfo");
        JsonObject r = new JsonObject();
        r.addProperty("mainUniqueId", UUID.randomUUID().toString());
        r.addProperty("startTime", System.currentTimeMillis());
        r.addProperty("status", 1);
        return ok(r);
    }

    /** Records of the visitor older than lastTime (0: the newest), newest first, at most limit. */
    private Object history(Req req) {
        if (!signed(req)) return fail(401, "签名错误");
        long lastTime = Long.parseLong(req.param("lastTime", "0"));
        int limit = req.intParam("limit", 20);
        List<JsonObject> all = records.getOrDefault(req.param("visitorId", ""), new ArrayList<>());
        JsonArray out = new JsonArray();
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0 && out.size() < limit; i--) {
                if (lastTime <= 0 || all.get(i).get("createTime").getAsLong() < lastTime) out.add(all.get(i));
            }
        }
        return ok(out);
    }

    private Object upload(StubServer s, Req req) {
        if (!signed(req)) return fail(401, "签名错误");
        String kind = req.path.substring("/api/app/message/".length());
        byte[] bytes = req.file(kind);
        if (bytes == null) return fail(400, "没有文件");
        String key = UUID.randomUUID().toString().replace("-", "");
        ((Map<String, byte[]>) s.state.computeIfAbsent("online.files", k -> new ConcurrentHashMap<>())).put(key, bytes);
        JsonObject r = new JsonObject();
        r.addProperty("fileKey", key);
        r.addProperty("fileName", key + ("voice".equals(kind) ? "." + req.param("fileType", "wav") : ""));
        r.addProperty("url", base + "/api/app/message/file?fileKey=" + key);
        return ok(r);
    }

    // ---- MQTT ------------------------------------------------------------------------------------------------

    /** "[MESSAGE]|msgFrom|json": acknowledged, then handled by the online body's event. */
    private synchronized void onFrame(String frame) {
        String[] parts = frame.split("\\|", 3);
        if (!"[MESSAGE]".equals(parts[0]) || parts.length < 3) return;
        JsonObject msg = JsonParser.parseString(parts[2]).getAsJsonObject();
        Visitor v = byUser.get(str(msg, "senderId"));
        String uuid = str(msg, "messageUUID");
        if (v == null) {
            return;
        }
        String msgId = UUID.randomUUID().toString();
        publish(v, "[MESSAGE ACK]|" + seed.get("appId").getAsString() + "|" + v.userId + "|true|" + uuid + "|" + msgId);
        JsonObject content = JsonParser.parseString(str(msg, "content")).getAsJsonObject();
        String extra = str(content, "extra");
        JsonObject body = extra.isEmpty() ? new JsonObject() : JsonParser.parseString(extra).getAsJsonObject();
        String event = str(body, "event").isEmpty() ? "chatMessage" : str(body, "event");
        switch (event) {
            case "chatOnline":
                if (!v.open) {
                    v.open = true;
                    assign(v);
                }
                break;
            case "chatLeaveQueue":
                queue.remove(v);
                v.open = false;
                break;
            case "chatClose":
                close(v);
                break;
            case "chatMessage":
                JsonObject rec = body.deepCopy();
                rec.addProperty("uniqueId", msgId);
                rec.addProperty("senderType", 2);
                rec.addProperty("visitorId", v.visitorId);
                rec.addProperty("sender", v.visitorId);
                rec.addProperty("createTime", System.currentTimeMillis());
                store(v, rec);
                if (v.agentId != null) answer(v, body);
                break;
            default:
                break;
        }
    }

    private JsonObject agent(String id) {
        for (JsonElement e : seed.getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The first agent with free capacity takes the visitor; with none free the visitor queues. */
    private void assign(Visitor v) {
        for (JsonElement e : seed.getAsJsonArray("agents")) {
            JsonObject a = e.getAsJsonObject();
            if (load.getOrDefault(a.get("id").getAsString(), 0) < a.get("capacity").getAsInt()) {
                load.merge(a.get("id").getAsString(), 1, Integer::sum);
                v.agentId = a.get("id").getAsString();
                JsonObject ev = event(v, "chatBridge");
                ev.addProperty("content", "客服" + a.get("name").getAsString() + "为您服务");
                deliver(v, ev, false);
                return;
            }
        }
        queue.add(v);
        JsonObject ev = event(v, "chatQueue");
        ev.addProperty("queueNumber", queue.size());
        ev.addProperty("content", "当前排队人数" + queue.size() + "人，请稍候");
        deliver(v, ev, false);
    }

    private void close(Visitor v) {
        queue.remove(v);
        v.open = false;
        if (v.agentId != null) {
            load.merge(v.agentId, -1, Integer::sum);
            v.agentId = null;
            deliver(v, event(v, "chatClose"), false);
            Visitor next = queue.poll();
            if (next != null) assign(next);
        }
    }

    /** The agent's rule: acknowledges what was sent, quoting a text or naming the file kind. */
    private void answer(Visitor v, JsonObject body) {
        JsonObject a = agent(v.agentId);
        int type = body.has("messageType") ? body.get("messageType").getAsInt() : 1;
        String text = str(body, "content");
        int count = 0;
        for (JsonObject r : records.getOrDefault(v.visitorId, new ArrayList<>())) {
            if (r.get("senderType").getAsInt() == 2) count++;
        }
        String reply = type == 1
                ? (v.name == null ? "" : v.name + "，") + "您的第" + count + "个问题「" + text + "」已收到，" + a.get("name").getAsString() + "正在为您解答"
                : "已收到您发送的" + (type == 2 ? "图片" : type == 7 ? "语音" : "文件") + "，" + a.get("name").getAsString() + "稍后为您查看";
        JsonObject rec = event(v, "chatMessage");
        rec.addProperty("senderType", 1);
        rec.addProperty("sender", v.agentId);
        rec.addProperty("clientName", a.get("name").getAsString());
        rec.addProperty("nickName", a.get("name").getAsString());
        rec.addProperty("messageType", 1);
        rec.addProperty("content", reply);
        store(v, rec);
        deliver(v, rec, true);
    }

    private JsonObject event(Visitor v, String event) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        o.addProperty("uniqueId", UUID.randomUUID().toString());
        o.addProperty("visitorId", v.visitorId);
        o.addProperty("createTime", System.currentTimeMillis());
        return o;
    }

    private void store(Visitor v, JsonObject rec) {
        List<JsonObject> list = records.computeIfAbsent(v.visitorId, k -> new ArrayList<>());
        synchronized (list) {
            list.add(rec);
        }
    }

    /** Sends an online body to the visitor as "[MESSAGE ARRIVED]|" + an IM text message carrying it. */
    private void deliver(Visitor v, JsonObject body, boolean fromAgent) {
        JsonObject content = new JsonObject();
        content.addProperty("content", "");
        content.addProperty("extra", body.toString());
        JsonObject m = new JsonObject();
        m.addProperty("msgId", str(body, "uniqueId"));
        m.addProperty("messageUUID", UUID.randomUUID().toString());
        m.addProperty("type", "text");
        m.addProperty("senderId", fromAgent ? v.agentId : "endpoint_" + seed.get("enterpriseId").getAsString());
        m.addProperty("receiverId", v.userId);
        m.addProperty("msgFrom", 3);
        m.addProperty("sendTime", System.currentTimeMillis());
        m.addProperty("content", content.toString());
        publish(v, "[MESSAGE ARRIVED]|" + m);
    }

    private void publish(Visitor v, String frame) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName("tim/user/" + v.userId).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(frame, StandardCharsets.UTF_8)).build(), "stub-online");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String md5(String s) {
        return hex("MD5", s);
    }

    private static String sha256(String s) {
        return hex("SHA-256", s);
    }

    private static String hex(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
