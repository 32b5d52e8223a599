// Stand-in for the older app's endpoints behind its start, login, home, booking, chat and skin-test screens
// (com.bratatro.wukong.ui.main/ordermanager/skindetect): users and sign-in codes, the home's data, shops and
// their time slots, the bookings (made, changed, cancelled, finished, rated), the skin tests and the pay requests.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LegacyHomeBookingHandler {
    private static final Gson GSON = new Gson();
    private final StubServer s;
    private final JsonObject seed = Seed.load("legacy-home-booking");

    private LegacyHomeBookingHandler(StubServer s) {
        this.s = s;
    }

    public static void register(StubServer s) {
        LegacyHomeBookingHandler h = new LegacyHomeBookingHandler(s);
        for (JsonElement u : h.seed.getAsJsonArray("users")) {
            Map<String, Object> user = GSON.fromJson(u, LinkedHashMap.class);
            user.replaceAll((k, v) -> v instanceof Double ? (Object) ((Double) v).intValue() : v);
            users(s).put((String) user.get("mobile"), user);
        }
        String a = "/api/";
        s.route(a + "sendCode", h::sendCode);
        s.route(a + "login", req -> h.signIn(req, null));
        s.route(a + "bindMobile", req -> h.signIn(req, req.param("wxId")));
        s.route(a + "loginForWX", h::wechat);
        s.route(a + "getUserType", req -> Legacy.ok(h.user(req).get("userType")));
        s.route(a + "getPatientIdAndInstitutionId", h::patient);
        s.route(a + "home/selectActivities", req -> Legacy.ok(h.seed.get("activities")));
        s.route(a + "caseStudy/listLabel", req -> Legacy.ok(h.seed.get("labels")));
        s.route(a + "getBarrageList", req -> Legacy.ok(h.seed.get("barrage")));
        s.route(a + "essay/newUnreadAmount", req -> Legacy.ok(h.user(req).getOrDefault("unread", 0)));
        s.route(a + "version/newversion", req -> Legacy.ok(h.seed.get("version")));
        s.route(a + "hxRegister", req -> Legacy.ok("注册成功"));
        LegacyHandler.php("patient_register_new", h::imUser);
        LegacyHandler.php("store_phone", h::shopPhone);
        LegacyHandler.php("friends_list", h::friends);
        s.route(a + "experts/selectByNickName", h::expert);
        s.route(a + "complaint/insert", h::complaint);
        s.route(a + "city/getAllCity", h::cities);
        s.route(a + "institution/getInstitutionByCity", h::shops);
        s.route(a + "institution/institutionDetails", req -> Legacy.ok(h.shop(req.intParam("institutionId", 0))));
        s.route(a + "appoint/appointListForNewuser", req -> h.slots(h.shop(req.intParam("institutionId", 0)), null, req.param("chooseTime")));
        s.route(a + "appoint/appointList", h::oldUserSlots);
        s.route(a + "appoint/appoint", h::book);
        s.route(a + "appoint/appointForNewUser", h::book);
        s.route(a + "appoint/myAppointV2", h::myAppoint);
        s.route(a + "appoint/changeAppointTime", h::change);
        s.route(a + "appoint/cancelAppoint", h::cancel);
        s.route(a + "appoint/serviceComplete", h::serviceComplete);
        s.route(a + "appoint/evaluate", h::evaluate);
        s.route(a + "skinTest/insert", h::skinTest);
        s.route(a + "skinTest/list", h::skinTests);
        s.route(a + "skinTest/details", h::skinDetail);
        s.route(a + "skinTest/isSkinTest", req -> Legacy.ok(h.skin(req.param("id")) != null));
        s.route("/AICheck/FaceSkindetect", h::detect);
        s.route(a + "alipay/alipay", req -> h.pay(req, "alipay"));
        s.route(a + "wxpay/wxpay", req -> h.pay(req, "wxpay"));
    }

    // ---- state

    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> users(StubServer s) {
        return (Map<String, Map<String, Object>>) s.state.computeIfAbsent("legacyA.users", k -> new ConcurrentHashMap<>());
    }

    /** The sign-in codes sent, by mobile. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> codes(StubServer s) {
        return (Map<String, String>) s.state.computeIfAbsent("legacyA.codes", k -> new ConcurrentHashMap<>());
    }

    /** Every booking made: id, userId, institutionId, therapistId, appointTime, status (0 booked, 1 at the shop, 3 served, 4 rated, -1 cancelled). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> appoints(StubServer s) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("legacyA.appoints", k -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> skinTests(StubServer s) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("legacyA.skinTests", k -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> complaints(StubServer s) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("legacyA.complaints", k -> new CopyOnWriteArrayList<>());
    }

    /** Every pay request: userId, orderId, channel (wxpay/alipay) and the prepay id handed out. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> payments(StubServer s) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("legacyA.payments", k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> user(Req req) {
        Map<String, Object> u = user(s, req.param("userId", ""));
        if (u == null) throw new IllegalArgumentException("no user " + req.param("userId"));
        return u;
    }

    /** The sign-in record of the user with this id, or null. */
    public static Map<String, Object> user(StubServer s, String userId) {
        for (Map<String, Object> u : users(s).values()) if (String.valueOf(u.get("userId")).equals(userId)) return u;
        return null;
    }

    private static String now(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    // ---- sign-in

    private Object sendCode(Req req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return Legacy.fail(2, "手机号格式不正确");
        codes(s).put(mobile, String.format("%04d", new Random().nextInt(10000)));
        return Legacy.ok("验证码已发送");
    }

    private Object signIn(Req req, String wxId) {
        String mobile = req.param("mobile", "");
        String code = codes(s).get(mobile);
        if (code == null || !code.equals(req.param("code"))) return Legacy.fail(2, "验证码错误");
        codes(s).remove(mobile);
        Map<String, Object> u = users(s).computeIfAbsent(mobile, m -> {
            Map<String, Object> n = new ConcurrentHashMap<>();
            n.put("userId", 2000 + users(s).size());
            n.put("mobile", m);
            n.put("nickName", "用户" + m.substring(7));
            n.put("userType", 1);
            n.put("patientId", 6000 + users(s).size());
            return n;
        });
        if (wxId != null) {
            u.put("wxId", wxId);
            if (req.param("imageUrl") != null) u.put("imageUrl", req.param("imageUrl"));
        }
        return Legacy.ok(loginData(u));
    }

    private Object wechat(Req req) {
        for (Map<String, Object> u : users(s).values()) {
            if (req.param("wxId", "-").equals(u.get("wxId"))) return Legacy.ok(loginData(u));
        }
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("mobile", "");
        return Legacy.ok(none);
    }

    private static Map<String, Object> loginData(Map<String, Object> u) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[] {"mobile", "userType", "userId", "nickName", "name", "imageUrl"}) d.put(k, u.get(k));
        d.put("token", "token-" + u.get("userId"));
        d.put("bId", u.get("patientId"));
        return d;
    }

    /** PHP action patient_register_new: the IM account of the mobile, {"status":1,"im_id":...}. */
    private Object imUser(Req req) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 1);
        r.put("im_id", "im" + req.param("mobile", ""));
        return r;
    }

    private Object patient(Req req) {
        Map<String, Object> u = user(req);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("patientId", u.get("patientId"));
        d.put("institutionId", u.get("institutionId"));
        return Legacy.ok(d);
    }

    /** PHP action friends_list: the patient's IM contacts, the clinic's experts (im_id, name, job_name, img). */
    private Object friends(Req req) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("experts")) {
            JsonObject x = e.getAsJsonObject();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("im_id", "expert" + x.get("eId").getAsInt());
            f.put("name", x.get("nickName").getAsString());
            f.put("job_name", x.get("jobName").getAsString());
            f.put("img", x.get("imageUrl").getAsString());
            l.add(f);
        }
        return Legacy.php(true, "", l);
    }

    /** PHP action store_phone: the phone of the shop of the patient (patient_id). */
    private Object shopPhone(Req req) {
        if (!"store_phone".equals(req.param("action"))) return Legacy.php(false, "no such action", null);
        for (Map<String, Object> u : users(s).values()) {
            if (String.valueOf(u.get("patientId")).equals(req.param("patient_id")) && u.get("institutionId") != null) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("store_phone", shop(((Number) u.get("institutionId")).intValue()).get("tel").getAsString());
                return Legacy.php(true, "", d);
            }
        }
        return Legacy.php(false, "未找到门店", null);
    }

    private Object expert(Req req) {
        for (JsonElement e : seed.getAsJsonArray("experts")) {
            if (e.getAsJsonObject().get("nickName").getAsString().equals(req.param("nickName"))) return Legacy.ok(e);
        }
        return Legacy.fail(2, "专家不存在");
    }

    private Object complaint(Req req) {
        if (req.param("content", "").trim().isEmpty()) return Legacy.fail(2, "请填写投诉内容");
        Map<String, Object> c = new LinkedHashMap<>();
        for (String k : new String[] {"userId", "appelleeType", "eId", "content"}) c.put(k, req.param(k));
        complaints(s).add(c);
        return Legacy.ok("投诉成功");
    }

    // ---- pay

    /** A pay request for an order: stored, answered with WeChat's prepay fields or Alipay's order string. */
    private Object pay(Req req, String channel) {
        if (req.param("userId", "").isEmpty()) return Legacy.fail(Legacy.LOGIN_EXPIRED, "登录已过期,请重新登录");
        String orderId = req.param("orderId", "");
        if (orderId.isEmpty()) return Legacy.fail(2, "订单不存在");
        String prepayId = channel + System.nanoTime();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("userId", req.param("userId"));
        p.put("orderId", orderId);
        p.put("channel", channel);
        p.put("prepayId", prepayId);
        payments(s).add(p);
        // Unlike a real Alipay order string, which carries the app id, the order content and an
        // RSA signature for the Alipay SDK to check, this stub answers only out_trade_no and
        // trade_no, with trade_no being the stub's own prepay id.
        if (channel.equals("alipay")) return Legacy.ok("out_trade_no=" + orderId + "&trade_no=" + prepayId);
        Map<String, Object> d = new LinkedHashMap<>();
        // Unlike WeChat Pay, which issues the app id, merchant id and prepay id and signs them
        // with the merchant key, this stub uses fixed appid and partnerid strings, and its sign is
        // only the hex String hash of orderId plus prepayId.
        d.put("appid", "wx-stub");
        d.put("partnerid", "stub");
        d.put("prepay_id", prepayId);
        d.put("nonceStr", Long.toHexString(new Random().nextLong()));
        d.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("packageValue", "Sign=WXPay");
        d.put("sign", Integer.toHexString((orderId + prepayId).hashCode()));
        return Legacy.ok(d);
    }

    // ---- shops and slots

    private JsonObject shop(int id) {
        for (JsonElement e : seed.getAsJsonArray("institutions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no institution " + id);
    }

    private Object cities(Req req) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("institutions")) counts.merge(e.getAsJsonObject().get("city").getAsString(), 1, Integer::sum);
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((city, n) -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("city", city);
            c.put("institutionCount", n);
            list.add(c);
        });
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("list", list);
        return Legacy.ok(List.of(group));
    }

    private Object shops(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("institutions")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("city").getAsString().equals(req.param("city"))) continue;
            JsonObject c = o.deepCopy();
            c.addProperty("seat", distance(o, req.param("lon"), req.param("lat")));
            out.add(c);
        }
        if (out.size() == 0) return Legacy.fail(2, "该城市暂无机构");
        return Legacy.ok(out);
    }

    private static String distance(JsonObject shop, String lon, String lat) {
        if (lon == null || lat == null || lon.isEmpty() || lat.isEmpty()) return "";
        double dx = (Double.parseDouble(lon) - shop.get("lon").getAsDouble()) * 85.0;
        double dy = (Double.parseDouble(lat) - shop.get("lat").getAsDouble()) * 111.0;
        return String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy));
    }

    /** The day's slots of the shop: status 0 free, 1 taken, 2 past. */
    private Object slots(JsonObject shop, Map<String, Object> therapist, String date) {
        JsonObject d = shop.deepCopy();
        d.addProperty("institutionName", shop.get("name").getAsString());
        d.addProperty("institutionId", shop.get("id").getAsInt());
        d.addProperty("seat", "");
        if (therapist != null) {
            d.addProperty("therapistId", ((Number) therapist.get("id")).intValue());
            d.addProperty("therapistName", (String) therapist.get("name"));
            d.addProperty("therapistnImg", (String) therapist.get("img"));
        }
        String now = now("yyyy-MM-dd HH:mm", new Date());
        JsonObject hours = seed.getAsJsonObject("hours");
        for (String part : new String[] {"morning", "night"}) {
            JsonArray list = new JsonArray();
            for (JsonElement h : hours.getAsJsonArray(part)) {
                String time = date + " " + String.format("%02d:00", h.getAsInt());
                JsonObject slot = new JsonObject();
                slot.addProperty("time", String.valueOf(h.getAsInt()));
                slot.addProperty("status", time.compareTo(now) <= 0 ? 2 : taken(shop.get("id").getAsInt(), time) ? 1 : 0);
                list.add(slot);
            }
            d.add(part, list);
        }
        return Legacy.ok(d);
    }

    private boolean taken(int institutionId, String time) {
        for (Map<String, Object> a : appoints(s)) {
            if (((Number) a.get("institutionId")).intValue() == institutionId && time.equals(a.get("appointTime"))
                    && ((Number) a.get("status")).intValue() >= 0) return true;
        }
        return false;
    }

    private Object oldUserSlots(Req req) {
        Map<String, Object> u = user(req);
        if (u.get("institutionId") == null) return Legacy.fail(2, "暂无可预约数据");
        Map<String, Object> therapist = null;
        for (JsonElement t : seed.getAsJsonArray("therapists")) {
            if (t.getAsJsonObject().get("id").getAsInt() == ((Number) u.get("therapistId")).intValue()) therapist = GSON.fromJson(t, Map.class);
        }
        return slots(shop(((Number) u.get("institutionId")).intValue()), therapist, req.param("chooseTime"));
    }

    // ---- bookings

    /** The user's open booking (booked, at the shop or served and not yet rated); a booked one whose time has come is at the shop. */
    private Map<String, Object> open(String userId) {
        for (Map<String, Object> a : appoints(s)) {
            int st = ((Number) a.get("status")).intValue();
            if (!a.get("userId").equals(userId) || st < 0 || st > 3) continue;
            if (st == 0 && now("yyyy-MM-dd HH:mm", new Date()).compareTo((String) a.get("appointTime")) >= 0) a.put("status", 1);
            return a;
        }
        return null;
    }

    private Object book(Req req) {
        Map<String, Object> u = user(req);
        String userId = req.param("userId");
        Map<String, Object> open = open(userId);
        if (open != null) return Legacy.fail(3, "您已预约" + shop(((Number) open.get("institutionId")).intValue()).get("name").getAsString()
                + "," + open.get("appointTime") + ",请勿重复预约");
        int institutionId = Integer.parseInt(req.param("chooseInstitutionId"));
        String time = req.param("chooseAppointedTime");
        if (taken(institutionId, time)) return Legacy.fail(2, "该时段已约满");
        Map<String, Object> a = new ConcurrentHashMap<>();
        a.put("id", String.valueOf(appoints(s).size() + 1));
        a.put("userId", userId);
        a.put("institutionId", institutionId);
        if (req.param("therapistId") != null) a.put("therapistId", req.param("therapistId"));
        a.put("appointTime", time);
        a.put("createTime", now("yyyy-MM-dd HH:mm", new Date()));
        a.put("updateTimes", 2);
        a.put("status", 0);
        a.put("newUser", ((Number) u.get("userType")).intValue() != 2);
        appoints(s).add(a);
        return Legacy.ok("预约成功");
    }

    private Object myAppoint(Req req) {
        Map<String, Object> a = open(req.param("userId"));
        if (a == null) return Legacy.ok(null);
        JsonObject shop = shop(((Number) a.get("institutionId")).intValue());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", a.get("id"));
        d.put("appointChannel", 1);
        d.put("appointStatus", a.get("status"));
        for (JsonElement t : seed.getAsJsonArray("therapists")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(a.get("therapistId"))) {
                d.put("eName", t.getAsJsonObject().get("name").getAsString());
                d.put("eImageUrl", t.getAsJsonObject().get("img").getAsString());
            }
        }
        d.put("institutionId", String.valueOf(a.get("institutionId")));
        d.put("institutionName", shop.get("name").getAsString());
        d.put("addr", shop.get("addr").getAsString());
        d.put("institutionTel", shop.get("tel").getAsString());
        d.put("lat", shop.get("lat").getAsString());
        d.put("lon", shop.get("lon").getAsString());
        d.put("createTime", a.get("createTime"));
        d.put("appointTime", a.get("appointTime"));
        d.put("updateTimes", a.get("updateTimes"));
        d.put("serviceCompletionTime", a.get("serviceCompletionTime"));
        return Legacy.ok(d);
    }

    private Map<String, Object> byId(String id) {
        for (Map<String, Object> a : appoints(s)) if (a.get("id").equals(id)) return a;
        return null;
    }

    private Object change(Req req) {
        Map<String, Object> a = byId(req.param("id"));
        if (a == null || ((Number) a.get("status")).intValue() != 0) return Legacy.fail(2, "预约不存在");
        int left = ((Number) a.get("updateTimes")).intValue();
        if (left <= 0) return Legacy.fail(2, "改约次数已用完");
        String time = req.param("appointTime");
        if (taken(((Number) a.get("institutionId")).intValue(), time)) return Legacy.fail(2, "该时段已约满");
        a.put("appointTime", time);
        a.put("updateTimes", left - 1);
        return Legacy.ok("改约成功");
    }

    private Object cancel(Req req) {
        Map<String, Object> a = open(req.param("userId"));
        if (a == null || ((Number) a.get("status")).intValue() != 0) return Legacy.fail(2, "当前预约不可取消");
        a.put("status", -1);
        return Legacy.ok("取消成功");
    }

    private Object serviceComplete(Req req) {
        Map<String, Object> a = open(req.param("userId"));
        if (a == null || ((Number) a.get("status")).intValue() != 1) return Legacy.fail(2, "尚未到店");
        a.put("status", 3);
        a.put("serviceCompletionTime", now("yyyy-MM-dd HH:mm:ss", new Date()));
        Map<String, Object> r = Legacy.ok(null);
        r.put("serviceCompletionTime", a.get("serviceCompletionTime"));
        return r;
    }

    private Object evaluate(Req req) {
        Map<String, Object> a = open(req.param("userId"));
        if (a == null || ((Number) a.get("status")).intValue() != 3) return Legacy.fail(2, "服务尚未完成");
        for (String k : new String[] {"serviceAttitude", "diagnosisEnvironment", "serviceTechnique", "treatmentEffect"}) a.put(k, req.intParam(k, 0));
        a.put("status", 4);
        return Legacy.ok("评价成功");
    }

    // ---- skin tests

    private Map<String, Object> skin(String id) {
        for (Map<String, Object> t : skinTests(s)) if (String.valueOf(t.get("id")).equals(id)) return t;
        return null;
    }

    private Object skinTest(Req req) {
        byte[] file = req.file("image");
        if (file == null || file.length == 0) return Legacy.fail(2, "请上传照片");
        Map<String, Object> t = new ConcurrentHashMap<>();
        int id = skinTests(s).size() + 1;
        t.put("id", id);
        t.put("userId", req.param("userId", ""));
        t.put("skinTestType", req.param("skinTestType", "0"));
        t.put("createTime", now("yyyy-MM-dd HH:mm", new Date()));
        t.put("week", Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        t.put("score", 60 + Math.floorMod(java.util.Arrays.hashCode(file), 40));
        skinTests(s).add(t);
        return Legacy.ok(id);
    }

    private Object skinTests(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : skinTests(s)) {
            if (!t.get("userId").equals(req.param("userId"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", t.get("id"));
            d.put("createTime", t.get("createTime"));
            d.put("week", String.valueOf(t.get("week")));
            d.put("score", t.get("score"));
            out.add(0, d);
        }
        return Legacy.ok(out);
    }

    private Object skinDetail(Req req) {
        Map<String, Object> t = skin(req.param("id"));
        if (t == null) return Legacy.fail(2, "报告不存在");
        int score = (Integer) t.get("score");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("score", score);
        d.put("createTime", t.get("createTime"));
        d.put("week", t.get("week"));
        d.put("color", score > 80 ? "白皙" : "自然");
        d.put("phValue", 5 + score % 3);
        d.put("skinAge", 18 + (100 - score) / 4);
        d.put("imageUrl", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("skinItems")) {
            Map<String, Object> item = GSON.fromJson(e, LinkedHashMap.class);
            item.put("symptomsType", e.getAsJsonObject().get("symptomsType").getAsInt());
            item.put("score", Math.min(100, score + list.size() * 5));
            item.put("content", item.get("name") + "指数" + item.get("score"));
            list.add(item);
        }
        d.put("list", list);
        return Legacy.ok(d);
    }

    /** The AI check of one photo ("file"): levels worked out from the image bytes. */
    private Object detect(Req req) {
        byte[] file = req.file("file");
        if (file == null || file.length == 0) return Legacy.fail(2, "请上传照片");
        int h = Math.floorMod(java.util.Arrays.hashCode(file), 1000);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("detect_time", System.currentTimeMillis());
        d.put("age", 18 + h % 20);
        d.put("acne_level", h % 4);
        d.put("pore_level", h % 3);
        d.put("score", 60 + h % 40);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Code", 0);
        r.put("Message", "success");
        r.put("Data", d);
        return r;
    }
}
