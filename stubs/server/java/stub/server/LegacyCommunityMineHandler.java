// Stand-in for the older app's endpoints behind its community, encyclopedia, message and "my" screens
// (com.bratatro.wukong.ui.baitai/baike/caseanalysis/usercenter/policy and the score/message pages): notes with
// their comments and replies, topics, encyclopedia and case articles, points, check-in and exchanges, the
// user's profile, consumptions, complaints, coupons and service agreements. Seed: stubs/server/data/legacy-community-mine.json.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class LegacyCommunityMineHandler {
    private static final Gson GSON = new Gson();
    private final StubServer s;
    private final JsonObject seed = Seed.load("legacy-community-mine");
    private final AtomicInteger ids = new AtomicInteger(5000);

    private LegacyCommunityMineHandler(StubServer s) {
        this.s = s;
    }

    public static void register(StubServer s) {
        LegacyCommunityMineHandler h = new LegacyCommunityMineHandler(s);
        for (JsonElement n : h.seed.getAsJsonArray("notes")) notes(s).add(h.withImages(h.map(n), List.of()));
        String a = "/api/";
        // notes
        s.route(a + "essay/douQuanBaiTai", h::feed);
        s.route(a + "essay/insert", h::publish);
        s.route(a + "essay/listAll", req -> req.param("type") != null ? h.myNotes(req) : h.search(req, "note"));
        s.route(a + "essay/recommendList", req -> Legacy.ok(h.noteCards(h.visibleNotes(), req.param("userId"), req.param("esId"))));
        s.route(a + "essay/check", h::noteDetail);
        s.route(a + "essay/deleteByPrimaryKey", req -> notes(s).removeIf(n -> java.util.Arrays.asList(req.param("id", "").split(",")).contains(str(n.get("id"))))
                ? Legacy.ok("删除成功") : Legacy.fail(2, "笔记不存在"));
        s.route(a + "essay/exchangeService", req -> Legacy.ok(h.seed.get("rewardGoods")));
        s.route(a + "essay/receive", h::receive);
        // comments (type 2 on notes, 1 on topics) and replies
        s.route(a + "essayDiscuss/list", req -> h.comments(req, 2, req.param("essayId")));
        s.route(a + "essayDiscuss/insert", req -> h.comment(req, 2, req.param("essayId")));
        s.route(a + "essayDiscuss/deleteByPrimaryKey", h::deleteComment);
        s.route(a + "themeDiscuss/list", req -> h.comments(req, 1, req.param("themeId")));
        s.route(a + "themeDiscuss/insert", req -> h.comment(req, 1, req.param("themeId")));
        s.route(a + "themeDiscuss/deleteByPrimaryKey", h::deleteComment);
        s.route(a + "reply/list", req -> Legacy.ok(h.repliesOf(req.intParam("discussId", 0))));
        s.route(a + "reply/addReply", h::reply);
        s.route(a + "reply/deleteReply", req -> replies(s).removeIf(r -> str(r.get("id")).equals(req.param("replyId"))
                && str(r.get("replierId")).equals(req.param("userId"))) ? Legacy.ok("删除成功") : Legacy.fail(2, "回复不存在"));
        s.route(a + "reply/myReply", h::myReplies);
        s.route(a + "reply/replyMe", h::replyMe);
        s.route(a + "reply/dialogList", h::dialog);
        // topics
        s.route(a + "theme/list", req -> Legacy.ok(h.topics()));
        s.route(a + "theme/selectByPrimaryKey", req -> Legacy.ok(h.topic(req.intParam("id", 0))));
        s.route(a + "theme/listByDiscuss", h::joinedTopics);
        s.route(a + "theme/remove", req -> {
            for (String id : req.param("id", "").split(",")) left(s, req.param("userId", "")).add(id);
            return Legacy.ok("删除成功");
        });
        // encyclopedia and cases
        s.route(a + "baike/check", req -> Legacy.ok(h.marked(h.find("baike", req.param("id")), 2, req.param("userId"))));
        s.route(a + "baike/recommendList", req -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonElement e : h.seed.getAsJsonArray("baike")) if (!str(e.getAsJsonObject().get("id").getAsInt()).equals(req.param("id"))) l.add(h.marked(h.map(e), 2, req.param("userId")));
            return Legacy.ok(l);
        });
        s.route(a + "baike/listAll", req -> h.search(req, "baike"));
        s.route(a + "caseStudy/list", req -> h.search(req, "cases"));
        s.route(a + "caseStudy/check", req -> Legacy.ok(h.marked(h.find("cases", req.param("id")), 1, req.param("userId"))));
        // the pictures these screens show: a note's uploaded pictures as kept, others (head, topic, seeded) one plain placeholder
        s.prefix("/img/", req -> {
            byte[] kept = images(s).get(req.path.substring("/img/".length()));
            return kept != null ? kept : placeholder();
        });
        // points, check-in, exchange
        s.route(a + "score/myScore", h::myScore);
        s.route(a + "score/sign", h::sign);
        s.route(a + "exchange/exchangeGoodsList", req -> Legacy.ok(h.seed.get("goods")));
        s.route(a + "exchange/goodsDetails", req -> Legacy.ok(h.find("goods", req.param("goodsId"))));
        s.route(a + "exchange/exchangeIng", h::exchange);
        s.route(a + "exchange/myExchangeGoodsList", req -> Legacy.ok(exchanges(s, req.param("userId", ""))));
        // the user
        s.route(a + "getUserInfo", req -> {
            Map<String, Object> p = h.profile(req.param("userId", ""));
            return p == null ? Legacy.fail(2, "用户不存在") : Legacy.ok(p);
        });
        s.route(a + "modifyUserInfo", h::modifyUser);
        s.route(a + "insertFeedback", req -> req.param("content", "").trim().isEmpty() ? Legacy.fail(2, "请输入反馈内容")
                : Legacy.ok(h.keep("legacyB.feedback", h.fields(req, "userId", "content"))));
        s.route(a + "logout", req -> Legacy.ok("退出成功"));
        s.route(a + "modifyMobile", h::modifyMobile);
        s.route(a + "order/getOrderByUserId", req -> Legacy.ok(h.orders(req.param("userId", ""))));
        s.route(a + "order/cancelonlineorder", req -> h.order(req, o -> o.put("orderStatus", 9)));
        s.route(a + "order/evaluate", req -> h.order(req, o -> {
            o.put("isEvaluate", 1);
            if ((Integer) o.get("orderType") == 1) o.put("orderStatus", 3);
            o.put("evaluation", h.fields(req, "serviceAttitude", "diagnosisEnvironment", "serviceTechnique", "treatmentEffect"));
        }));
        s.route(a + "insurance/check", h::insurance);
        s.route(a + "insurance/confirm", req -> {
            h.insurance(req.param("userId", "")).put("confirmStatus", req.intParam("confirmStatus", 0));
            return Legacy.ok("确认成功");
        });
        s.route("/api/patient_app_interface/c_total.php", h::complaintStatus);
        // the PHP interface (LegacyHandler dispatches it by action)
        LegacyHandler.php("category_list", req -> {
            Map<String, Object> m = h.map(h.seed.get("complaintContent"));
            m.put("code", 0);
            return m;
        });
        LegacyHandler.php("complaint_new", h::complain);
        LegacyHandler.php("complaint_status", h::complaintStatus);
        LegacyHandler.php("cancel_complaint", req -> complaints(s).removeIf(c -> str(c.get("complain_id")).equals(req.param("complain_id")))
                ? Legacy.ok("已撤销") : Legacy.fail(2, "投诉不存在"));
        LegacyHandler.php("coupon_list", req -> Legacy.php(true, "", h.coupons(req.param("patient_id", ""))));
        LegacyHandler.php("service_agreement_info", h::agreements);
        LegacyHandler.php("service_agreement_confirm", req -> {
            String id = req.param("contract_id", "");
            List<Map<String, Object>> l = contracts(s, id.substring(id.indexOf('-') + 1));
            if (l == null || l.stream().noneMatch(c -> id.equals(c.get("contract_id")))) return Legacy.php(false, "协议不存在", null);
            l.stream().filter(c -> id.equals(c.get("contract_id"))).forEach(c -> c.put("status", "2"));
            return Legacy.php(true, "", null);
        });
    }

    // ---- state

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(StubServer s, String key) {
        return (List<T>) s.state.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
    }

    /** Every note (seeded and published): id, userId, userName, title, content, images, createTime, praiseNum. */
    public static List<Map<String, Object>> notes(StubServer s) {
        return list(s, "legacyB.notes");
    }

    /** Comments: id, kind (2 note, 1 topic), target (note/topic id), userId, uNickName, content, createTime. */
    public static List<Map<String, Object>> comments(StubServer s) {
        return list(s, "legacyB.comments");
    }

    public static List<Map<String, Object>> replies(StubServer s) {
        return list(s, "legacyB.replies");
    }

    public static List<Map<String, Object>> complaints(StubServer s) {
        return list(s, "legacyB.complaints");
    }

    public static List<Map<String, Object>> exchanges(StubServer s, String userId) {
        return list(s, "legacyB.exchanges." + userId);
    }

    /** The user's points and check-in record: availableScore, signNum, lastSign (yyyy-MM-dd). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> score(StubServer s, String userId) {
        return (Map<String, Object>) s.state.computeIfAbsent("legacyB.score." + userId, k -> {
            Map<String, Object> m = new ConcurrentHashMap<>();
            m.put("availableScore", 100);
            m.put("signNum", 0);
            return m;
        });
    }

    /** The notes' uploaded pictures, by file name (note{id}-{n}.jpg). */
    @SuppressWarnings("unchecked")
    public static Map<String, byte[]> images(StubServer s) {
        return (Map<String, byte[]>) s.state.computeIfAbsent("legacyB.images", k -> new ConcurrentHashMap<>());
    }

    /** The patient's coupons (seeded at the first look, ids made the patient's own). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> coupons(String patientId) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("legacyB.coupons." + patientId, k -> {
            List<Map<String, Object>> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                Map<String, Object> c = map(e);
                c.put("coupon_id", c.get("coupon_id") + "-" + patientId);
                l.add(c);
            }
            return l;
        });
    }

    private static List<String> left(StubServer s, String userId) {
        return list(s, "legacyB.leftTopics." + userId);
    }

    /** The patient's service agreements (seeded at the first look, ids made the patient's own; null before); status "2" once confirmed. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> contracts(StubServer s, String patientId) {
        return (List<Map<String, Object>>) s.state.get("legacyB.contracts." + patientId);
    }

    // ---- helpers

    private static byte[] placeholderPng;

    /** A plain grey 4x3 PNG. */
    private static synchronized byte[] placeholder() throws java.io.IOException {
        if (placeholderPng == null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 4; x++) for (int y = 0; y < 3; y++) img.setRGB(x, y, 0xCCCCCC);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            placeholderPng = out.toByteArray();
        }
        return placeholderPng;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(JsonElement e) {
        Map<String, Object> m = GSON.fromJson(e, LinkedHashMap.class);
        m.replaceAll((k, v) -> v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).intValue() : v);
        return new ConcurrentHashMap<>(m);
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof Double ? String.valueOf(((Double) o).intValue()) : String.valueOf(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Map<String, Object> fields(Req req, String... names) {
        Map<String, Object> m = new ConcurrentHashMap<>();
        for (String n : names) {
            String v = req.param(n);
            if (v != null) m.put(n, v.matches("-?\\d{1,9}") ? (Object) Integer.parseInt(v) : v);
        }
        return m;
    }

    private Object keep(String key, Map<String, Object> item) {
        list(s, key).add(item);
        return "提交成功";
    }

    private Map<String, Object> find(String kind, String id) {
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            if (!str(e.getAsJsonObject().get("id").getAsInt()).equals(id)) continue;
            Map<String, Object> m = map(e);
            for (String k : new String[] {"imageUrl", "videoUrl"}) {
                if (!str(m.get(k)).isEmpty() && !str(m.get(k)).startsWith("http")) m.put(k, s.url() + m.get(k));
            }
            return m;
        }
        throw new IllegalArgumentException("no " + kind + " " + id);
    }

    /**
     * The item (praise/collect type 1 a case, 2 an encyclopedia entry) with the praises and collections stored by
     * praise|collect/insert and delete: praiseNum/collectNum the seed's count plus every user's, praise/collect 1 if
     * this user's own.
     */
    private Map<String, Object> marked(Map<String, Object> m, int type, String userId) {
        String key = type + ":" + str(m.get("id"));
        for (String kind : new String[] {"praise", "collect"}) {
            m.put(kind + "Num", (Integer) m.getOrDefault(kind + "Num", 0) + stored(kind, key));
            m.put(kind, LegacyHandler.marks(s, kind, userId == null ? "" : userId).contains(key) ? 1 : 0);
        }
        return m;
    }

    /** How many users have the "type:itemId" entry among their praises/collections. */
    private int stored(String kind, String key) {
        return (int) s.state.entrySet().stream().filter(e -> e.getKey().startsWith("legacy." + kind + ".") && ((java.util.Set<?>) e.getValue()).contains(key)).count();
    }

    /** A note's praise count: its own count plus the praises stored by praise/insert (type 3 a note). */
    private int praiseNum(Map<String, Object> n) {
        return (Integer) n.getOrDefault("praiseNum", 0) + stored("praise", "3:" + str(n.get("id")));
    }

    private String userName(String userId) {
        Map<String, Object> u = LegacyHomeBookingHandler.user(s, userId);
        return u == null || str(u.get("nickName")).isEmpty() ? "用户" + userId : str(u.get("nickName"));
    }

    private List<Map<String, Object>> visibleNotes() {
        List<Map<String, Object>> l = new ArrayList<>(notes(s));
        java.util.Collections.reverse(l);
        return l;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Req req, String pageName) {
        int p = Math.max(1, req.intParam(pageName, 1)), from = Math.min(all.size(), (p - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    private boolean praised(String userId, int type, Object id) {
        return LegacyHandler.marks(s, "praise", userId == null ? "" : userId).contains(type + ":" + str(id));
    }

    // ---- notes

    /** The community feed: the notes (type 1, newest first), then the seeded cases (2) and articles (3/4). */
    private Object feed(Req req) {
        String userId = req.param("userId");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> n : visibleNotes()) {
            Map<String, Object> c = card(n, userId);
            c.put("type", 1);
            c.put("userHeadImg", "");
            c.put("praiseNum", str(c.get("praiseNum")));
            c.put("ispraised", c.get("praise"));
            all.add(c);
        }
        for (String kind : new String[] {"cases", "baike"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                Map<String, Object> m = marked(map(e), "cases".equals(kind) ? 1 : 2, userId), c = new LinkedHashMap<>();
                for (String k : new String[] {"id", "imageUrl", "title", "createTime"}) c.put(k, m.get(k));
                c.put("ispraised", m.get("praise"));
                c.put("type", "cases".equals(kind) ? 2 : m.get("videoUrl") != null ? 4 : 3);
                c.put("userName", m.getOrDefault("userName", "悟空"));
                c.put("praiseNum", str(m.getOrDefault("praiseNum", 0)));
                c.put("imgWidth", 4);
                c.put("imgHeight", 3);
                all.add(c);
            }
        }
        return Legacy.ok(page(all, req, "currPage"));
    }

    private Map<String, Object> card(Map<String, Object> n, String userId) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", n.get("id"));
        c.put("title", n.get("title"));
        c.put("userName", n.get("userName"));
        c.put("createTime", n.get("createTime"));
        c.put("dateFormat", str(n.get("createTime")).split(" ")[0]);
        c.put("imageUrl", n.get("imageUrl1"));
        c.put("imageUrl1", n.get("imageUrl1"));
        Map<?, ?> image1 = (Map<?, ?>) n.get("image1");
        c.put("imgWidth", image1 == null ? 4 : image1.get("imgWidth"));
        c.put("imgHeight", image1 == null ? 3 : image1.get("imgHeight"));
        c.put("praiseNum", praiseNum(n));
        c.put("praiseNumDisplay", str(c.get("praiseNum")));
        c.put("praise", praised(userId, 3, n.get("id")) ? 1 : 0);
        return c;
    }

    private List<Map<String, Object>> noteCards(List<Map<String, Object>> notes, String userId, String except) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> n : notes) if (!str(n.get("id")).equals(except)) l.add(card(n, userId));
        return l;
    }

    /** Multipart essay/insert: userId, userName, title, content and the pictures; a user's first note earns 50 points (the answer). */
    private Object publish(Req req) {
        if (req.param("title", "").trim().isEmpty() || req.param("content", "").trim().isEmpty()) return Legacy.fail(2, "请填写标题和内容");
        String userId = req.param("userId", "");
        boolean first = notes(s).stream().noneMatch(x -> userId.equals(str(x.get("userId"))));
        Map<String, Object> n = fields(req, "userName", "title", "content");
        int id = ids.incrementAndGet();
        n.put("id", id);
        n.put("userId", userId);
        n.put("createTime", now());
        n.put("praiseNum", 0);
        n.put("browseNum", 0);
        notes(s).add(req.uploads.isEmpty() ? n : withImages(n, req.uploads));
        if (first) score(s, userId).merge("availableScore", 50, (a, b) -> (Integer) a + (Integer) b);
        return Legacy.ok(first ? 50 : 0);
    }

    /**
     * The note's pictures (the three the note screens show at most), kept and served by this server: imageUrl{n}
     * and image{n}'s size; a seeded note (no uploads) has one placeholder.
     */
    private Map<String, Object> withImages(Map<String, Object> n, List<byte[]> uploads) {
        for (int i = 1; i <= Math.max(1, Math.min(3, uploads.size())); i++) {
            String name = "note" + n.get("id") + "-" + i + ".jpg";
            java.awt.image.BufferedImage img = null;
            if (!uploads.isEmpty()) {
                images(s).put(name, uploads.get(i - 1));
                try {
                    img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(uploads.get(i - 1)));
                } catch (java.io.IOException e) {
                    img = null;
                }
            }
            Map<String, Object> size = new LinkedHashMap<>();
            size.put("imgWidth", img == null ? 4 : img.getWidth());
            size.put("imgHeight", img == null ? 3 : img.getHeight());
            n.put("imageUrl" + i, s.url() + "img/" + name);
            n.put("image" + i, size);
        }
        return n;
    }

    private Object search(Req req, String kind) {
        String key = req.param("keyword", "");
        List<Map<String, Object>> l = new ArrayList<>();
        if ("note".equals(kind)) {
            for (Map<String, Object> c : noteCards(visibleNotes(), req.param("userId"), null)) {
                c.put("uImageUrl", "");
                if (str(c.get("title")).contains(key)) l.add(c);
            }
        } else {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                Map<String, Object> m = marked(map(e), "cases".equals(kind) ? 1 : 2, req.param("userId"));
                if (!str(m.get("title")).contains(key) && !str(m.get("bigTitle")).contains(key)) continue;
                m.put("praiseNumDisplay", str(m.getOrDefault("praiseNum", 0)));
                m.put("dateFormat", m.get("createTime"));
                m.put("imgWidth", 4);
                m.put("imgHeight", 3);
                m.put("baikeType", m.get("videoUrl") != null ? 2 : 1);
                l.add(m);
            }
        }
        return Legacy.ok(page(l, req, "currPage"));
    }

    /** essay/listAll with type: the user's own notes. */
    private Object myNotes(Req req) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> n : visibleNotes()) if (str(n.get("userId")).equals(req.param("userId"))) mine.add(n);
        return Legacy.ok(page(noteCards(mine, req.param("userId"), null), req, "currPage"));
    }

    private Object noteDetail(Req req) {
        for (Map<String, Object> n : notes(s)) {
            if (!str(n.get("id")).equals(req.param("id"))) continue;
            n.put("browseNum", (Integer) n.getOrDefault("browseNum", 0) + 1);
            Map<String, Object> d = new LinkedHashMap<>(n);
            d.put("praiseNum", praiseNum(n));
            d.put("praise", praised(req.param("userId"), 3, n.get("id")) ? 1 : 0);
            return Legacy.ok(d);
        }
        return Legacy.fail(2, "笔记不存在");
    }

    private Object receive(Req req) {
        Map<String, Object> r = fields(req, "userId", "goodsId", "goodsName");
        keep("legacyB.rewards", r);
        return Legacy.ok(seed.get("rewardShop"));
    }

    // ---- comments and replies

    private Object comments(Req req, int kind, String target) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : comments(s)) {
            if ((Integer) c.get("kind") != kind || !str(c.get("target")).equals(target)) continue;
            Map<String, Object> d = new LinkedHashMap<>(c);
            List<Map<String, Object>> rs = repliesOf((Integer) c.get("id"));
            d.put("replyTotalCount", rs.size());
            d.put("replyList", rs.subList(0, Math.min(3, rs.size())));
            l.add(0, d);
        }
        Map<String, Object> out = Legacy.ok(page(l, req, "currPage"));
        out.put("total", l.size());
        return out;
    }

    private Object comment(Req req, int kind, String target) {
        if (req.param("content", "").trim().isEmpty()) return Legacy.fail(2, "请输入评论内容");
        Map<String, Object> c = new ConcurrentHashMap<>();
        c.put("id", ids.incrementAndGet());
        c.put("kind", kind);
        c.put("target", target);
        c.put("userId", req.param("userId", ""));
        c.put("uNickName", userName(req.param("userId", "")));
        c.put("uImageUrl", "");
        c.put("content", req.param("content"));
        c.put("createTime", now());
        comments(s).add(c);
        return Legacy.ok("评论成功");
    }

    private Object deleteComment(Req req) {
        boolean gone = comments(s).removeIf(c -> str(c.get("id")).equals(req.param("id")) && str(c.get("userId")).equals(req.param("userId")));
        return gone ? Legacy.ok("删除成功") : Legacy.fail(2, "评论不存在");
    }

    private List<Map<String, Object>> repliesOf(int discussId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : replies(s)) if ((Integer) r.get("discussId") == discussId) l.add(0, r);
        return l;
    }

    private Object reply(Req req) {
        if (req.param("content", "").trim().isEmpty()) return Legacy.fail(2, "请输入回复内容");
        Map<String, Object> r = fields(req, "discussId", "discussType", "content", "replierId", "replierName", "replierHeadImg", "byReplierId", "byReplierName");
        r.put("id", ids.incrementAndGet());
        r.put("replierId", req.param("replierId", ""));
        r.put("byReplierId", req.param("byReplierId", ""));
        r.put("createTime", now());
        replies(s).add(r);
        return Legacy.ok(String.valueOf(r.get("id")));
    }

    /** reply/myReply: the user's comments (type 2 on notes, 1 on topics) with the title they were on. */
    private Object myReplies(Req req) {
        int kind = req.intParam("type", 2);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : comments(s)) {
            if ((Integer) c.get("kind") != kind || !str(c.get("userId")).equals(req.param("userId"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", c.get("target"));
            d.put("type", str(kind));
            d.put("content", c.get("content"));
            d.put("createTime", c.get("createTime"));
            d.put("title", kind == 1 ? topic(Integer.parseInt(str(c.get("target")))).get("title") : note(str(c.get("target")), "title"));
            l.add(0, d);
        }
        return Legacy.ok(page(l, req, "currPage"));
    }

    private Object note(String id, String key) {
        for (Map<String, Object> n : notes(s)) if (str(n.get("id")).equals(id)) return n.get(key);
        return "";
    }

    /**
     * reply/replyMe: comments on the user's notes (type 2; id the note) and replies to the user (type 3 under a
     * topic's comment, 4 under a note's; id the topic/note, comment the comment replied under, imageUrl its picture).
     */
    private Object replyMe(Req req) {
        String me = req.param("userId", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : replies(s)) {
            if (!me.equals(str(r.get("byReplierId")))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            for (Map<String, Object> c : comments(s)) {
                if (!str(c.get("id")).equals(str(r.get("discussId")))) continue;
                boolean topic = (Integer) c.get("kind") == 1;
                d.put("id", Integer.parseInt(str(c.get("target"))));
                d.put("type", topic ? 3 : 4);
                d.put("comment", c.get("content"));
                d.put("title", topic ? topic(Integer.parseInt(str(c.get("target")))).get("title") : note(str(c.get("target")), "title"));
                d.put("imageUrl", topic ? topic(Integer.parseInt(str(c.get("target")))).get("imageUrl") : note(str(c.get("target")), "imageUrl1"));
            }
            d.put("discussId", r.get("discussId"));
            d.put("replierId", r.get("replierId"));
            d.put("replierName", r.get("replierName"));
            d.put("headImg", "");
            d.put("content", r.get("content"));
            d.put("createTime", r.get("createTime"));
            l.add(0, d);
        }
        for (Map<String, Object> c : comments(s)) {
            if ((Integer) c.get("kind") != 2) continue;
            for (Map<String, Object> n : notes(s)) {
                if (!str(n.get("id")).equals(str(c.get("target"))) || !me.equals(str(n.get("userId"))) || me.equals(str(c.get("userId")))) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", n.get("id"));
                d.put("discussId", c.get("id"));
                d.put("type", 2);
                d.put("replierId", c.get("userId"));
                d.put("replierName", c.get("uNickName"));
                d.put("headImg", "");
                d.put("content", c.get("content"));
                d.put("title", n.get("title"));
                d.put("imageUrl", n.get("imageUrl1"));
                d.put("createTime", c.get("createTime"));
                l.add(0, d);
            }
        }
        return Legacy.ok(page(l, req, "currPage"));
    }

    /** reply/dialogList: the comment and the replies between the user and the partner under it. */
    private Object dialog(Req req) {
        int discussId = Integer.parseInt(req.param("discussId", "0"));
        Map<String, Object> discuss = new LinkedHashMap<>();
        for (Map<String, Object> c : comments(s)) {
            if ((Integer) c.get("id") != discussId) continue;
            discuss.put("discussUserName", c.get("uNickName"));
            discuss.put("discussUserHeadImg", "");
            discuss.put("discussTime", c.get("createTime"));
            discuss.put("content", c.get("content"));
        }
        List<Map<String, Object>> l = new ArrayList<>();
        String me = req.param("userId", ""), partner = req.param("replierId", "");
        for (Map<String, Object> r : repliesOf(discussId)) {
            String from = str(r.get("replierId")), to = str(r.get("byReplierId"));
            if (from.equals(me) && to.equals(partner) || from.equals(partner) && to.equals(me)) l.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("discuss", discuss);
        d.put("replyList", l);
        return Legacy.ok(d);
    }

    // ---- topics

    private List<Map<String, Object>> topics() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("topics")) l.add(topic(e.getAsJsonObject().get("id").getAsInt()));
        return l;
    }

    private Map<String, Object> topic(int id) {
        Map<String, Object> t = find("topics", String.valueOf(id));
        int n = 0;
        for (Map<String, Object> c : comments(s)) if ((Integer) c.get("kind") == 1 && str(c.get("target")).equals(String.valueOf(id))) n++;
        t.put("discussNum", n);
        return t;
    }

    private Object joinedTopics(Req req) {
        String me = req.param("userId", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : topics()) {
            String id = str(t.get("id"));
            if (left(s, me).contains(id)) continue;
            for (Map<String, Object> c : comments(s)) {
                if ((Integer) c.get("kind") == 1 && str(c.get("target")).equals(id) && me.equals(str(c.get("userId")))) {
                    t.put("releaseTime", c.get("createTime"));
                    l.add(t);
                    break;
                }
            }
        }
        return Legacy.ok(page(l, req, "currPage"));
    }

    // ---- points

    private Object myScore(Req req) {
        Map<String, Object> sc = score(s, req.param("userId", "")), d = new LinkedHashMap<>();
        boolean today = today().equals(sc.get("lastSign"));
        d.put("availableScore", sc.get("availableScore"));
        d.put("signNum", sc.get("signNum"));
        d.put("signStatus", today);
        d.put("getScoreToday", today ? 5 : 0);
        return Legacy.ok(d);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** One check-in a day: 5 points. */
    private Object sign(Req req) {
        Map<String, Object> sc = score(s, req.param("userId", ""));
        synchronized (sc) {
            if (today().equals(sc.get("lastSign"))) return Legacy.fail(2, "今天已经签到过了");
            sc.put("lastSign", today());
            sc.put("signNum", (Integer) sc.get("signNum") + 1);
            sc.put("availableScore", (Integer) sc.get("availableScore") + 5);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("num", 5);
        return Legacy.ok(d);
    }

    /** Spends the goods' points and records the exchange (refused when the points don't reach). */
    private Object exchange(Req req) {
        String userId = req.param("userId", "");
        Map<String, Object> g = find("goods", req.param("goodsId")), sc = score(s, userId);
        int price = (Integer) g.get("score");
        synchronized (sc) {
            if ((Integer) sc.get("availableScore") < price) return Legacy.fail(2, "痘币不足");
            sc.put("availableScore", (Integer) sc.get("availableScore") - price);
        }
        g.put("isExchage", 1);
        g.put("isReceive", 0);
        exchanges(s, userId).add(0, g);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("num", sc.get("availableScore"));
        return Legacy.ok(d);
    }

    // ---- the user

    private static final String[] PROFILE = {"nickName", "sex", "birthday", "age", "profession", "cityName", "cityId", "labelName", "labelType", "imageUrl"};

    /** The user's profile, from their own sign-in record (kept there; what they never set is empty); null for no such user. */
    private Map<String, Object> profile(String userId) {
        Map<String, Object> u = LegacyHomeBookingHandler.user(s, userId);
        if (u == null) return null;
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : PROFILE) p.put(k, str(u.get(k)));
        p.put("id", userId);
        return p;
    }

    private Object modifyUser(Req req) {
        Map<String, Object> u = LegacyHomeBookingHandler.user(s, req.param("userId", req.param("id", "")));
        if (u == null) return Legacy.fail(2, "用户不存在");
        for (String k : PROFILE) {
            if (req.param(k) != null) u.put(k, req.param(k));
        }
        if (!req.files.isEmpty()) u.put("imageUrl", s.url() + "img/head" + req.param("userId", "") + ".jpg");
        return Legacy.ok("修改成功");
    }

    /** Moves the user's sign-in record to the new number (signing in with it is then the same user). */
    private Object modifyMobile(Req req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return Legacy.fail(2, "手机号格式不正确");
        if (!req.param("code", "").equals(LegacyHomeBookingHandler.codes(s).remove(mobile))) return Legacy.fail(2, "验证码错误");
        Map<String, Object> u = LegacyHomeBookingHandler.user(s, req.param("userId", ""));
        if (u == null) return Legacy.fail(2, "用户不存在");
        Map<String, Map<String, Object>> users = LegacyHomeBookingHandler.users(s);
        if (users.containsKey(mobile) && users.get(mobile) != u) return Legacy.fail(2, "该手机号已注册");
        users.remove(String.valueOf(u.get("mobile")));
        u.put("mobile", mobile);
        users.put(mobile, u);
        return Legacy.ok("修改成功");
    }

    /** The user's orders (seeded at the first look; null before). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> orders(StubServer s, String userId) {
        return (List<Map<String, Object>>) s.state.get("legacyB.orders." + userId);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> orders(String userId) {
        return (List<Map<String, Object>>) s.state.computeIfAbsent("legacyB.orders." + userId, k -> {
            List<Map<String, Object>> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("orders")) l.add(map(e));
            return l;
        });
    }

    private Object order(Req req, java.util.function.Consumer<Map<String, Object>> change) {
        for (Map<String, Object> o : orders(req.param("userId", ""))) {
            if (str(o.get("id")).equals(req.param("orderId"))) {
                change.accept(o);
                return Legacy.ok("操作成功");
            }
        }
        return Legacy.fail(2, "订单不存在");
    }

    private Object complain(Req req) {
        Map<String, Object> c = fields(req, "patient_id", "name", "mobile", "institution_id", "service_id_set", "treatment_id_set", "e_id_set", "remark");
        c.put("complain_id", String.valueOf(ids.incrementAndGet()));
        c.put("status1", "0");
        c.put("timestamp", now());
        complaints(s).add(c);
        return Legacy.ok("投诉成功");
    }

    /** complaint_status: the patient's open complaint (no data when there is none). */
    private Object complaintStatus(Req req) {
        for (Map<String, Object> c : complaints(s)) {
            if (str(c.get("patient_id")).equals(req.param("patient_id"))) {
                Map<String, Object> d = new LinkedHashMap<>(c);
                d.put("e_name_set", names(c.get("e_id_set")));
                d.put("service_name_set", names(c.get("service_id_set")));
                d.put("treatment_name_set", names(c.get("treatment_id_set")));
                return Legacy.ok(d);
            }
        }
        return Legacy.ok(null);
    }

    /** The seeded names (people, services, treatments) of comma-joined complaint ids. */
    private String names(Object ids) {
        JsonObject content = seed.getAsJsonObject("complaintContent");
        List<String> l = new ArrayList<>();
        for (String id : str(ids).split(",")) {
            for (JsonElement e : content.getAsJsonArray("e_arr")) {
                if (e.getAsJsonObject().get("e_id").getAsString().equals(id)) l.add(e.getAsJsonObject().get("name").getAsString());
            }
            for (JsonElement cat : content.getAsJsonArray("category_data")) {
                for (JsonElement e : cat.getAsJsonObject().getAsJsonArray("detail_arr")) {
                    if (e.getAsJsonObject().get("detail_id").getAsString().equals(id)) l.add(e.getAsJsonObject().get("detail_name").getAsString());
                }
            }
        }
        return String.join(",", l);
    }

    /** The user's service insurance: the seeded one, with its confirmStatus kept per user. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> insurance(String userId) {
        return (Map<String, Object>) s.state.computeIfAbsent("legacyB.insurance." + userId, k -> map(seed.get("insurance")));
    }

    private Object insurance(Req req) {
        Map<String, Object> out = Legacy.ok(insurance(req.param("userId", "")));
        out.put("detailsUrl", s.url() + "insurance.html");
        return out;
    }

    private Object agreements(Req req) {
        String patientId = req.param("patient_id", "");
        List<Map<String, Object>> l = contracts(s, patientId);
        if (l == null) {
            l = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("contracts")) {
                Map<String, Object> c = map(e);
                c.put("contract_id", c.get("contract_id") + "-" + patientId);
                c.put("patient_id", patientId);
                c.put("mobile", req.param("mobile", ""));
                if ("0".equals(c.get("contract_type"))) c.put("url", s.url() + "img/agreement-" + c.get("contract_id") + ".jpg");
                l.add(c);
            }
            s.state.putIfAbsent("legacyB.contracts." + patientId, l);
            l = contracts(s, patientId);
        }
        Map<String, Object> out = Legacy.php(true, "", l);
        out.put("web_url", s.url() + "agreement.html");
        return out;
    }
}
