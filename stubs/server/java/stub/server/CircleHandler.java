// Part of the backend stand-in (see StubServer): the circle module's endpoints - topics (theme) and their
// posts, essays with comments and replies, questions and answers, cases, the wiki, likes, follows, hot words.
// Everything posted is kept in memory (seeded from data/circle.json) and read back by the list/detail calls.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class CircleHandler {
    private CircleHandler() {
    }

    private static final String API = "/mivatra-api/api/";
    private static final Gson GSON = new Gson();
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    /** The stored records of one kind (themes, essays, discuss, replies, questions, answers, cases, wikis). */
    public static List<JsonObject> list(StubServer s, String kind) {
        return BaseHandler.st(s, "circle." + kind, () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            JsonArray seed = Seed.load("circle").getAsJsonArray(kind);
            // pictures as full addresses on this server, as a real answer carries them
            if (seed != null) for (JsonElement e : seed) l.add(JsonParser.parseString(e.toString().replace("\\\"img/", "\\\"" + s.url() + "img/")).getAsJsonObject());
            return l;
        });
    }

    /** Likes and follows: "kind:type:targetId:userId". */
    static Set<String> marks(StubServer s) {
        return BaseHandler.st(s, "circle.marks", ConcurrentHashMap::newKeySet);
    }

    static JsonObject find(StubServer s, String kind, String id) {
        for (JsonObject o : list(s, kind)) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String id(String prefix) {
        return prefix + IDS.incrementAndGet();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** An author's name: the nickName of the stub's user record (as 我的 shows it), else the name the app sent. */
    static String userName(StubServer s, String userId) {
        for (JsonObject u : MineHandler.users(s).values()) if (str(u, "patientId").equals(userId)) return str(u, "nickName");
        Map<String, String> names = BaseHandler.st(s, "circle.users", ConcurrentHashMap::new);
        return names.getOrDefault(userId == null ? "" : userId, "用户" + userId);
    }

    static void learnName(StubServer s, String userId, String name) {
        if (userId != null && name != null && !name.isEmpty()) {
            BaseHandler.<Map<String, String>>st(s, "circle.users", ConcurrentHashMap::new).put(userId, name);
        }
    }

    /** A like or follow: sets or clears the mark and moves the target's count once. */
    static Object mark(StubServer s, String kind, String type, String targetId, String userId, boolean on) {
        if (userId == null || userId.isEmpty()) return Api.fail(500, "请先登录");
        JsonObject target = find(s, targetKind(kind, type), targetId);
        if (target == null) return Api.fail(500, "内容不存在");
        String key = kind + ":" + type + ":" + targetId + ":" + userId;
        boolean changed = on ? marks(s).add(key) : marks(s).remove(key);
        if (changed) {
            String count = kind.equals("collect") ? "collectNum" : "praiseNum";
            target.addProperty(count, Math.max(0, target.get(count).getAsInt() + (on ? 1 : -1)));
        }
        return Api.ok(null);
    }

    /** praise/collect type -> record kind: 1 case, 2 wiki, 3 essay, 4 topic, 5 question; comment praise 3/4 essay comment, 5 answer. */
    static String targetKind(String kind, String type) {
        if (kind.equals("discussPraise")) return "5".equals(type) ? "answers" : "discuss";
        switch (type) {
            case "1": return "cases";
            case "2": return "wikis";
            case "4": return "themes";
            case "5": return "questions";
            default: return kind.equals("collect") ? "themes" : "essays";
        }
    }

    static boolean marked(StubServer s, String kind, String type, String targetId, String userId) {
        return marks(s).contains(kind + ":" + type + ":" + targetId + ":" + userId);
    }

    /** A page in the PageHelper shape the app reads (list, total, hasNextPage...). */
    static Map<String, Object> page(List<JsonObject> all, int page, int size) {
        // PageHelper's PageInfo also carries pages, size, startRow, endRow, prePage, nextPage,
        // isFirstPage, hasPreviousPage and the navigate fields, but this stub fills only total,
        // pageNum, pageSize, list, hasNextPage and isLastPage, so a reader of any of the others
        // finds no such key here.
        Map<String, Object> p = new LinkedHashMap<>();
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(all.size(), from + size);
        p.put("total", all.size());
        p.put("pageNum", page);
        p.put("pageSize", size);
        p.put("list", new ArrayList<>(all.subList(from, to)));
        p.put("hasNextPage", to < all.size());
        p.put("isLastPage", to >= all.size());
        return p;
    }

    static int page(Req req) {
        return req.intParam("currPage", req.intParam("page", 1));
    }

    static int size(Req req) {
        return req.intParam("pageSize", req.intParam("limit", 10));
    }

    static List<JsonObject> filter(List<JsonObject> all, Predicate<JsonObject> p) {
        return all.stream().filter(p).collect(Collectors.toList());
    }

    static Predicate<JsonObject> matches(String keyword, String... fields) {
        return o -> {
            if (keyword == null || keyword.isEmpty()) return true;
            for (String f : fields) if (str(o, f).contains(keyword)) return true;
            return false;
        };
    }

    static JsonObject theme(StubServer s, JsonObject t, String userId) {
        JsonObject o = t.deepCopy();
        o.addProperty("collect", marked(s, "collect", "3", str(t, "id"), userId) ? 1 : 0);
        o.addProperty("participants", filter(list(s, "essays"), e -> str(e, "themeId").equals(str(t, "id"))).size());
        return o;
    }

    static JsonObject essay(StubServer s, JsonObject e, String userId) {
        JsonObject o = e.deepCopy();
        o.addProperty("praise", marked(s, "praise", "3", str(e, "id"), userId) ? 1 : 0);
        o.addProperty("nickName", str(e, "userName"));
        o.addProperty("discussNum", filter(list(s, "discuss"), d -> str(d, "essayId").equals(str(e, "id"))).size());
        return o;
    }

    /** A comment with its praise state and its replies (replayPage). */
    static JsonObject discuss(StubServer s, JsonObject d, String userId) {
        JsonObject o = d.deepCopy();
        o.addProperty("praise", marked(s, "discussPraise", "3", str(d, "id"), userId) ? 1 : 0);
        List<JsonObject> replies = filter(list(s, "replies"), r -> str(r, "discussId").equals(str(d, "id")));
        o.addProperty("replayNum", String.valueOf(replies.size()));
        o.add("replayPage", GSON.toJsonTree(page(replies, 1, 10)));
        return o;
    }

    public static void register(StubServer s) {
        // topics
        s.route(API + "v2/theme/all", req -> Api.ok(list(s, "themes").stream().map(t -> theme(s, t, req.param("userId"))).collect(Collectors.toList())));
        s.route(API + "v2/theme/page", req -> Api.ok(page(filter(list(s, "themes"), matches(req.param("keyword"), "title", "content"))
                .stream().map(t -> theme(s, t, req.param("userId"))).collect(Collectors.toList()), page(req), size(req))));
        s.route(API + "v2/theme/info", req -> {
            JsonObject t = find(s, "themes", req.param("id"));
            return t == null ? Api.fail(500, "话题不存在") : Api.ok(theme(s, t, req.param("userId")));
        });
        // a topic's posts (essays published into it): 1 hot (most liked first), 2 newest
        s.route(API + "v2/themeDiscuss/list", req -> {
            List<JsonObject> posts = filter(list(s, "essays"), e -> str(e, "themeId").equals(req.param("themeId")))
                    .stream().map(e -> essay(s, e, req.param("userId"))).collect(Collectors.toList());
            for (JsonObject p : posts) {
                // a post's comments (replyType 0) and the replies to them, shown under the post
                List<JsonObject> children = new ArrayList<>();
                for (JsonObject d : filter(list(s, "discuss"), d -> str(d, "essayId").equals(str(p, "id")))) {
                    JsonObject c = d.deepCopy();
                    c.addProperty("replierId", str(d, "userId"));
                    c.addProperty("replierName", str(d, "nickName"));
                    c.addProperty("byReplierId", "");
                    c.addProperty("replyType", 0);
                    children.add(c);
                    children.addAll(filter(list(s, "replies"), r -> str(r, "discussId").equals(str(d, "id"))));
                }
                p.addProperty("type", 2);
                p.addProperty("illustrationType", str(p, "illustrationTyep")); // the topic lists read the kind under this name, as a String
                p.addProperty("replayNum", String.valueOf(children.size()));
                p.add("replayPage", GSON.toJsonTree(page(children, 1, 10)));
            }
            Comparator<JsonObject> newest = Comparator.comparing(o -> -o.get("createTime").getAsLong());
            posts.sort("1".equals(req.param("pageType")) ? Comparator.<JsonObject>comparingInt(o -> -o.get("praiseNum").getAsInt()).thenComparing(newest) : newest);
            return Api.ok(page(posts, page(req), size(req)));
        });
        s.route(API + "v2/themeDiscuss/replyList", req -> Api.ok(page(filter(list(s, "discuss"), d -> str(d, "essayId").equals(req.param("id"))), page(req), size(req))));

        // essays
        s.route(API + "v2/essay/list", req -> Api.ok(page(filter(list(s, "essays"), matches(req.param("keyword"), "content", "title")
                .and(e -> str(e, "themeId").isEmpty())).stream().map(e -> essay(s, e, req.param("userId"))).collect(Collectors.toList()), page(req), size(req))));
        s.prefix(API + "v2/essay/info/", req -> {
            JsonObject e = find(s, "essays", req.path.substring((API + "v2/essay/info/").length()));
            if (e == null) return Api.fail(500, "随笔不存在");
            e.addProperty("browseNum", e.get("browseNum").getAsInt() + 1);
            return Api.ok(essay(s, e, req.param("userId")));
        });
        s.route(API + "v2/essay/add", req -> publish(s, req, "essays"));
        s.route(API + "v2/essay/delete", req -> remove(s, "essays", req));

        // comments of an essay or a topic post, and replies to them
        s.route(API + "v2/essayDiscuss/list", req -> Api.ok(page(filter(list(s, "discuss"), d -> str(d, "essayId").equals(req.param("essayId")))
                .stream().map(d -> discuss(s, d, req.param("userId"))).collect(Collectors.toList()), page(req), size(req))));
        s.route(API + "v2/essayDiscuss/insert", req -> {
            if (find(s, "essays", req.param("essayId")) == null) return Api.fail(500, "随笔不存在");
            if (req.param("content", "").trim().isEmpty()) return Api.fail(500, "评论内容不能为空");
            JsonObject d = new JsonObject();
            d.addProperty("id", id("d"));
            d.addProperty("essayId", req.param("essayId"));
            d.addProperty("content", req.param("content"));
            d.addProperty("userId", req.param("userId"));
            d.addProperty("nickName", userName(s, req.param("userId")));
            d.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            d.addProperty("praiseNum", 0);
            list(s, "discuss").add(0, d);
            return Api.ok(d);
        });
        s.route(API + "v2/essayDiscuss/delete", req -> remove(s, "discuss", req));
        s.route(API + "v2/reply/addReply", req -> {
            JsonObject r = req.json();
            if (r == null || find(s, "discuss", str(r, "discussId")) == null) return Api.fail(500, "评论不存在");
            learnName(s, str(r, "replierId"), str(r, "replierName"));
            r.addProperty("replierName", userName(s, str(r, "replierId")));
            r.addProperty("id", id("r"));
            r.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            list(s, "replies").add(r);
            return Api.ok(r);
        });
        s.route(API + "v2/reply/list", req -> Api.ok(page(filter(list(s, "replies"), r -> str(r, "discussId").equals(req.param("discussId"))), page(req), size(req))));
        s.route(API + "v2/reply/deleteReply", req -> {
            boolean gone = list(s, "replies").removeIf(r -> str(r, "id").equals(req.param("replyId")) && str(r, "replierId").equals(req.param("userId")));
            return gone ? Api.ok(null) : Api.fail(500, "只能删除自己的回复");
        });

        // likes and follows
        for (String on : new String[] {"add", "un"}) {
            s.route(API + "v2/userPraise/" + on + "Praise", req -> mark(s, "praise", req.param("praiseType"), req.param("targetId"), req.param("userId"), on.equals("add")));
            s.route(API + "discussPraise/" + on + "Praise", req -> mark(s, "discussPraise", req.param("praiseType"), req.param("targetId"), req.param("userId"), on.equals("add")));
            s.route(API + "v2/userCollect/" + (on.equals("add") ? "addCollect" : "unCollect"),
                    req -> mark(s, "collect", req.param("collectType"), req.param("targetId"), req.param("userId"), on.equals("add")));
        }

        // questions and answers
        s.route(API + "question/list", req -> {
            List<JsonObject> qs = filter(list(s, "questions"), matches(req.param("keyword"), "content"));
            return Api.ok(page(qs, page(req), size(req)).get("list"));
        });
        s.prefix(API + "question/info/", req -> {
            JsonObject q = find(s, "questions", req.path.substring((API + "question/info/").length()));
            if (q == null) return Api.fail(500, "问题不存在");
            q.addProperty("browseNum", q.get("browseNum").getAsInt() + 1);
            return Api.ok(q);
        });
        s.route(API + "question/save", req -> publish(s, req, "questions"));
        s.route(API + "question/delete", req -> remove(s, "questions", req));
        s.route(API + "questiondiscuss/list", req -> {
            List<JsonObject> answers = filter(list(s, "answers"), a -> str(a, "questionId").equals(req.param("questionId")))
                    .stream().map(a -> {
                        JsonObject o = a.deepCopy();
                        o.addProperty("praise", marked(s, "discussPraise", "5", str(a, "id"), req.param("userId")) ? 1 : 0);
                        return o;
                    }).collect(Collectors.toList());
            return Api.ok(page(answers, page(req), size(req)));
        });
        s.route(API + "questiondiscuss/save", req -> {
            JsonObject q = find(s, "questions", req.param("questionId"));
            if (q == null) return Api.fail(500, "问题不存在");
            if (req.param("content", "").trim().isEmpty()) return Api.fail(500, "回答内容不能为空");
            JsonObject a = new JsonObject();
            a.addProperty("id", id("a"));
            a.addProperty("questionId", str(q, "id"));
            a.addProperty("content", req.param("content"));
            a.addProperty("userId", req.param("userId"));
            a.addProperty("username", userName(s, req.param("userId")));
            a.addProperty("createTime", System.currentTimeMillis());
            a.addProperty("praiseNum", 0);
            list(s, "answers").add(0, a);
            q.addProperty("discussNum", q.get("discussNum").getAsInt() + 1);
            q.addProperty("discussContent", req.param("content"));
            return Api.ok(a);
        });

        // cases and the wiki
        s.route(API + "v2/caseStudy/list", req -> Api.ok(page(filter(list(s, "cases"), matches(req.param("keyword"), "title", "labelName")), page(req), size(req)).get("list")));
        s.route(API + "v2/caseStudy/check", req -> {
            JsonObject c = find(s, "cases", req.param("id"));
            if (c == null) return Api.fail(500, "案例不存在");
            JsonObject o = c.deepCopy();
            o.addProperty("praise", marked(s, "praise", "1", str(c, "id"), req.param("userId")) ? 1 : 0);
            o.addProperty("collect", marked(s, "collect", "1", str(c, "id"), req.param("userId")) ? 1 : 0);
            return Api.ok(o);
        });
        s.route("/mivatra-api/baikeApi/getBaikeInfoList", req -> Api.ok(page(filter(list(s, "wikis"), matches(req.param("content"), "title", "bigTitle", "content")), page(req), size(req)).get("list")));
        s.route("/mivatra-api/baikeApi/getBaikeInfoDetail", req -> {
            JsonObject w = find(s, "wikis", req.param("id"));
            if (w == null) return Api.fail(500, "百科不存在");
            JsonObject o = w.deepCopy();
            o.addProperty("isPraise", marked(s, "praise", "2", str(w, "id"), req.param("userId")) ? 1 : 0);
            o.addProperty("isCollect", marked(s, "collect", "2", str(w, "id"), req.param("userId")) ? 1 : 0);
            return Api.ok(o);
        });
        s.route(API + "word/hotWordRanking", req -> Api.ok(Seed.load("circle").get("hotWords")));
    }

    /** An essay, topic post or question from AllReleaseActivity (JSON body). */
    static Object publish(StubServer s, Req req, String kind) {
        JsonObject b = req.json();
        if (b == null || str(b, "content").trim().isEmpty()) return Api.fail(500, "内容不能为空");
        if (!str(b, "themeId").isEmpty() && find(s, "themes", str(b, "themeId")) == null) return Api.fail(500, "话题不存在");
        learnName(s, str(b, "userId"), str(b, "userName"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(kind.equals("essays") ? "e" : "q"));
        for (String k : new String[] {"content", "userId", "themeId", "illustrationInfo"}) o.addProperty(k, str(b, k));
        o.addProperty("userName", userName(s, str(b, "userId")));
        o.addProperty("username", userName(s, str(b, "userId")));
        o.addProperty("illustrationTyep", b.has("illustrationTyep") ? b.get("illustrationTyep").getAsInt() : 1);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("timing", now());
        o.addProperty("praiseNum", 0);
        o.addProperty("browseNum", 0);
        o.addProperty("discussNum", 0);
        list(s, kind).add(0, o);
        return Api.ok(null);
    }

    /** Deletes the user's own record by id. */
    static Object remove(StubServer s, String kind, Req req) {
        boolean gone = list(s, kind).removeIf(o -> str(o, "id").equals(req.param("id")) && str(o, "userId").equals(req.param("userId")));
        return gone ? Api.ok(null) : Api.fail(500, "只能删除自己发布的内容");
    }
}
