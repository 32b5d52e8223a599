// Stand-in for the older app's API (Constants.BASEURL ".../api/" and the PHP base ".../erp/"): the shared
// endpoints of com.bratatro.wukong.api; the older screens add theirs here.
package stub.server;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LegacyHandler {
    private LegacyHandler() {
    }

    /**
     * The PHP interface answers every call at one path (patient_app_interface/c_total.php under the
     * ".../erp/" and ".../service/" bases), told apart by the "action" field: older screens add their
     * actions here rather than routing that path themselves (kept in the state of the server being started).
     */
    public static void php(String action, StubServer.Handler h) {
        php(StubServer.current()).put(action, h);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, StubServer.Handler> php(StubServer s) {
        return (Map<String, StubServer.Handler>) s.state.computeIfAbsent("legacy.php", k -> new ConcurrentHashMap<>());
    }

    public static void register(StubServer s) {
        for (String base : new String[] {"/erp/", "/service/"}) {
            s.route(base + "patient_app_interface/c_total.php", req -> {
                StubServer.Handler h = php(s).get(req.param("action", ""));
                return h == null ? Legacy.php(false, "未知操作", null) : h.handle(req);
            });
        }
        for (String kind : new String[] {"praise", "collect"}) {
            s.route("/api/" + kind + "/insert", req -> mark(s, kind, req, true));
            s.route("/api/" + kind + "/delete", req -> mark(s, kind, req, false));
        }
    }

    /** The user's praises/collections, as "type:itemId" entries under state "legacy.<kind>.<userId>". */
    @SuppressWarnings("unchecked")
    public static Set<String> marks(StubServer s, String kind, String userId) {
        return (Set<String>) s.state.computeIfAbsent("legacy." + kind + "." + userId, k -> ConcurrentHashMap.newKeySet());
    }

    private static Map<String, Object> mark(StubServer s, String kind, Req req, boolean on) {
        String userId = req.param("userId", "");
        if (userId.isEmpty()) return Legacy.fail(Legacy.LOGIN_EXPIRED, "登录已过期,请重新登录");
        String key = req.param("type", "") + ":" + req.param("itemId", "");
        Set<String> set = marks(s, kind, userId);
        if (on ? !set.add(key) : !set.remove(key)) return Legacy.fail(2, on ? "请勿重复操作" : "尚未操作");
        return Legacy.ok(on ? "成功" : "已取消");
    }
}
