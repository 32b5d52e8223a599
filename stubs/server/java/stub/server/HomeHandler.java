// Part of the backend stand-in (see StubServer): the home module's endpoints (feed, news, wiki list, skin tests).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeHandler {
    private static final String[] COLORS = {"白皙", "自然", "小麦", "暗沉"};

    private HomeHandler() {
    }

    public static void register(StubServer s) {
        JsonObject seed = Seed.load("home");
        s.route("/mivatra-api/api/getBarrageList", req -> Api.ok(seed.get("barrage")));
        s.route("/mivatra-api/eventsApi/getBigEventsListByPage", req -> {
            JsonArray all = seed.getAsJsonArray("bigEvents").deepCopy();
            // a video event's video as a full address on this server
            for (JsonElement e : all) {
                JsonObject ev = e.getAsJsonObject();
                if (!ev.has("videoUrl")) continue;
                JsonObject video = JsonParser.parseString(ev.get("videoUrl").getAsString()).getAsJsonObject();
                video.addProperty("url", s.url() + video.get("url").getAsString());
                ev.addProperty("videoUrl", video.toString());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("bigEventsList", page(all, req.intParam("page", 1), req.intParam("limit", 10)));
            return Api.ok(data);
        });
        s.route("/mivatra-api/api/v2/caseStudy/pushlist", req -> Api.ok(seed.get("cases")));
        // the feed's articles: the circle's essays (those posted outside a topic), newest first, opened by their id
        s.route("/mivatra-api/api/factionalism/articleList", req -> {
            JsonArray essays = new JsonArray();
            for (JsonObject e : CircleHandler.list(s, "essays")) {
                if (!CircleHandler.str(e, "themeId").isEmpty()) continue;
                JsonObject a = CircleHandler.essay(s, e, req.param("userId"));
                a.addProperty("type", 1);
                essays.add(a);
            }
            return Api.ok(page(essays, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        // 电台直播间（页面所用的第三方直播接口）：有此房间时返回主播与节目，否则为不在线
        s.route("/lamia/v9/live/room", req -> {
            JsonElement room = seed.getAsJsonObject("radioRooms").get(String.valueOf(req.param("roomId")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ret", room == null ? "1" : "0");
            out.put("data", room);
            return out;
        });
        // 测肤：上传的照片按其字节得出报告（分数、肤龄、肤色、pH），按用户存储
        s.route("/mivatra-api/api/skinTest/insert", req -> {
            List<Map<String, Object>> tests = tests(s);
            byte[] image = req.files.isEmpty() ? new byte[0] : req.files.values().iterator().next();
            if (image.length == 0) return Api.fail(500, "没有照片");
            int sum = 0;
            for (byte b : image) sum += b & 0xff;
            Date now = new Date();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", "st" + (tests.size() + 1));
            t.put("userId", req.param("userId"));
            t.put("skinTestType", req.param("skinTestType"));
            t.put("score", 60 + sum % 40);
            t.put("skinAge", 18 + image.length % 20);
            t.put("phValue", 4.5f + (sum % 25) / 10f);
            t.put("color", COLORS[sum % COLORS.length]);
            t.put("sex", sum % 2);
            t.put("imageUrl", s.url() + "mivatra-api/skinTest/image/" + (tests.size() + 1));
            t.put("week", String.valueOf(LocalDate.now().getDayOfWeek().getValue())); // "1" Monday .. "7" Sunday
            t.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
            List<Map<String, Object>> items = new ArrayList<>();
            String[] names = {"毛孔", "痘痘", "色斑"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(i + 1));
                item.put("name", names[i]);
                item.put("score", String.valueOf(50 + (sum >> i) % 50));
                item.put("content", names[i] + "状况" + ((sum >> i) % 2 == 0 ? "良好" : "需要护理"));
                item.put("symptomsType", i);
                items.add(item);
            }
            t.put("list", items);
            tests.add(0, t);
            return Api.ok(t.get("id"));
        });
        s.route("/mivatra-api/api/skinTest/list", req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> t : tests(s)) {
                if (String.valueOf(t.get("userId")).equals(String.valueOf(req.param("userId")))) mine.add(t);
            }
            return Api.ok(mine);
        });
        s.route("/mivatra-api/api/skinTest/details", req -> {
            Map<String, Object> t = find(tests(s), req.param("id"));
            return t == null ? Api.fail(500, "报告不存在") : Api.ok(t);
        });
        s.route("/mivatra-api/api/skinTest/isSkinTest", req -> Api.ok(find(tests(s), req.param("id")) != null));
    }

    /** The skin-test reports (each names its user). */
    static List<Map<String, Object>> tests(StubServer s) {
        return BaseHandler.st(s, "home.skinTests", CopyOnWriteArrayList::new);
    }

    private static Map<String, Object> find(List<Map<String, Object>> tests, String id) {
        for (Map<String, Object> t : tests) {
            if (t.get("id").equals(id)) return t;
        }
        return null;
    }

    static JsonArray page(JsonArray all, int page, int limit) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            JsonElement e = all.get(i);
            out.add(e);
        }
        return out;
    }
}
