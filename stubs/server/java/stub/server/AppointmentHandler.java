// Part of the backend stand-in (see StubServer): the appointment module's endpoints (cities, shops, bookable
// slots, bookings and their changes, shop transfers, evaluations). State lives in memory, seeded from
// stubs/server/data/appointment.json; the caller is told apart by the "token" header the app sends (the
// signed-in user's token stands for that user's patientId).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppointmentHandler {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String A = "/mivatra-api/newapi/appoint/";

    private final JsonObject seed = Seed.load("appointment");
    /** Bookings, shop-transfer requests, service records (skins) and evaluations (by skin id). */
    public final List<JsonObject> appoints = new ArrayList<>();
    public final List<JsonObject> transfers = new ArrayList<>();
    public final List<JsonObject> skins = new ArrayList<>();
    public final Map<String, JsonObject> evaluations = new LinkedHashMap<>();
    public final List<JsonObject> allocRequests = new ArrayList<>();
    /** Customers a shop has taken on (a therapist and shop bound): the old customers. */
    public final List<JsonObject> patients = new ArrayList<>();
    private int nextId = 1000;
    private final StubServer s;

    private AppointmentHandler(StubServer s) {
        this.s = s;
        for (JsonElement e : seed.getAsJsonArray("appoints")) appoints.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("skins")) skins.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("patients")) patients.add(e.getAsJsonObject());
    }

    public static void register(StubServer s) {
        AppointmentHandler h = new AppointmentHandler(s);
        s.state.put("appointment", h);
        s.route("/mivatra-api/api/city/queryAllCity", r -> Api.ok(h.cities()));
        s.route("/mivatra-api/api/institution/getInstitutionByCityId", r -> Api.ok(h.shops(r)));
        s.action("city_store", r -> Api.ok(h.shops(r))); // the coin exchange's stores (PHP action, the city as "city")
        s.route(A + "queryPatientBasicInfo", r -> Api.ok(h.basicInfo(r)));
        s.route(A + "appointListForNewuser", r -> Api.ok(h.slots(r, true)));
        s.route(A + "appointList", r -> Api.ok(h.slots(r, false)));
        s.route(A + "myAppoint", r -> Api.ok(h.myAppoints(r)));
        s.route(A + "myAppointDetail", r -> {
            JsonObject a = h.find(r.param("appointId"));
            return a == null ? Api.fail(500, "预约不存在") : Api.ok(h.view(a, r));
        });
        s.route(A + "appoint", h::appoint);
        s.route(A + "changeAppointTime", h::change);
        s.route(A + "cancelAppoint", r -> h.setStatus(r, 2, null));
        s.route(A + "finishSkin", r -> h.setStatus(r, 3, "serviceCompletionTime"));
        s.route(A + "evaluateBooking", r -> h.setStatus(r, 4, null));
        s.route(A + "queryLeaveRecord", r -> Api.ok(null));
        s.route("/mivatra-api/instChan/getTranseInfoSelect", r -> Api.ok(h.openTransfer(h.token(r))));
        s.route("/mivatra-api/instChan/customerTransInstitution", h::transfer);
        s.route("/mivatra-api/instChan/cancleCustomerTransInfo", h::cancelTransfer);
        s.route("/mivatra-api/instChan/getInstChanByPatId", r -> Api.ok(h.mine(h.transfers, h.token(r))));
        s.route("/mivatra-api/evalue/page", h::evaluationPage);
        s.route("/mivatra-api/evalue/getSkinProjectInfo", h::skinInfo);
        s.route("/mivatra-api/evalue/saveEvaluate", h::saveEvaluation);
        s.route("/mivatra-api/evalue/getEvaluateBySkinId", r -> Api.ok(h.evaluations.get(r.param("skinId"))));
        s.route("/mivatra-api/api/alloc/patient", r -> {
            synchronized (h) {
                JsonObject q = r.json() == null ? new JsonObject() : r.json();
                q.addProperty("token", h.token(r));
                h.allocRequests.add(q);
            }
            return Api.ok(null);
        });
    }

    /** The caller: the signed-in user's patientId for that user's token (so a user keeps its bookings over sign-ins), else the token. */
    String token(Req r) {
        String t = r.header("token");
        JsonObject u = MineHandler.user(s);
        if (u != null && t != null && t.equals(s.state.get("token"))) return u.get("patientId").getAsString();
        return t == null || t.isEmpty() ? "guest" : t;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private JsonObject byId(String array, String key, String id) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The signed-in patient: a seeded one for its token, else a new customer with no shop or therapist yet. */
    private synchronized JsonObject patient(String token) {
        for (JsonObject p : patients) {
            if (token.equals(str(p, "token"))) return p;
        }
        JsonObject p = new JsonObject();
        p.addProperty("patientId", token);
        JsonObject u = MineHandler.user(s); // the signed-in user's own name
        p.addProperty("name", u != null && token.equals(str(u, "patientId")) ? str(u, "name") : "");
        for (JsonObject a : mine(appoints, token)) { // a finished service makes an old customer of that shop and therapist
            if (a.get("appointStatus").getAsInt() >= 3 && a.has("eid")) {
                p.addProperty("employeeId", str(a, "eid"));
                p.addProperty("institutionId", a.get("institutionId").getAsString());
            }
        }
        return p;
    }

    synchronized List<JsonObject> mine(List<JsonObject> list, String token) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (token.equals(str(o, "token"))) out.add(o);
        return out;
    }

    synchronized JsonObject find(String id) {
        for (JsonObject a : appoints) if (a.get("id").getAsString().equals(id)) return a;
        return null;
    }

    private List<JsonObject> cities() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int n = 0;
            for (JsonElement i : seed.getAsJsonArray("institutions")) {
                if (str(i.getAsJsonObject(), "cityId").equals(str(c, "cityId"))) n++;
            }
            c.addProperty("institutionCount", n);
            out.add(c);
        }
        return out;
    }

    /** Distance from the caller's position, as the app shows it ("1.2km"); null when the position is unknown. */
    private static String distance(Req r, JsonObject inst) {
        double lon = Double.parseDouble(r.param("lon", "0")), lat = Double.parseDouble(r.param("lat", "0"));
        if (lon == 0 && lat == 0) return null;
        double dx = (Double.parseDouble(str(inst, "lon")) - lon) * 111 * Math.cos(Math.toRadians(lat));
        double dy = (Double.parseDouble(str(inst, "lat")) - lat) * 111;
        return String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy));
    }

    /** The shops of the city named by "name" or "city" (all shops when no city is named). */
    private List<JsonObject> shops(Req r) {
        String name = r.param("name", r.param("city", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("institutions")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject city = byId("cities", "cityId", str(i, "cityId"));
            if (!name.isEmpty() && !str(city, "city").equals(name)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "name", "addr", "tel", "imageUrl"}) o.addProperty(k, str(i, k));
            o.addProperty("location", str(i, "lon") + "," + str(i, "lat"));
            o.addProperty("seat", distance(r, i));
            out.add(o);
        }
        return out;
    }

    private JsonObject basicInfo(Req r) {
        JsonObject p = patient(token(r));
        JsonObject o = new JsonObject();
        o.addProperty("patientId", str(p, "patientId"));
        o.addProperty("name", str(p, "name"));
        o.addProperty("patientTag", p.has("employeeId") ? 1 : 0);
        if (p.has("employeeId")) {
            JsonObject t = byId("therapists", "employeeId", str(p, "employeeId")).deepCopy();
            t.remove("institutionId");
            o.add("sysEmployeeDTO", t);
            JsonObject i = byId("institutions", "id", str(p, "institutionId"));
            JsonObject organ = new JsonObject();
            organ.addProperty("organId", str(i, "id"));
            organ.addProperty("organName", str(i, "name"));
            organ.addProperty("address", str(i, "addr"));
            organ.addProperty("tel", str(i, "tel"));
            organ.addProperty("lon", str(i, "lon"));
            organ.addProperty("lat", str(i, "lat"));
            organ.addProperty("seat", distance(r, i));
            o.add("sysOrganInfoDto", organ);
        }
        return o;
    }

    private static boolean active(JsonObject a) {
        int s = a.get("appointStatus").getAsInt();
        return s == 0 || s == 1;
    }

    /** The bookable hours of one shop on one day: 0 bookable, 1 full or past, 2 booked by the caller. */
    private synchronized JsonObject slots(Req r, boolean newUser) {
        String token = token(r);
        JsonObject inst = byId("institutions", "id", r.param("institutionId", ""));
        if (inst == null) return null;
        JsonObject p = patient(token);
        JsonObject t = newUser || !p.has("employeeId") ? therapistOf(str(inst, "id")) : byId("therapists", "employeeId", str(p, "employeeId"));
        JsonObject o = new JsonObject();
        o.addProperty("institutionId", Integer.parseInt(str(inst, "id")));
        o.addProperty("institutionName", str(inst, "name"));
        o.addProperty("addr", str(inst, "addr"));
        o.addProperty("tel", str(inst, "tel"));
        o.addProperty("lon", str(inst, "lon"));
        o.addProperty("lat", str(inst, "lat"));
        o.addProperty("institutionImg", str(inst, "imageUrl"));
        o.addProperty("seat", distance(r, inst));
        o.addProperty("therapistId", Integer.parseInt(str(t, "employeeId")));
        o.addProperty("therapistName", str(t, "username"));
        o.addProperty("therapistnImg", str(t, "headImg"));
        String day = r.param("chooseTime", LocalDateTime.now().format(TIME).substring(0, 10));
        for (String half : new String[] {"morning", "night"}) {
            JsonArray list = new JsonArray();
            for (JsonElement h : seed.getAsJsonArray(half)) {
                String time = String.format("%s %02d:00:00", day, h.getAsInt());
                int taken = 0;
                boolean own = false;
                for (JsonObject a : appoints) {
                    if (!active(a) || !time.equals(str(a, "appointTime")) || !str(inst, "id").equals(a.get("institutionId").getAsString())) continue;
                    if (token.equals(str(a, "token"))) own = true;
                    else taken++;
                }
                boolean past = LocalDateTime.parse(time, TIME).isBefore(LocalDateTime.now());
                JsonObject slot = new JsonObject();
                slot.addProperty("time", h.getAsString());
                slot.addProperty("status", own ? 2 : past || taken >= seed.get("slotCapacity").getAsInt() ? 1 : 0);
                list.add(slot);
            }
            o.add(half, list);
        }
        return o;
    }

    private JsonObject therapistOf(String institutionId) {
        return byId("therapists", "institutionId", institutionId);
    }

    /** A booking as the app reads it: shop and therapist fields filled in, timeOutFlag worked out now. */
    private JsonObject view(JsonObject a, Req r) {
        JsonObject o = a.deepCopy();
        o.remove("token");
        JsonObject i = byId("institutions", "id", a.get("institutionId").getAsString());
        o.addProperty("institutionName", str(i, "name"));
        o.addProperty("addr", str(i, "addr"));
        o.addProperty("telphone", str(i, "tel"));
        o.addProperty("institutionTel", str(i, "tel"));
        o.addProperty("lon", str(i, "lon"));
        o.addProperty("lat", str(i, "lat"));
        o.addProperty("seat", distance(r, i));
        int status = a.get("appointStatus").getAsInt();
        if ((status == 1 || status >= 3) && !a.has("daozhenTime")) o.addProperty("daozhenTime", str(a, "appointTime")); // moved on by the shop: it came at its time
        if (status >= 3 && !a.has("serviceCompletionTime")) o.addProperty("serviceCompletionTime", str(a, "appointTime"));
        JsonObject t = a.has("eid") ? byId("therapists", "employeeId", str(a, "eid")) : null;
        if (t != null) {
            o.addProperty("ename", str(t, "username"));
            o.addProperty("eimageUrl", str(t, "headImg"));
        }
        boolean late = a.get("appointStatus").getAsInt() == 0
                && LocalDateTime.parse(str(a, "appointTime"), TIME).plusHours(1).isBefore(LocalDateTime.now());
        o.addProperty("timeOutFlag", late ? 1 : 0);
        return o;
    }

    /** The caller's current bookings (not cancelled, not yet evaluated), newest first. */
    private synchronized List<JsonObject> myAppoints(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : mine(appoints, token(r))) {
            int s = a.get("appointStatus").getAsInt();
            if (s != 2 && s != 4) out.add(view(a, r));
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime")).thenComparing(a -> str(a, "id")).reversed());
        return out;
    }

    /** A free slot of that shop at that time for the caller: null, or why not. */
    private String refuse(String token, String institutionId, String time, String exceptId) {
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(time, TIME);
        } catch (RuntimeException e) {
            return "预约时间格式不正确";
        }
        if (byId("institutions", "id", institutionId) == null) return "门店不存在";
        if (at.isBefore(LocalDateTime.now())) return "该时间已过，请选择其他时间";
        int taken = 0;
        for (JsonObject a : appoints) {
            if (!active(a) || a.get("id").getAsString().equals(exceptId) || !time.equals(str(a, "appointTime"))) continue;
            if (token.equals(str(a, "token"))) return "您已预约该时间";
            if (institutionId.equals(a.get("institutionId").getAsString())) taken++;
        }
        return taken >= seed.get("slotCapacity").getAsInt() ? "该时间已约满" : null;
    }

    private synchronized Object appoint(Req r) {
        String token = token(r), inst = r.param("chooseInstitutionId", ""), time = r.param("chooseAppointedTime", "");
        JsonObject p = patient(token);
        if (!p.has("employeeId")) {
            for (JsonObject a : mine(appoints, token)) {
                if (active(a) && view(a, r).get("timeOutFlag").getAsInt() == 0) return Api.fail(500, "您已有一个预约，请勿重复预约");
            }
        }
        String why = refuse(token, inst, time, null);
        if (why != null) return Api.fail(500, why);
        JsonObject a = new JsonObject();
        a.addProperty("id", "A" + nextId++);
        a.addProperty("token", token);
        a.addProperty("userId", str(p, "patientId"));
        a.addProperty("institutionId", Integer.parseInt(inst));
        String eid = r.param("therapistId");
        a.addProperty("eid", eid != null ? eid : str(therapistOf(inst), "employeeId"));
        a.addProperty("appointTime", time);
        a.addProperty("createTime", LocalDateTime.now().format(TIME));
        a.addProperty("appointStatus", 0);
        a.addProperty("appointChannel", 4);
        a.addProperty("updateTimes", seed.get("changeTimes").getAsInt());
        appoints.add(a);
        return Api.ok(a.get("id").getAsString());
    }

    private synchronized Object change(Req r) {
        JsonObject a = find(r.param("appointId"));
        if (a == null || !token(r).equals(str(a, "token"))) return Api.fail(500, "预约不存在");
        if (!active(a)) return Api.fail(500, "当前预约不能改约");
        if (a.get("updateTimes").getAsInt() <= 0) return Api.fail(500, "没有改约次数啦~");
        String inst = r.param("institutionId", a.get("institutionId").getAsString()), time = r.param("appointTime", "");
        String why = refuse(token(r), inst, time, str(a, "id"));
        if (why != null) return Api.fail(500, why);
        a.addProperty("appointTime", time);
        a.addProperty("institutionId", Integer.parseInt(inst));
        a.addProperty("updateTimes", a.get("updateTimes").getAsInt() - 1);
        return Api.ok(str(a, "id"));
    }

    /** Cancel (2), service finished (3) or evaluated (4): each only from the state before it. */
    private synchronized Object setStatus(Req r, int status, String timeField) {
        JsonObject a = find(r.param("appointId"));
        if (a == null || !token(r).equals(str(a, "token"))) return Api.fail(500, "预约不存在");
        int now = a.get("appointStatus").getAsInt();
        boolean allowed = status == 2 ? now == 0 : status == 3 ? now == 0 || now == 1 : now == 3;
        if (!allowed) return Api.fail(500, "当前预约状态不能进行该操作");
        a.addProperty("appointStatus", status);
        if (timeField != null) a.addProperty(timeField, LocalDateTime.now().format(TIME));
        if (status == 3 && !a.has("daozhenTime")) a.addProperty("daozhenTime", LocalDateTime.now().format(TIME)); // it reached the shop
        return Api.ok(1);
    }

    public synchronized JsonObject openTransfer(String token) {
        for (JsonObject t : mine(transfers, token)) if (t.get("operateType").getAsInt() == 3) return t;
        return null;
    }

    private synchronized Object transfer(Req r) {
        String token = token(r);
        if (openTransfer(token) != null) return Api.fail(500, "已有一个转店申请");
        JsonObject q = r.json();
        if (q == null || byId("institutions", "id", String.valueOf(r.param("tarInstitutionId"))) == null) return Api.fail(500, "请选择要转的机构！");
        JsonObject t = q.deepCopy();
        long now = System.currentTimeMillis();
        t.addProperty("id", "T" + nextId++);
        t.addProperty("token", token);
        t.addProperty("createDate", now);
        t.addProperty("updateDate", now);
        t.addProperty("delFlag", 0);
        transfers.add(0, t);
        return Api.ok(null);
    }

    private synchronized Object cancelTransfer(Req r) {
        for (JsonObject t : mine(transfers, token(r))) {
            if (str(t, "id").equals(r.param("id")) && t.get("operateType").getAsInt() == 3) {
                t.addProperty("operateType", -1);
                t.addProperty("updateDate", System.currentTimeMillis());
                return Api.ok(null);
            }
        }
        return Api.fail(500, "没有可撤销的转店申请");
    }

    /** Service records: the seeded ones plus one per booking whose service is finished. */
    private synchronized List<JsonObject> skinsOf(String token) {
        List<JsonObject> out = new ArrayList<>(mine(skins, token));
        for (JsonObject a : mine(appoints, token)) {
            if (a.get("appointStatus").getAsInt() < 3) continue;
            JsonObject s = new JsonObject();
            s.addProperty("id", "S" + str(a, "id"));
            s.addProperty("appointId", str(a, "id"));
            s.addProperty("institutionId", a.get("institutionId").getAsString());
            s.addProperty("therapistId", str(a, "eid"));
            s.add("projects", byId("institutions", "id", a.get("institutionId").getAsString()).get("projects"));
            s.addProperty("endDate", a.has("serviceCompletionTime") ? str(a, "serviceCompletionTime") : str(a, "appointTime"));
            out.add(s);
        }
        return out;
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String projectNames(JsonObject skin) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : skin.getAsJsonArray("projects")) b.append(e.getAsString()).append(' ');
        return b.toString().trim();
    }

    /** flag 0: service records still to evaluate; flag 1: the evaluated ones. */
    private synchronized Object evaluationPage(Req r) {
        boolean done = r.intParam("flag", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : skinsOf(token(r))) {
            JsonObject ev = evaluations.get(str(s, "id"));
            if ((ev != null) != done) continue;
            JsonObject i = byId("institutions", "id", str(s, "institutionId"));
            JsonObject t = byId("therapists", "employeeId", str(s, "therapistId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(s, "id"));
            o.addProperty("skinId", str(s, "id"));
            o.addProperty("institutionId", str(i, "id"));
            o.addProperty("institutionName", str(i, "name"));
            o.addProperty("therapistId", str(t, "employeeId"));
            o.addProperty("therapistName", str(t, "username"));
            o.addProperty("projectName", projectNames(s));
            o.addProperty("endDate", millis(str(s, "endDate")));
            if (ev != null) {
                o.add("scoreDate", ev.get("scoreDate"));
                for (String k : new String[] {"attitudeScore", "techniqueScore", "effectScore"}) o.add(k, ev.get(k));
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("endDate").getAsLong()).reversed()); // newest first, as getSkinProjectInfo takes them
        int limit = Math.max(1, r.intParam("limit", 20)), from = (Math.max(1, r.intParam("page", 1)) - 1) * limit;
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        JsonArray list = new JsonArray();
        for (int k = from; k < Math.min(rows.size(), from + limit); k++) list.add(rows.get(k));
        page.add("list", list);
        return Api.ok(page);
    }

    /** The caller's latest service record not yet evaluated, with its projects. */
    private synchronized Object skinInfo(Req r) {
        JsonObject latest = null;
        for (JsonObject s : skinsOf(token(r))) {
            if (!evaluations.containsKey(str(s, "id")) && (latest == null || str(s, "endDate").compareTo(str(latest, "endDate")) > 0)) latest = s;
        }
        if (latest == null) return Api.ok(null);
        JsonObject t = byId("therapists", "employeeId", str(latest, "therapistId"));
        JsonObject alloc = new JsonObject();
        alloc.addProperty("id", str(latest, "id"));
        alloc.addProperty("institutionId", str(latest, "institutionId"));
        alloc.addProperty("therapistId", str(t, "employeeId"));
        alloc.addProperty("therapistName", str(t, "username"));
        alloc.addProperty("endDate", String.valueOf(millis(str(latest, "endDate"))));
        alloc.addProperty("skinStatus", 1);
        JsonArray details = new JsonArray();
        for (JsonElement p : latest.getAsJsonArray("projects")) {
            JsonObject d = new JsonObject();
            d.addProperty("disBunkAllocId", str(latest, "id"));
            d.addProperty("projectName", p.getAsString());
            details.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("disBunkAlloc", alloc);
        o.add("disBunkAllocDetailsList", details);
        o.addProperty("headUrl", str(t, "headImg"));
        return Api.ok(o);
    }

    private synchronized Object saveEvaluation(Req r) {
        String skinId = r.param("skinId", "");
        JsonObject skin = null;
        for (JsonObject s : skinsOf(token(r))) if (str(s, "id").equals(skinId)) skin = s;
        if (skin == null) return Api.fail(500, "护肤信息不存在");
        if (evaluations.containsKey(skinId)) return Api.fail(500, "已评价");
        JsonObject ev = r.json().deepCopy();
        JsonObject t = byId("therapists", "employeeId", str(skin, "therapistId"));
        JsonObject i = byId("institutions", "id", str(skin, "institutionId"));
        ev.addProperty("institutionId", str(i, "id")); // the service's own shop and therapist
        ev.addProperty("institutionName", str(i, "name"));
        ev.addProperty("therapistId", str(t, "employeeId"));
        ev.addProperty("therapistName", str(t, "username"));
        ev.addProperty("patientId", str(patient(token(r)), "patientId"));
        ev.addProperty("therapistUrl", str(t, "headImg"));
        ev.addProperty("scoreDate", System.currentTimeMillis());
        for (String k : new String[] {"attitudeScore", "techniqueScore", "effectScore"}) ev.addProperty(k, r.intParam(k, 0));
        evaluations.put(skinId, ev);
        JsonObject a = skin.has("appointId") ? find(str(skin, "appointId")) : null;
        if (a != null) a.addProperty("appointStatus", 4);
        return Api.ok(null);
    }
}
