// Part of the backend stand-in (see StubServer): the shared base/common endpoints - pending-action prompts,
// skin-service confirmation, transfer confirmation, version check, OSS upload, deregistration apply, coupons.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BaseHandler {
    private BaseHandler() {
    }

    private static final String API = "/mivatra-api/api/";

    @SuppressWarnings("unchecked")
    static <T> T st(StubServer s, String key, java.util.function.Supplier<T> init) {
        return (T) s.state.computeIfAbsent(key, k -> init.get());
    }

    /** The signed-in user's records still waiting (evaluate, complaint, transfer, service confirm), oldest first; each user starts with the seed's. */
    public static List<JsonObject> pending(StubServer s) {
        return st(s, "base.pending." + patientId(s), () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : Seed.load("base").getAsJsonArray("pending")) l.add(e.getAsJsonObject());
            return l;
        });
    }

    /** The signed-in user's current skin-care service to confirm. */
    public static JsonObject skinInfo(StubServer s) {
        return st(s, "base.skinInfo." + patientId(s), () -> Seed.load("base").getAsJsonObject("skinInfo"));
    }

    static String patientId(StubServer s) {
        JsonObject u = MineHandler.user(s);
        return u == null ? "" : u.get("patientId").getAsString();
    }

    public static List<JsonObject> posted(StubServer s, String what) {
        return st(s, "base." + what, CopyOnWriteArrayList::new);
    }

    public static Map<String, byte[]> ossFiles(StubServer s) {
        return st(s, "base.oss", ConcurrentHashMap::new);
    }

    /** A request made with another token than the one the server signed in counts as an expired session (code 1). */
    static boolean expired(StubServer s, Req req) {
        Object token = s.state.get("token");
        String sent = req.header("token");
        return token != null && sent != null && !sent.isEmpty() && !token.equals(sent);
    }

    /** A small package of that version: a zip whose manifest entry names it. */
    static byte[] apk(JsonObject version) throws IOException {
        // A real Android package stores AndroidManifest.xml as compiled binary XML alongside code
        // and a signature, while this one is a plain zip holding only that manifest as text,
        // filled from the seed version's revision and versionName.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.bratatro.wukong\" android:versionCode=\"" + version.get("revision").getAsString()
                    + "\" android:versionName=\"" + version.get("versionName").getAsString() + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    public static void register(StubServer s) {
        s.route(API + "evaluate/queryNoEvaluateInfo", req -> {
            if (expired(s, req)) return Api.fail(1, "登录信息失效");
            List<JsonObject> l = pending(s);
            return Api.ok(l.isEmpty() ? null : l.get(0));
        });
        s.route(API + "trans/confirm", req -> {
            JsonObject body = req.json();
            String recordId = req.param("recordId");
            pending(s).removeIf(r -> r.get("recordId").getAsString().equals(recordId));
            posted(s, "transConfirms").add(body);
            return Api.ok(null);
        });
        s.route(API + "disbunkalloc/getSubmitSkinInfo", req -> expired(s, req) ? Api.fail(1, "登录信息失效") : Api.ok(skinInfo(s)));
        s.route(API + "disbunkalloc/startSubmitSkin", req -> {
            JsonObject info = skinInfo(s);
            if (info == null || !info.get("bunkId").getAsString().equals(req.param("bunkId"))) {
                return Api.fail(500, "服务已取消");
            }
            info.addProperty("submitSkinStatus", 1);
            info.addProperty("startSkinDate", System.currentTimeMillis());
            pending(s).removeIf(r -> r.get("recordType").getAsInt() == 5);
            posted(s, "skinSubmits").add(req.json());
            return Api.ok(null);
        });
        // the newest version, its package as a full address on this server, which serves it
        JsonObject version = Seed.load("base").getAsJsonObject("version");
        s.route(API + "version/last", req -> {
            JsonObject v = version.deepCopy();
            v.addProperty("url", s.url() + version.get("url").getAsString());
            return Api.ok(v);
        });
        s.route("/" + version.get("url").getAsString(), req -> apk(version));
        s.route(API + "oss/upload", req -> {
            byte[] file = req.file("file");
            if (file == null || file.length == 0) return Api.fail(500, "文件为空");
            String key = req.param("objectKey", UUID.randomUUID() + ".jpg");
            ossFiles(s).put(key, file);
            JsonObject data = new JsonObject();
            data.addProperty("url", s.url() + "oss/" + key);
            data.addProperty("type", req.intParam("type", 1));
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file)); // a picture's own size (null for a video)
            data.addProperty("width", picture == null ? 0 : picture.getWidth());
            data.addProperty("height", picture == null ? 0 : picture.getHeight());
            return Api.ok(data);
        });
        s.prefix("/oss/", req -> ossFiles(s).get(req.path.substring("/oss/".length()))); // the uploaded files, at the address given
        s.route(API + "offmobile/apply", req -> {
            JsonObject body = req.json() != null ? req.json() : new JsonObject();
            posted(s, "offMobileApplies").add(body);
            return Api.ok(null);
        });
        s.route("/dbs/mall/api/v1/coupon/myList", req -> {
            if (expired(s, req)) return Api.fail(1, "登录信息失效");
            JsonArray all = Seed.load("base").getAsJsonArray("coupons");
            int page = req.intParam("pageNumber", 1), size = 10;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("currPage", page);
            data.addProperty("pageSize", size);
            data.addProperty("totalCount", all.size());
            data.addProperty("totalPage", (all.size() + size - 1) / size);
            data.add("list", list);
            return Api.ok(data);
        });
    }
}
