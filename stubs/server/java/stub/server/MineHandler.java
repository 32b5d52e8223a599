// Part of the backend stand-in (see StubServer): the "mine" module's endpoints - SMS sign-in, WeChat
// sign-in/bind, phone change, deregistration, statistics, coins and sign-in, addresses, complaints,
// feedback, the "my" lists, orders, payment settings and service agreements. State lives in s.state
// ("token" and "user" are shared with the other parts); seed data in stubs/server/data/mine.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MineHandler {
    private MineHandler() {
    }

    private static final String M = "/mivatra-api/";
    private static final String API = M + "api/";
    private static final String ADDRESS = "/dbs/mall/api/v1/address";
    private static final Random RANDOM = new Random();

    @SuppressWarnings("unchecked")
    static <T> T st(StubServer s, String key, java.util.function.Supplier<T> init) {
        return (T) s.state.computeIfAbsent(key, k -> init.get());
    }

    static JsonObject seed() {
        return Seed.load("mine");
    }

    /** The SMS codes issued, by mobile (tests read them here). */
    public static Map<String, String> smsCodes(StubServer s) {
        return st(s, "mine.sms", ConcurrentHashMap::new);
    }

    /** Registered users, by mobile. */
    static Map<String, JsonObject> users(StubServer s) {
        return st(s, "mine.users", ConcurrentHashMap::new);
    }

    /** The signed-in user (shared: "user"), or null. */
    public static JsonObject user(StubServer s) {
        return (JsonObject) s.state.get("user");
    }

    public static List<JsonObject> list(StubServer s, String what) {
        return st(s, "mine." + what, () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            JsonArray a = seed().getAsJsonArray(what);
            if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
            return l;
        });
    }

    /** The signed-in user's coin records (each user starts with the seed's), newest first. */
    public static List<JsonObject> coinRecords(StubServer s) {
        JsonObject u = user(s);
        String pid = u == null ? "" : u.get("patientId").getAsString();
        return st(s, "mine.coinRecords." + pid, () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed().getAsJsonArray("coinRecords")) l.add(e.getAsJsonObject());
            return l;
        });
    }

    /** The signed-in user's shipping addresses. */
    public static List<JsonObject> addresses(StubServer s) {
        JsonObject u = user(s);
        return st(s, "mine.addresses." + (u == null ? "" : u.get("patientId").getAsString()), CopyOnWriteArrayList::new);
    }

    /** The signed-in user's daily sign-ins. */
    static List<JsonObject> signs(StubServer s) {
        JsonObject u = user(s);
        return st(s, "mine.signs." + (u == null ? "" : u.get("patientId").getAsString()), CopyOnWriteArrayList::new);
    }

    public static int coins(StubServer s) {
        int sum = 0;
        for (JsonObject r : coinRecords(s)) sum += r.get("coin").getAsInt() * (r.get("type").getAsInt() == 1 ? 1 : -1);
        return sum;
    }

    static JsonObject body(Req req) {
        JsonObject o = req.json();
        if (o == null) {
            o = new JsonObject();
            for (Map.Entry<String, String> e : req.params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    static boolean signedOut(StubServer s, Req req) {
        Object token = s.state.get("token");
        return token == null || !token.equals(req.header("token"));
    }

    static JsonObject signIn(StubServer s, String mobile, String openId) {
        JsonObject u = users(s).computeIfAbsent(mobile, m -> {
            JsonObject n = new JsonObject();
            String id = String.valueOf(100000 + ((java.util.concurrent.atomic.AtomicInteger) s.state.computeIfAbsent("mine.userSeq",
                    k -> new java.util.concurrent.atomic.AtomicInteger())).incrementAndGet());
            n.addProperty("id", id);
            n.addProperty("patientId", id);
            n.addProperty("mobile", m);
            n.addProperty("nickName", "用户" + m.substring(m.length() - 4));
            n.addProperty("name", "用户" + m.substring(m.length() - 4));
            n.addProperty("imageUrl", "");
            n.addProperty("userType", 1);
            n.addProperty("isFirstLogin", 1);
            return n;
        });
        if (openId != null) u.addProperty("wxOpenId", openId);
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        s.state.put("token", token);
        s.state.put("user", u);
        return u;
    }

    /** Signs the mobile in as the login endpoint does (for tests that start signed in). */
    public static JsonObject signInForTest(StubServer s, String mobile) {
        return signIn(s, mobile, null);
    }

    static String str(JsonObject b, String... names) {
        for (String n : names) if (b.has(n) && !b.get(n).isJsonNull()) return b.get(n).getAsString();
        return null;
    }

    static Object checkCode(StubServer s, String mobile, String code) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return Api.fail(12002, "手机号格式不正确");
        String issued = smsCodes(s).get(mobile);
        if (issued == null || !issued.equals(code)) return Api.fail(12003, "验证码错误");
        smsCodes(s).remove(mobile);
        return null;
    }

    static Map<String, Object> page(List<?> items, boolean wrap) {
        if (!wrap) return Api.ok(items);
        JsonObject d = new JsonObject();
        d.addProperty("total", items.size());
        d.add("list", new com.google.gson.Gson().toJsonTree(items));
        return Api.ok(d);
    }

    public static void register(StubServer s) {
        // ---- sign-in
        s.route(M + "sms/sendSms", req -> {
            String mobile = body(req).has("mobile") ? body(req).get("mobile").getAsString() : null;
            if (mobile == null || !mobile.matches("1\\d{10}")) return Api.fail(12002, "手机号格式不正确");
            smsCodes(s).put(mobile, String.format("%04d", RANDOM.nextInt(10000)));
            return Api.ok(null);
        });
        s.route(M + "apilogin/login", req -> {
            JsonObject b = body(req);
            String mobile = b.has("mobile") ? b.get("mobile").getAsString() : null;
            Object err = checkCode(s, mobile, b.has("smsCode") ? b.get("smsCode").getAsString() : null);
            return err != null ? err : Api.ok(signIn(s, mobile, null));
        });
        s.route(M + "apilogin/loginForWX", req -> {
            String openId = str(body(req), "wxId", "openId", "code");
            for (JsonObject u : users(s).values()) {
                if (u.has("wxOpenId") && u.get("wxOpenId").getAsString().equals(openId)) {
                    return Api.ok(signIn(s, u.get("mobile").getAsString(), openId));
                }
            }
            return Api.fail(12001, "请绑定手机号");
        });
        s.route(M + "apilogin/bindMobile", req -> {
            JsonObject b = body(req);
            String mobile = str(b, "mobile");
            Object err = checkCode(s, mobile, str(b, "code", "smsCode"));
            return err != null ? err : Api.ok(signIn(s, mobile, str(b, "wxId", "openId")));
        });
        s.route(API + "version/getConfig", req -> Api.ok(seed().get("loginType").getAsString()));
        s.route(M + "newapi/user/modifyMobile", req -> {
            if (signedOut(s, req)) return Api.fail(1, "登录信息失效");
            JsonObject b = body(req);
            String mobile = b.has("mobile") ? b.get("mobile").getAsString() : null;
            Object err = checkCode(s, mobile, str(b, "code", "smsCode"));
            if (err != null) return err;
            JsonObject u = user(s);
            users(s).remove(u.get("mobile").getAsString());
            u.addProperty("mobile", mobile);
            users(s).put(mobile, u);
            return Api.ok(null);
        });
        s.route(API + "cancellation", req -> {
            if (signedOut(s, req)) return Api.fail(1, "登录信息失效");
            users(s).remove(user(s).get("mobile").getAsString());
            list(s, "cancellations").add(body(req));
            s.state.remove("token");
            s.state.remove("user");
            return Api.ok(null);
        });
        // ---- hub statistics and coins
        s.route(API + "factionalism/statistics", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("essayCount", list(s, "essays").size());
            d.addProperty("questionCount", list(s, "questions").size());
            d.addProperty("themeCount", list(s, "themes").size());
            d.addProperty("praiseCount", list(s, "praiseEssays").size() + list(s, "praiseThemes").size());
            d.addProperty("collectCount", list(s, "collectCases").size() + list(s, "collectWikis").size());
            return Api.ok(d);
        });
        s.route(API + "coin/getMyCoinSum", req -> Api.ok(String.valueOf(coins(s))));
        s.route(API + "coin/getSignInfo", req -> {
            JsonArray days = new JsonArray();
            int signed = signs(s).size() % 7;
            for (int i = 0; i < 7; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("orderNum", i + 1);
                d.addProperty("coinValue", String.valueOf(seed().getAsJsonArray("signCoins").get(i).getAsInt()));
                d.addProperty("signFlag", i < signed);
                days.add(d);
            }
            return Api.ok(days);
        });
        s.route(API + "coin/sign", req -> {
            List<JsonObject> signs = signs(s);
            String today = java.time.LocalDate.now().toString();
            if (!signs.isEmpty() && today.equals(signs.get(signs.size() - 1).get("day").getAsString())) return Api.fail(500, "今日已签到");
            int coin = seed().getAsJsonArray("signCoins").get(signs.size() % 7).getAsInt();
            JsonObject r = new JsonObject();
            r.addProperty("signDate", String.valueOf(System.currentTimeMillis()));
            r.addProperty("coin", String.valueOf(coin));
            r.addProperty("remark", "签到");
            r.addProperty("type", 1);
            r.addProperty("day", today);
            signs.add(r);
            coinRecords(s).add(0, r);
            return Api.ok(String.valueOf(coin));
        });
        s.route(API + "coin/getEarnCoinInfo", req -> Api.ok(seed().get("earnInfo")));
        s.route(API + "coin/getCoinExplain", req -> Api.ok(seed().get("coinExplain").getAsString()));
        s.route(API + "coin/getMyCoinList", req -> {
            JsonObject d = new JsonObject();
            d.add("list", new com.google.gson.Gson().toJsonTree(coinRecords(s)));
            d.addProperty("hasNextPage", false);
            d.addProperty("isLastPage", true);
            return Api.ok(d);
        });
        // ---- addresses (each user's own book)
        s.route(ADDRESS, req -> {
            List<JsonObject> l = addresses(s);
            if ("GET".equals(req.method)) return Api.ok(l);
            JsonObject a = body(req);
            if ("PUT".equals(req.method)) {
                if (!l.removeIf(x -> x.get("addressId").getAsString().equals(a.get("addressId").getAsString()))) return Api.fail(500, "地址不存在");
            } else {
                a.addProperty("addressId", UUID.randomUUID().toString().substring(0, 8));
            }
            if (a.has("defaultFlag") && a.get("defaultFlag").getAsInt() == 1) l.forEach(x -> x.addProperty("defaultFlag", 0));
            JsonObject u = user(s);
            if (u != null) a.addProperty("userId", u.get("patientId").getAsString());
            l.add(a);
            return Api.ok(null);
        });
        s.prefix(ADDRESS + "/", req -> {
            String id = req.path.substring(ADDRESS.length() + 1);
            boolean gone = addresses(s).removeIf(x -> x.get("addressId").getAsString().equals(id));
            return gone ? Api.ok(null) : Api.fail(500, "地址不存在");
        });
        // ---- complaints and feedback
        s.route(API + "usercomplaint/selectStore", req -> Api.ok(seed().get("complaintEmployees")));
        s.route(API + "usercomplaint/saveUserComplaint", req -> {
            JsonObject c = body(req);
            c.addProperty("complaintId", UUID.randomUUID().toString().substring(0, 8));
            c.addProperty("complaintTime", System.currentTimeMillis());
            c.addProperty("disposeStatus", 0);
            JsonObject u = user(s);
            if (u != null) c.addProperty("patientId", u.get("patientId").getAsString());
            c.add("list", c.has("complaintEmployeeDTOs") ? c.get("complaintEmployeeDTOs") : new JsonArray());
            list(s, "complaints").add(c);
            return Api.ok(c);
        });
        s.route(API + "usercomplaint/getComplaintInfo", req -> {
            List<JsonObject> l = list(s, "complaints");
            return Api.ok(l.isEmpty() ? null : l.get(l.size() - 1));
        });
        s.route(API + "usercomplaint/userComplaintConfirm", req -> {
            JsonObject b = body(req);
            JsonObject c = complaint(s, b);
            if (c == null) return Api.fail(500, "投诉不存在");
            c.addProperty("disposeStatus", b.get("confirmStatus").getAsInt());
            c.addProperty("confirmTime", System.currentTimeMillis());
            if (b.has("contentRemark")) c.add("contentRemark", b.get("contentRemark"));
            return Api.ok(c);
        });
        s.route(API + "usercomplaint/revokeComplaint", req -> {
            JsonObject c = complaint(s, body(req));
            if (c == null) return Api.fail(500, "投诉不存在");
            c.addProperty("disposeStatus", 4);
            return Api.ok(c);
        });
        s.route(API + "feedback/add", req -> {
            list(s, "feedbacks").add(body(req));
            return Api.ok(null);
        });
        // ---- the "my" lists
        String[][] lists = {{"api/v2/essay/myEssay", "essays", "p"}, {"api/v2/essay/myDiscuss", "essayComments", "p"},
                {"api/v2/essay/myPraise", "praiseEssays", "p"}, {"api/v2/theme/myParticipates", "themes", "p"},
                {"api/v2/theme/myPraise", "praiseThemes", "p"}, {"api/question/myReleaseList", "questions", ""},
                {"api/question/myDiscussList", "answers", ""}, {"api/question/praiseDuestionList", "praiseAnswers", ""},
                {"api/v2/caseStudy/collectlist", "collectCases", ""}, {"api/v2/caseStudy/praiselist", "praiseCases", ""},
                {"baikeApi/getCollectList", "collectWikis", ""}, {"baikeApi/getPraiseList", "praiseWikis", ""}};
        for (String[] l : lists) s.route(M + l[0], req -> page(list(s, l[1]), !l[2].isEmpty()));
        s.route("/dbs/mall/api/v1/goodscollect/list", req -> Api.ok(list(s, "collectGoods")));
        // ---- orders and payment
        s.route(M + "orderNew/detailOrderPage", req -> {
            int queryType = body(req).has("queryType") ? body(req).get("queryType").getAsInt() : 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list(s, "orders")) if (o.get("queryType").getAsInt() == queryType) out.add(o);
            return page(out, true);
        });
        s.route(M + "orderNew/queryUpdateDetail", req -> {
            JsonObject o = order(s, body(req).get("orderId").getAsString());
            return o == null ? Api.fail(500, "订单不存在") : Api.ok(o.get("detail"));
        });
        s.route(M + "orderNew/detail", req -> {
            JsonObject o = order(s, req.param("orderId"));
            return o == null ? Api.fail(500, "订单不存在") : Api.ok(o.get("detail"));
        });
        s.route(M + "orderNew/selectOrderStatus", req -> {
            JsonObject o = order(s, req.param("orderId"));
            list(s, "payChecks").add(body(req));
            JsonObject d = new JsonObject();
            d.addProperty("orderStatus", o == null ? "42" : o.get("status").getAsString());
            return Api.ok(d);
        });
        s.route(M + "orderNew/generateShareLink", req -> Api.ok(req.path + "?orderId=" + req.param("orderId")));
        s.route(M + "orderNew/dbsPlaceOrder", req -> {
            list(s, "placedOrders").add(body(req));
            return Api.ok(null);
        });
        s.route("/dbssystem/paySet/getPaySetByInstitutionId", req -> Api.ok(seed().get("paySet")));
        // ---- service agreements
        s.route(M + "agreement/getDBSAgreementList", req -> {
            JsonObject d = seed().getAsJsonObject("agreement").deepCopy();
            d.add("agreementList", new com.google.gson.Gson().toJsonTree(list(s, "agreements")));
            return Api.ok(d);
        });
        s.route(M + "agreement/getDetailByPatientId", req -> Api.ok(seed().get("agreement")));
        s.route(M + "agreement/updateDBSAgreementSignImg", req -> {
            JsonObject b = body(req);
            for (JsonObject a : list(s, "agreements")) {
                if (a.get("rowId").getAsString().equals(b.get("rowId").getAsString())) {
                    a.add("signImg", b.get("signImg"));
                    a.addProperty("agreementStatus", 1);
                    if (b.has("payType")) a.add("payType", b.get("payType"));
                }
            }
            return Api.ok(null);
        });
        s.route(M + "agreement/addAgreeMentInfo", req -> {
            list(s, "signedAgreements").add(body(req));
            return Api.ok(null);
        });
    }

    static JsonObject complaint(StubServer s, JsonObject b) {
        String id = b.has("id") ? b.get("id").getAsString() : b.has("complaintId") ? b.get("complaintId").getAsString() : null;
        List<JsonObject> l = list(s, "complaints");
        if (id == null) return l.isEmpty() ? null : l.get(l.size() - 1); // the user's latest one
        for (JsonObject c : l) if (c.get("complaintId").getAsString().equals(id)) return c;
        return null;
    }

    static JsonObject order(StubServer s, String id) {
        for (JsonObject o : list(s, "orders")) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }
}
