// Part of the backend stand-in (see StubServer): the "mine" module's endpoints - SMS sign-in, WeChat
// sign-in/bind, phone change, deregistration, statistics, coins and sign-in, addresses, complaints,
// feedback, the "my" lists (worked out from the circle's store), orders and their pay, payment settings,
// service agreements and the older consume screens' PHP actions. State lives in s.state, per user where it
// is the user's ("token" and "user" are shared with the other handlers); seed data in stubs/server/data/mine.json.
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
    private static final String[] EVALUATION = {"diagnosis_environment", "service_technique", "treatment_effect", "service_attitude"};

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

    /** Deregistered mobiles and WeChat ids: signing in with them answers 12001. */
    static java.util.Set<String> deregistered(StubServer s) {
        return st(s, "mine.deregistered", ConcurrentHashMap::newKeySet);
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
        for (JsonObject r : coinRecords(s)) sum += r.get("coin").getAsInt() * (r.get("type").getAsInt() == 0 ? 1 : -1); // type 0 a gain (the app shows it "+n")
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

    /** The WeChat access tokens issued, each for its openid. */
    static Map<String, String> wxTokens(StubServer s) {
        return st(s, "mine.wxTokens", ConcurrentHashMap::new);
    }

    /** The seeded WeChat account whose field has this value, or null. */
    static JsonObject weChatAccount(String field, String value) {
        for (JsonElement e : seed().getAsJsonArray("weChatAccounts")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** WeChat's error form. */
    static JsonObject weChatError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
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
            if (err == null && deregistered(s).contains(mobile)) err = Api.fail(12001, "该手机号已注销");
            return err != null ? err : Api.ok(signIn(s, mobile, null));
        });
        s.route(M + "apilogin/loginForWX", req -> {
            String openId = str(body(req), "wxId", "openId", "code");
            for (JsonObject u : users(s).values()) {
                if (u.has("wxOpenId") && u.get("wxOpenId").getAsString().equals(openId)) {
                    return Api.ok(signIn(s, u.get("mobile").getAsString(), openId));
                }
            }
            // a WeChat id of a deregistered account: 12001; one not bound yet: no account, so the app asks for a phone
            return deregistered(s).contains(openId) ? Api.fail(12001, "该账号已注销") : Api.ok(null);
        });
        s.route(M + "apilogin/bindMobile", req -> {
            JsonObject b = body(req);
            String mobile = str(b, "mobile");
            Object err = checkCode(s, mobile, str(b, "code", "smsCode"));
            if (err == null && deregistered(s).contains(mobile)) err = Api.fail(12001, "该手机号已注销");
            if (err != null) return err;
            JsonObject u = signIn(s, mobile, str(b, "wxId", "openId"));
            if (str(b, "imageUrl") != null && u.get("imageUrl").getAsString().isEmpty()) u.addProperty("imageUrl", str(b, "imageUrl")); // the WeChat picture
            return Api.ok(u);
        });
        // WeChat's oauth (sns) for the sign-in stand-in: a seeded WeChat account per code, a token issued for it
        s.route("/sns/oauth2/access_token", req -> {
            JsonObject a = weChatAccount("code", req.param("code"));
            if (a == null) return weChatError(40029, "invalid code");
            String token = UUID.randomUUID().toString().replace("-", "");
            wxTokens(s).put(token, a.get("openid").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            // The 7200 seconds matches the lifetime WeChat gives, but tokens kept in wxTokens
            // never expire here, and refresh_token is just "r" plus the access token rather than a
            // separate value issued by WeChat.
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "r" + token);
            o.add("openid", a.get("openid"));
            o.addProperty("scope", "snsapi_userinfo");
            o.add("unionid", a.get("unionid"));
            return o;
        });
        s.route("/sns/userinfo", req -> {
            String openId = wxTokens(s).get(req.param("access_token", ""));
            if (openId == null || !openId.equals(req.param("openid"))) return weChatError(40001, "invalid credential, access_token is invalid or not latest");
            JsonObject o = weChatAccount("openid", openId).deepCopy();
            o.remove("code");
            o.addProperty("headimgurl", s.url() + o.get("headimgurl").getAsString()); // a full address, as WeChat gives it
            return o;
        });
        s.route("/sns/auth", req -> req.param("openid", "").equals(wxTokens(s).get(req.param("access_token", "")))
                ? weChatError(0, "ok") : weChatError(40001, "invalid credential, access_token is invalid or not latest"));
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
            JsonObject u = users(s).remove(user(s).get("mobile").getAsString());
            deregistered(s).add(u.get("mobile").getAsString());
            if (u.has("wxOpenId")) deregistered(s).add(u.get("wxOpenId").getAsString());
            list(s, "cancellations").add(body(req));
            s.state.remove("token");
            s.state.remove("user");
            return Api.ok(null);
        });
        // ---- hub statistics and coins
        s.route(API + "factionalism/statistics", req -> {
            String uid = uid(s, req);
            JsonObject d = new JsonObject();
            d.addProperty("essayCount", mine(s, "essays", uid).size());
            d.addProperty("questionCount", mine(s, "questions", uid).size());
            d.addProperty("themeCount", mine(s, "themes", uid).size());
            d.addProperty("praiseCount", mine(s, "praiseEssays", uid).size() + mine(s, "praiseThemes", uid).size() + mine(s, "praiseAnswers", uid).size()
                    + mine(s, "praiseCases", uid).size() + mine(s, "praiseWikis", uid).size());
            d.addProperty("collectCount", mine(s, "collectCases", uid).size() + mine(s, "collectWikis", uid).size());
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
            r.addProperty("signDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            r.addProperty("coin", String.valueOf(coin));
            r.addProperty("remark", "签到");
            r.addProperty("type", 0);
            r.addProperty("day", today);
            signs.add(r);
            coinRecords(s).add(0, r);
            return Api.ok(String.valueOf(coin));
        });
        s.route(API + "coin/getEarnCoinInfo", req -> Api.ok(seed().get("earnInfo")));
        s.route(API + "coin/getCoinExplain", req -> Api.ok(seed().get("coinExplain").getAsString()));
        // the coin exchange's goods detail (PHP action=goods, tag=info); other tags go on to the handler serving them
        StubServer.Handler goods = s.action("goods");
        s.action("goods", req -> {
            if (!"info".equals(req.param("tag"))) return goods != null ? goods.handle(req) : Api.fail(500, "no such tag");
            JsonElement found = null;
            for (JsonElement e : seed().getAsJsonArray("exchangeGoods")) {
                if (e.getAsJsonObject().get("goods_id").getAsString().equals(req.param("goods_id"))) found = com.google.gson.JsonParser.parseString(e.toString().replace("\"img/", "\"" + s.url() + "img/")); // pictures as full addresses here
            }
            Map<String, Object> out = Api.ok(found); // the PHP form: status "1" on success
            out.put("status", found != null ? "1" : "0");
            if (found == null) out.put("msg", "商品不存在");
            return out;
        });
        s.route(API + "coin/getMyCoinList", req -> Api.ok(CircleHandler.page(coinRecords(s), req.intParam("pageNum", 1), CircleHandler.size(req))));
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
            // the shop-wide options picked (flags at 1 in the DTOs), as the lists of words the detail shows
            String[][] picked = {{"serviceDTO", "service", "waitingTime", "等待时间长", "appointHard", "预约难", "replacePersonnel", "频繁更换服务人员"},
                    {"environmentDTO", "environment", "antechamberhealthIssues", "前厅卫生差", "hallhealthIssues", "处置大厅卫生差", "toilethealthIssues", "洗手间卫生差"},
                    {"techniqueDTO", "effect", "qualityIssues", "产品质量问题"}, {"consumeDTO", "consumption", "noofficialpaymentIssues", "非官方收款码收费"}};
            for (String[] p : picked) {
                JsonArray words = new JsonArray();
                JsonObject dto = c.has(p[0]) && c.get(p[0]).isJsonObject() ? c.getAsJsonObject(p[0]) : new JsonObject();
                for (int i = 2; i < p.length; i += 2) if (dto.has(p[i]) && dto.get(p[i]).getAsInt() == 1) words.add(p[i + 1]);
                c.add(p[1], words);
            }
            list(s, "complaints").add(c);
            return Api.ok(c);
        });
        s.route(API + "usercomplaint/getComplaintInfo", req -> {
            List<JsonObject> l = complaints(s);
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
        for (String[] l : lists) {
            s.route(M + l[0], req -> {
                Map<String, Object> p = CircleHandler.page(mine(s, l[1], uid(s, req)), CircleHandler.page(req), CircleHandler.size(req));
                return Api.ok(l[2].isEmpty() ? p.get("list") : p);
            });
        }
        s.route("/dbs/mall/api/v1/goodscollect/list", req -> { // the goods this user collected in the shop, a page of them
            List<JsonObject> collected = new ArrayList<>();
            for (String id : ShopHandler.collects(s).keySet()) if (ShopHandler.goods(s, id) != null) collected.add(ShopHandler.goods(s, id));
            return Api.ok(CircleHandler.page(collected, CircleHandler.page(req), CircleHandler.size(req)).get("list"));
        });
        // ---- orders and payment
        s.route(M + "orderNew/detailOrderPage", req -> {
            int queryType = body(req).has("queryType") ? body(req).get("queryType").getAsInt() : 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : own(s, "orders")) {
                if (o.get("queryType").getAsInt() != queryType) continue;
                JsonObject c = o.deepCopy();
                c.add("projectItems", o.getAsJsonObject("detail").get("projectItems")); // the order's goods, as its detail has them
                out.add(c);
            }
            return page(out, true);
        });
        s.route(M + "orderNew/queryUpdateDetail", req -> {
            JsonObject o = order(s, body(req).get("orderId").getAsString());
            return o == null ? Api.fail(500, "订单不存在") : Api.ok(detail(o));
        });
        s.route(M + "orderNew/detail", req -> {
            JsonObject o = order(s, req.param("orderId"));
            return o == null ? Api.fail(500, "订单不存在") : Api.ok(detail(o));
        });
        // before paying: the order's status (42 cancelled); after a payment was started and not made: an error
        s.route(M + "orderNew/selectOrderStatus", req -> {
            JsonObject o = order(s, req.param("orderId"));
            list(s, "payChecks").add(body(req));
            if (o == null) return Api.fail(500, "订单不存在");
            // an unpaid attempt is reported once, then the order is payable again
            if (o.get("status").getAsInt() == UNPAID && o.remove("payStarted") != null) return Api.fail(500, "订单未支付");
            JsonObject d = new JsonObject();
            d.addProperty("orderStatus", o.get("status").getAsString());
            return Api.ok(d);
        });
        // FastPay's order pay: the pay request the China UMS stand-in in the app answers (unpaid unless a test sets it)
        s.route(M + "orderNew/pay", req -> {
            JsonObject o = order(s, req.param("orderId"));
            if (o == null || o.get("status").getAsInt() != UNPAID) return Api.fail(500, "订单不可支付");
            o.addProperty("payStarted", true);
            String amount = req.param("tranAmount", o.get("toPayAmount").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("merOrderId", o.get("orderNo").getAsString());
            d.addProperty("totalAmount", amount);
            d.addProperty("channelType", 1);
            JsonObject app = new JsonObject();
            app.addProperty("orderNo", o.get("orderNo").getAsString());
            app.addProperty("amount", amount);
            d.add("appPayRequest", app);
            return Api.ok(d);
        });
        s.route(M + "orderNew/generateShareLink", req -> Api.ok(req.path + "?orderId=" + req.param("orderId")));
        s.route(M + "orderNew/dbsPlaceOrder", req -> {
            list(s, "placedOrders").add(body(req));
            List<JsonObject> open = toSign(s); // a prescription is placed (payable) once none of its agreements is left to sign
            for (JsonObject o : own(s, "orders")) if (o.has("dataType") && open.stream().noneMatch(a -> o.get("orderNo").getAsString().equals(str(a, "orderNo")))) o.addProperty("dataType", 0);
            return Api.ok(null);
        });
        // the older consume screens (PHP actions; p_id is the user's token): paid orders and those still to pay
        s.action("consumption_record", req -> {
            if (!String.valueOf(req.param("p_id")).equals(s.state.get("token"))) return Legacy.php(false, "登录信息失效", null);
            JsonArray done = new JsonArray();
            int toPay = 0;
            for (JsonObject o : own(s, "orders")) {
                int status = o.get("status").getAsInt();
                if (status == UNPAID) toPay++;
                if (status == UNPAID || status == 42) continue;
                JsonObject c = consumption(o);
                c.addProperty("gh_id", o.get("id").getAsString());
                c.addProperty("repay_sum", o.get("debtRepaidAmount").getAsString());
                c.addProperty("debt_sum", o.get("debtAmount").getAsString());
                c.addProperty("refund_sum", "0");
                c.addProperty("pox_coin", "0");
                c.addProperty("evaluation_type", o.has("evaluation") ? "1" : "0");
                JsonObject ev = new JsonObject();
                for (String k : EVALUATION) ev.addProperty(k, "0");
                c.add("evaluation", o.has("evaluation") ? o.get("evaluation") : ev);
                done.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("patient_id", user(s).get("patientId"));
            d.addProperty("paid_num", String.valueOf(toPay));
            d.add("consumption", done);
            return Legacy.php(true, null, d);
        });
        // a paid record's rating (gh_id: the user's order), shown on the record from then on
        s.action("evaluate_edit", req -> {
            JsonObject o = order(s, String.valueOf(req.param("gh_id")));
            if (o == null) {
                Map<String, Object> out = Legacy.php(false, "消费记录不存在", null);
                out.put("msg", "消费记录不存在");
                return out;
            }
            JsonObject ev = new JsonObject();
            for (String k : EVALUATION) ev.addProperty(k, req.param(k, "0"));
            o.add("evaluation", ev);
            return Legacy.php(true, null, null);
        });
        s.action("consumption_pay", req -> {
            if (!String.valueOf(req.param("p_id")).equals(s.state.get("token"))) return Legacy.php(false, "登录信息失效", null);
            JsonArray l = new JsonArray();
            for (JsonObject o : own(s, "orders")) {
                if (o.get("status").getAsInt() != UNPAID) continue;
                JsonObject c = consumption(o);
                c.addProperty("actual_sum", o.get("toPayAmount").getAsString());
                long end = o.get("createDate").getAsLong() + 24 * 3600_000L;
                c.addProperty("end_time", java.time.Instant.ofEpochMilli(end).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
                c.addProperty("e_time", String.valueOf(Math.max(0, (end - System.currentTimeMillis()) / 1000)));
                l.add(c);
            }
            Map<String, Object> out = Legacy.php(true, null, l);
            out.put("msg", "");
            return out;
        });
        s.route("/dbssystem/paySet/getPaySetByInstitutionId", req -> Api.ok(seed().get("paySet")));
        // ---- service agreements (the user's own; rowId / orderNo pick one)
        s.route(M + "agreement/getDBSAgreementList", req -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : own(s, "agreements")) {
                if (req.param("rowId") != null && !req.param("rowId").equals(str(a, "rowId"))) continue;
                if (req.param("orderNo") != null && a.has("orderNo") && !req.param("orderNo").equals(str(a, "orderNo"))) continue;
                l.add(a);
            }
            return Api.ok(agreementInfo(s, l));
        });
        s.route(M + "agreement/getDetailByPatientId", req -> {
            JsonObject d = agreementInfo(s, own(s, "agreements")), p = new JsonObject(), rating = new JsonObject(); // the signer, rating and pay type as 服务协议 (confirm) reads and sends them
            p.add("name", d.get("name"));
            p.add("mobile", d.get("mobile"));
            p.add("idCard", d.get("idcard"));
            p.add("idcardVerify", d.get("idcardVerify"));
            d.add("patientDetail", p);
            JsonArray annex = new JsonArray();
            for (JsonElement u : d.getAsJsonArray("annex")) {
                JsonObject f = new JsonObject();
                f.add("url", u);
                annex.add(f);
            }
            rating.add("typeRatingInfo", d.get("typeRatingInfo"));
            rating.add("annexList", annex);
            d.add("typeRating", rating);
            List<JsonObject> open = toSign(s);
            if (!open.isEmpty()) d.add("payType", open.get(0).get("payType")); // the agreement of the prescription to sign
            return Api.ok(d);
        });
        s.route(M + "agreement/updateDBSAgreementSignImg", req -> {
            JsonObject b = body(req);
            for (JsonObject a : own(s, "agreements")) {
                if (a.get("rowId").getAsString().equals(str(b, "rowId"))) {
                    a.add("signImg", b.get("signImg"));
                    a.addProperty("agreementStatus", 1);
                    if (b.has("payType")) a.addProperty("payType", b.get("payType").getAsInt());
                    return Api.ok(agreementInfo(s, java.util.Collections.singletonList(a)));
                }
            }
            return Api.fail(500, "协议不存在");
        });
        s.route(M + "agreement/addAgreeMentInfo", req -> {
            JsonObject b = body(req);
            list(s, "signedAgreements").add(b);
            JsonObject a = new JsonObject();
            for (String k : new String[] {"rowId", "orderNo", "goodsName", "signImg", "agreementUrl", "signUrl"}) a.addProperty(k, str(b, k));
            a.addProperty("patientId", user(s).get("patientId").getAsString());
            a.addProperty("agreementStatus", 1);
            a.addProperty("payType", b.has("payType") ? b.get("payType").getAsInt() : 1);
            a.addProperty("beginDate", day(str(b, "beginDate")));
            a.addProperty("endDate", day(str(b, "endDate")));
            a.addProperty("totalPrice", b.has("originPrice") ? str(b, "originPrice") : "0");
            a.addProperty("unPayPrice", own(s, "agreements").stream().filter(x -> str(a, "rowId") != null && str(a, "rowId").equals(str(x, "rowId"))).findFirst().map(x -> str(x, "unPayPrice")).orElse("0.00")); // signing is not paying: the replaced agreement's unpaid amount stays
            String project = b.has("projectInfo") ? str(b, "projectInfo") : "";
            a.addProperty("projectInfo", project.startsWith("{") ? "[" + project + "]" : project);
            own(s, "agreements").removeIf(x -> str(x, "rowId") != null && str(x, "rowId").equals(str(a, "rowId")));
            own(s, "agreements").add(0, a);
            return Api.ok(null);
        });
    }

    static final int UNPAID = 10;

    /** An order as the older consume screens list it: date, shop, amount and its items. */
    static JsonObject consumption(JsonObject o) {
        JsonObject d = o.getAsJsonObject("detail");
        JsonObject c = new JsonObject();
        c.addProperty("timestamp", java.time.Instant.ofEpochMilli(o.get("createDate").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        c.add("institution_name", d.get("institutionName"));
        c.addProperty("actual_sum", String.format("%.2f", d.get("alreadyPayAmount").getAsDouble()));
        JsonArray items = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("projectItems")) {
            JsonObject i = new JsonObject();
            i.add("s_name", e.getAsJsonObject().get("goodsName"));
            i.add("num", e.getAsJsonObject().get("quantity"));
            items.add(i);
        }
        c.add("content_arr", items);
        return c;
    }

    /** An order's detail with what its pay button sends: the amount to pay, the shop and the user. */
    static JsonObject detail(JsonObject o) {
        JsonObject d = o.getAsJsonObject("detail").deepCopy();
        for (String k : new String[] {"toPayAmount", "institutionId", "patientId"}) d.add(k, o.get(k));
        return d;
    }

    static long day(String yyyyMMdd) {
        try {
            return java.time.LocalDate.parse(yyyyMMdd).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    /** The agreement page as the screens read it: the user's details and the contract template, with the agreements given. */
    static JsonObject agreementInfo(StubServer s, List<JsonObject> agreements) {
        JsonObject d = com.google.gson.JsonParser.parseString(seed().getAsJsonObject("agreement").toString().replace("\"img/", "\"" + s.url() + "img/")).getAsJsonObject(); // pictures as full addresses
        JsonObject u = user(s);
        if (u != null) {
            d.add("name", u.get("name"));
            d.add("mobile", u.get("mobile"));
        }
        d.add("agreementList", new com.google.gson.Gson().toJsonTree(agreements));
        return d;
    }

    /** The user's agreements still to sign on a prescription (an order of dataType 1, whose goods lines open 服务协议 (confirm)). */
    static List<JsonObject> toSign(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : own(s, "orders")) {
            if (!o.has("dataType") || o.get("dataType").getAsInt() != 1) continue;
            for (JsonElement i : o.getAsJsonObject("detail").getAsJsonArray("projectItems"))
                for (JsonObject a : own(s, "agreements"))
                    if (str(i.getAsJsonObject(), "id").equals(str(a, "rowId")) && a.get("agreementStatus").getAsInt() == 0) out.add(a);
        }
        return out;
    }

    /** The signed-in user's own copy of a seed list (orders, agreements): each user starts with the seed's. */
    static List<JsonObject> own(StubServer s, String what) {
        JsonObject u = user(s);
        String pid = u == null ? "" : u.get("patientId").getAsString();
        return st(s, "mine." + what + "." + pid, () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed().getAsJsonArray(what)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("patientId", pid);
                l.add(o);
            }
            return l;
        });
    }

    /** The user a "my" list is asked for: the userId sent, else the signed-in user. */
    static String uid(StubServer s, Req req) {
        JsonObject u = user(s);
        return req.param("userId", u == null ? "" : u.get("patientId").getAsString());
    }

    /** One of the user's "my" lists, worked out from what the user published, answered, liked and collected in the circle. */
    static List<JsonObject> mine(StubServer s, String what, String uid) {
        List<JsonObject> out = new ArrayList<>();
        java.util.function.BiPredicate<String, JsonObject> marked = (mark, o) -> CircleHandler.marked(s, mark.split(":")[0], mark.split(":")[1], CircleHandler.str(o, "id"), uid);
        switch (what) {
            case "essays":
                for (JsonObject e : CircleHandler.list(s, "essays")) if (uid.equals(CircleHandler.str(e, "userId"))) out.add(e);
                break;
            case "essayComments":
                for (JsonObject d : CircleHandler.list(s, "discuss")) {
                    JsonObject e = CircleHandler.find(s, "essays", CircleHandler.str(d, "essayId"));
                    if (!uid.equals(CircleHandler.str(d, "userId")) || e == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", CircleHandler.str(d, "id"));
                    o.addProperty("discusDate", CircleHandler.str(d, "createTime"));
                    o.addProperty("discusContent", CircleHandler.str(d, "content"));
                    o.add("essayInfo", e);
                    out.add(o);
                }
                break;
            case "praiseEssays":
                for (JsonObject e : CircleHandler.list(s, "essays")) {
                    if (!marked.test("praise:3", e)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", CircleHandler.str(e, "id"));
                    o.addProperty("praiseDate", CircleHandler.str(e, "createTime"));
                    o.add("essayInfo", e);
                    out.add(o);
                }
                break;
            case "themes": // topics joined or posted into
                for (JsonObject t : CircleHandler.list(s, "themes")) {
                    boolean posted = CircleHandler.list(s, "essays").stream().anyMatch(e -> uid.equals(CircleHandler.str(e, "userId"))
                            && CircleHandler.str(e, "themeId").equals(CircleHandler.str(t, "id")));
                    if (posted || marked.test("collect:3", t)) out.add(CircleHandler.theme(s, t, uid));
                }
                break;
            case "praiseThemes":
                for (JsonObject t : CircleHandler.list(s, "themes")) {
                    if (!marked.test("praise:4", t)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("byPraiser", CircleHandler.userName(s, uid));
                    o.add("theme", t);
                    out.add(o);
                }
                break;
            case "questions":
                for (JsonObject q : CircleHandler.list(s, "questions")) if (uid.equals(CircleHandler.str(q, "userId"))) out.add(q);
                break;
            case "answers": // questions the user answered, with the user's answers
                for (JsonObject q : CircleHandler.list(s, "questions")) {
                    JsonArray mineToo = new JsonArray();
                    for (JsonObject a : CircleHandler.list(s, "answers")) {
                        if (uid.equals(CircleHandler.str(a, "userId")) && CircleHandler.str(a, "questionId").equals(CircleHandler.str(q, "id"))) mineToo.add(a);
                    }
                    if (mineToo.size() == 0) continue;
                    JsonObject o = q.deepCopy();
                    o.add("discuss", mineToo);
                    out.add(o);
                }
                break;
            case "praiseAnswers":
                for (JsonObject a : CircleHandler.list(s, "answers")) {
                    JsonObject q = CircleHandler.find(s, "questions", CircleHandler.str(a, "questionId"));
                    if (q == null || !CircleHandler.marked(s, "discussPraise", "5", CircleHandler.str(a, "id"), uid)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", CircleHandler.str(q, "id"));
                    o.addProperty("content", CircleHandler.str(q, "content"));
                    o.addProperty("discussContent", CircleHandler.str(a, "content"));
                    o.addProperty("fromName", CircleHandler.str(a, "username"));
                    o.add("praiseTime", a.get("createTime"));
                    out.add(o);
                }
                break;
            default: // collectCases, praiseCases, collectWikis, praiseWikis
                boolean cases = what.endsWith("Cases");
                for (JsonObject c : CircleHandler.list(s, cases ? "cases" : "wikis")) {
                    if (!marked.test((what.startsWith("collect") ? "collect:" : "praise:") + (cases ? "1" : "2"), c)) continue;
                    JsonObject o = c.deepCopy();
                    if (cases) o.addProperty("eName", CircleHandler.str(c, "name"));
                    out.add(o);
                }
        }
        return out;
    }

    /** The signed-in user's complaints, oldest first. */
    static List<JsonObject> complaints(StubServer s) {
        JsonObject u = user(s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(s, "complaints")) if (u != null && u.get("patientId").equals(c.get("patientId"))) out.add(c);
        return out;
    }

    static JsonObject complaint(StubServer s, JsonObject b) {
        String id = b.has("id") ? b.get("id").getAsString() : b.has("complaintId") ? b.get("complaintId").getAsString() : null;
        List<JsonObject> l = complaints(s);
        if (id == null) return l.isEmpty() ? null : l.get(l.size() - 1); // the user's latest one
        for (JsonObject c : l) if (c.get("complaintId").getAsString().equals(id)) return c;
        return null;
    }

    static JsonObject order(StubServer s, String id) {
        for (JsonObject o : own(s, "orders")) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }
}
