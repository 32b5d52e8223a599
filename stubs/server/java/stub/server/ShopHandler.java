// Part of the backend stand-in (see StubServer): the shop (com.module.shop) and pay (com.mivatra.pay) endpoints -
// goods, tags, flash sale, group-buy, search, collect, cart, express and self-pickup orders, logistics, refunds, pay.
// Goods and a few orders come from data/shop.json; each user's cart, orders (with the address or store chosen) and
// their statuses are kept in memory.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class ShopHandler {
    private ShopHandler() {
    }

    private static final String V1 = "/dbs/mall/api/v1/";
    private static final JsonObject SEED = Seed.load("shop");

    // ---- state (per signed-in user: MineHandler.user) ----
    static String pid(StubServer s) {
        JsonObject u = MineHandler.user(s);
        return u == null ? "" : u.get("patientId").getAsString();
    }

    /** A picture path of the seed as the full address on this server. */
    static String img(StubServer s, String path) {
        return s.url() + path;
    }

    /** The goods, their pictures as full addresses on this server, a flash sale's window as times from now. */
    static List<JsonObject> allGoods(StubServer s) {
        return BaseHandler.st(s, "shop.goods", () -> {
            List<JsonObject> l = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : SEED.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("goodsCoverImg", img(s, g.get("goodsCoverImg").getAsString()));
                if (g.has("rush")) {
                    JsonObject r = g.getAsJsonObject("rush");
                    r.addProperty("start", now - r.get("startedHoursAgo").getAsLong() * 3_600_000L);
                    r.addProperty("end", now + r.get("endsInHours").getAsLong() * 3_600_000L);
                }
                l.add(g);
            }
            return l;
        });
    }

    /**
     * The user's cart lines: cartItemId, goodsId, goodsCount, promotionId, purchaseStatus (2 a single purchase of a
     * group-buy goods), shopType (0 added to the cart, 1 a buy-now line, kept apart and not listed in the cart).
     */
    public static List<JsonObject> cart(StubServer s) {
        return BaseHandler.st(s, "shop.cart." + pid(s), CopyOnWriteArrayList::new);
    }

    /**
     * The user's orders (each user starts with the seed's), newest first: orderNo, express (1 express, 2 self-pickup),
     * orderStatus, items, amounts.
     */
    public static List<JsonObject> orders(StubServer s) {
        allGoods(s); // set up before: the seed orders are priced from it, and state is not set up within another's set-up
        return BaseHandler.st(s, "shop.orders." + pid(s), () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (o.has("shippedHoursAgo")) o.addProperty("shipTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        new Date(System.currentTimeMillis() - o.remove("shippedHoursAgo").getAsLong() * 3_600_000L)));
                price(o, lines(s, o.getAsJsonArray("items")), o.get("express").getAsInt() == 1);
                l.add(o);
            }
            return l;
        });
    }

    public static Map<String, Boolean> collects(StubServer s) {
        return BaseHandler.st(s, "shop.collects." + pid(s), ConcurrentHashMap::new);
    }

    /** The user's refund / return requests and pay requests as posted. */
    public static List<JsonObject> posted(StubServer s, String what) {
        return BaseHandler.st(s, "shop." + what + "." + pid(s), CopyOnWriteArrayList::new);
    }

    private static final AtomicInteger SEQ = new AtomicInteger(1);

    static JsonObject goods(StubServer s, String id) {
        for (JsonObject g : allGoods(s)) if (g.get("goodsId").getAsString().equals(id)) return g;
        return null;
    }

    static List<JsonObject> goodsWhere(StubServer s, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : allGoods(s)) if (p.test(g)) l.add(g);
        return l;
    }

    static JsonObject order(StubServer s, String no) {
        for (JsonObject o : orders(s)) if (o.get("orderNo").getAsString().equals(no)) return o;
        return null;
    }

    static BigDecimal dec(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? new BigDecimal(o.get(k).getAsString()) : BigDecimal.ZERO;
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The price a line is sold at: the promotion price when it is bought under a promotion, not singly (purchaseStatus 2). */
    static BigDecimal unitPrice(JsonObject g, String promotionId, boolean single) {
        return promotionId != null && !promotionId.isEmpty() && !single ? dec(g, "promotionPrice") : dec(g, "sellingPrice");
    }

    static boolean inCart(JsonObject line) {
        return !line.has("shopType") || line.get("shopType").getAsInt() == 0;
    }

    static boolean single(JsonObject line) {
        return line.has("purchaseStatus") && line.get("purchaseStatus").getAsInt() == 2;
    }

    /** Order/cart lines (goodsId, goodsCount[, cartItemId, promotionId]) as the app's CartBean, with the line price. */
    static JsonArray lines(StubServer s, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = goods(s, it.get("goodsId").getAsString());
            JsonObject b = g.deepCopy();
            String pid = it.has("promotionId") ? it.get("promotionId").getAsString() : "";
            b.addProperty("sellingPrice", money(unitPrice(g, pid, single(it))));
            b.addProperty("goodsCount", it.get("goodsCount").getAsInt());
            b.addProperty("goodsSellStatus", 0);
            if (it.has("cartItemId")) b.addProperty("cartItemId", it.get("cartItemId").getAsString());
            b.addProperty("promotionId", pid);
            out.add(b);
        }
        return out;
    }

    /**
     * The amounts of a set of lines: goods total; no coupon (the confirm screen offers none: 暂无可用优惠券); for an
     * express order also coins (100 to a yuan, no more than what is left to pay) and freight unless the goods total
     * is over the free line; total = goods - coins + freight.
     */
    static JsonObject price(JsonObject into, JsonArray lines, boolean express) {
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            goods = goods.add(dec(l, "sellingPrice").multiply(BigDecimal.valueOf(l.get("goodsCount").getAsInt())));
        }
        BigDecimal coins = express ? BigDecimal.valueOf(SEED.get("coins").getAsInt()).divide(BigDecimal.valueOf(100))
                .min(goods) : BigDecimal.ZERO;
        BigDecimal freight = !express || goods.compareTo(dec(SEED, "freeFreightOver")) > 0 ? BigDecimal.ZERO : dec(SEED, "freight");
        BigDecimal total = goods.subtract(coins).add(freight);
        into.addProperty("goodsTotalAmount", money(goods));
        into.addProperty("goodsTotalPrice", money(goods));
        into.addProperty("couponId", "");
        into.addProperty("couponAmount", money(BigDecimal.ZERO));
        into.addProperty("dbsMoney", money(coins));
        into.addProperty("discountAmount", money(coins));
        into.addProperty("yunFreight", money(freight));
        into.addProperty("totalAmount", money(total));
        into.addProperty("totalPrice", money(total));
        into.add("orderItemList", lines);
        return into;
    }

    static Map<String, Object> page(List<?> all, int page, int limit) {
        Map<String, Object> m = new LinkedHashMap<>();
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        m.put("currPage", page);
        m.put("pageSize", limit);
        m.put("totalCount", all.size());
        m.put("totalPage", (all.size() + limit - 1) / Math.max(1, limit));
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
        return m;
    }

    static List<String> ids(Req req, String name) {
        List<String> l = new ArrayList<>();
        JsonObject j = req.json();
        if (j != null && j.has(name) && j.get(name).isJsonArray()) {
            for (JsonElement e : j.getAsJsonArray(name)) l.add(e.getAsString());
        }
        return l;
    }

    public static JsonObject newOrder(StubServer s, int express, JsonArray items) {
        JsonObject o = new JsonObject();
        String no = "S" + System.currentTimeMillis() + SEQ.getAndIncrement();
        o.addProperty("orderId", no);
        o.addProperty("orderNo", no);
        o.addProperty("express", express);
        o.addProperty("orderStatus", 0);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("items", items);
        price(o, lines(s, items), express == 1);
        orders(s).add(0, o);
        for (JsonElement e : items) { // what is sold counts in the goods' sales
            JsonObject g = goods(s, e.getAsJsonObject().get("goodsId").getAsString());
            g.addProperty("saleNum", g.get("saleNum").getAsInt() + e.getAsJsonObject().get("goodsCount").getAsInt());
        }
        return o;
    }

    /**
     * An order as the list and detail calls give it (with the address or store it was placed with), its status in
     * words and, in ms as the detail screens count down: for a group order the time left of its team, for another
     * unpaid order the time left to pay (30 minutes from its creation, the window the app tells its buyers); for a
     * shipped order the time left until its receipt is confirmed automatically (the seed's days from its shipping).
     */
    static JsonObject view(StubServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("items");
        v.addProperty("afterSaleStatus", o.has("afterSaleStatus") ? o.get("afterSaleStatus").getAsInt() : 0);
        v.add("orderStatusString", SEED.getAsJsonObject("orderStatusWords").get(o.get("orderStatus").getAsString()));
        if (o.has("payType")) v.add("payTypeString", SEED.getAsJsonObject("payTypeWords").get(o.get("payType").getAsString()));
        JsonObject team = o.has("collageStatus") ? findTeam(s, o.has("teamId") ? o.get("teamId").getAsString() : o.get("orderNo").getAsString()) : null;
        if (team != null) v.addProperty("expireTime", timeLeft(team));
        else if (o.get("orderStatus").getAsInt() == 0) v.addProperty("expireTime", Math.max(0, LocalDateTime.parse(o.get("createTime").getAsString(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + 30 * 60_000L - System.currentTimeMillis()));
        if (o.get("orderStatus").getAsInt() == 3) v.addProperty("autoConfirmTime", Math.max(0, LocalDateTime.parse(o.get("shipTime").getAsString(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                + SEED.get("autoConfirmDays").getAsLong() * 86_400_000L - System.currentTimeMillis()));
        return v;
    }

    static List<JsonObject> byStatus(StubServer s, int express, Req req) {
        String st = req.param("orderStatus");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders(s)) {
            if (o.get("express").getAsInt() != express) continue;
            int os = o.get("orderStatus").getAsInt();
            boolean match = st == null
                    || ("-11".equals(st) ? o.has("afterSaleStatus") && o.get("afterSaleStatus").getAsInt() > 0
                    : express == 1 && "2".equals(st) ? os == 1 || os == 2 : String.valueOf(os).equals(st));
            if (match) l.add(view(s, o));
        }
        return l;
    }

    static Object setStatus(StubServer s, Req req, int from, int to) {
        JsonObject o = order(s, req.param("orderNo"));
        if (o == null) return Api.fail(500, "订单不存在");
        if (from != Integer.MIN_VALUE && o.get("orderStatus").getAsInt() != from) return Api.fail(500, "订单状态已变更");
        o.addProperty("orderStatus", to);
        if (to == 10 && o.has("collageStatus") && o.get("collageStatus").getAsInt() == 1) { // a group order cancelled while its team forms has failed
            o.addProperty("collageStatus", 2);
            // and its member leaves the team; a team left with no member has failed
            JsonObject t = findTeam(s, o.has("teamId") ? o.get("teamId").getAsString() : o.get("orderNo").getAsString());
            for (JsonElement m : t == null ? new JsonArray() : t.getAsJsonArray("members")) {
                if (!m.getAsJsonObject().get("userId").getAsString().equals(pid(s))) continue;
                t.getAsJsonArray("members").remove(m);
                t.addProperty("surplusNum", t.get("surplusNum").getAsInt() + 1);
                if (t.getAsJsonArray("members").size() == 0) t.addProperty("collageStatus", 2);
                break;
            }
        }
        return Api.ok(null);
    }

    static JsonObject goodsDetail(StubServer s, String id) {
        JsonObject g = goods(s, id);
        if (g == null) return null;
        JsonObject d = g.deepCopy();
        d.addProperty("isCollect", collects(s).getOrDefault(id, false) ? 1 : 0);
        d.addProperty("surplusStockNum", g.get("stockNum").getAsInt() - g.get("saleNum").getAsInt());
        if (g.has("rush")) { // in progress: time left to its end; else time left to its start
            long now = System.currentTimeMillis(), start = g.getAsJsonObject("rush").get("start").getAsLong();
            long end = g.getAsJsonObject("rush").get("end").getAsLong();
            d.addProperty("rushStart", now >= start && now < end ? 1 : 0);
            d.addProperty("surplusMills", Math.max(0, now >= start ? end - now : start - now));
        }
        JsonArray pics = new JsonArray();
        pics.add(g.get("goodsCoverImg"));
        d.add("goodsCarouselList", pics);
        d.addProperty("goodsDetailContent", g.get("goodsCoverImg").getAsString()); // the detail pictures, comma-separated addresses
        d.addProperty("alreadyCollageNum", collaged(s, id));
        JsonArray open = new JsonArray(); // the teams of this goods still open that the user is not in
        for (JsonObject t : teams(s)) {
            if (t.get("goodsId").getAsString().equals(id) && t.get("collageStatus").getAsInt() == 1 && t.get("surplusNum").getAsInt() > 0
                    && timeLeft(t) > 0 && !member(t, pid(s))) open.add(team(s, t));
        }
        d.add("teamList", open);
        return d;
    }

    /** The group-buy teams (shared by all users): the seed's and those launched, each with its end as a time from now. */
    static List<JsonObject> teams(StubServer s) {
        return BaseHandler.st(s, "shop.teams", () -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : SEED.getAsJsonArray("teams")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("end", System.currentTimeMillis() + t.get("endsInHours").getAsLong() * 3_600_000L);
                l.add(t);
            }
            return l;
        });
    }

    static JsonObject findTeam(StubServer s, String id) {
        for (JsonObject t : teams(s)) if (t.get("id").getAsString().equals(id)) return t;
        return null;
    }

    static boolean member(JsonObject team, String userId) {
        for (JsonElement m : team.getAsJsonArray("members")) if (m.getAsJsonObject().get("userId").getAsString().equals(userId)) return true;
        return false;
    }

    static long timeLeft(JsonObject team) {
        return Math.max(0, team.get("end").getAsLong() - System.currentTimeMillis());
    }

    /** How many have joined the group-buys of a goods. */
    static String collaged(StubServer s, String goodsId) {
        int n = 0;
        for (JsonObject t : teams(s)) {
            if (t.get("goodsId").getAsString().equals(goodsId)) n += t.getAsJsonArray("members").size();
        }
        return String.valueOf(n);
    }

    /** A home list's rows: the goods with what the list shows of its sales or group-buys. */
    static List<JsonObject> rows(StubServer s, List<JsonObject> goods) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject r = g.deepCopy();
            r.addProperty("sellingNum", g.get("saleNum").getAsInt());
            r.addProperty("alreadyCollageNum", Integer.parseInt(collaged(s, g.get("goodsId").getAsString())));
            l.add(r);
        }
        return l;
    }

    /** The user's address of that id from the address book (MineHandler), or null. */
    static JsonObject address(StubServer s, String addressId) {
        for (JsonObject a : MineHandler.addresses(s)) if (a.get("addressId").getAsString().equals(addressId)) return a.deepCopy();
        return null;
    }

    /** A store (appointment.json's institutions) as an order carries it, or null. */
    static JsonObject institution(String id) {
        for (JsonElement e : Seed.load("appointment").getAsJsonArray("institutions")) {
            JsonObject i = e.getAsJsonObject();
            if (!i.get("id").getAsString().equals(id)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("institutionId", id);
            d.addProperty("institutionName", i.get("name").getAsString());
            d.addProperty("address", i.get("addr").getAsString());
            d.addProperty("tel", i.get("tel").getAsString());
            d.addProperty("longitude", i.get("lon").getAsString());
            d.addProperty("latitude", i.get("lat").getAsString());
            return d;
        }
        return null;
    }

    static JsonObject team(StubServer s, JsonObject t) {
        JsonObject d = new JsonObject();
        d.addProperty("id", t.get("id").getAsString());
        d.addProperty("collageId", t.get("id").getAsString());
        d.addProperty("surplusNum", t.get("surplusNum").getAsInt());
        d.addProperty("collageStatus", t.get("collageStatus").getAsInt());
        d.addProperty("surplusMills", timeLeft(t));
        JsonArray ps = new JsonArray();
        for (JsonElement m : t.getAsJsonArray("members")) {
            JsonObject p = m.getAsJsonObject().deepCopy();
            p.addProperty("userImg", img(s, "img/u.png"));
            ps.add(p);
        }
        d.add("personnels", ps);
        JsonObject g = goods(s, t.get("goodsId").getAsString()).deepCopy();
        g.addProperty("alreadyCollageNum", collaged(s, t.get("goodsId").getAsString()));
        d.add("goodsInfoVo", g);
        return d;
    }

    public static void register(StubServer s) {
        // ---- home, lists, search ----
        s.route(V1 + "tag/list", req -> Api.ok(SEED.get("tags")));
        s.route(V1 + "rush/list", req -> Api.ok(page(rows(s, goodsWhere(s, g -> g.has("rush"))), 1, 20)));
        s.route(V1 + "collage/list", req -> Api.ok(page(rows(s, goodsWhere(s, g -> g.has("collage"))), 1, 20)));
        s.route(V1 + "goods/searchByTag", req -> Api.ok(page(goodsWhere(s, g -> g.get("tagId").getAsString()
                .equals(req.param("tagId"))), req.intParam("pageNumber", 1), req.intParam("limit", 20))));
        s.route(V1 + "goods/search", req -> Api.ok(page(goodsWhere(s, g -> g.get("goodsName").getAsString()
                .contains(req.param("keyword", "\u0000"))), req.intParam("pageNumber", 1), 20)));
        s.route("/dbs/mall/api/word/hotWordRanking", req -> Api.ok(SEED.get("hotWords")));
        s.route(V1 + "guess/like", req -> Api.ok(page(goodsWhere(s, g -> g.get("goodsType").getAsInt() == 0), 1, 20)));
        s.route(V1 + "searchProject", req -> Api.ok(page(goodsWhere(s, g -> g.get("goodsType").getAsInt() == 1),
                req.intParam("page", 1), req.intParam("limit", 20))));
        StubServer.Handler before = s.action("goods");
        // PHP action=goods: tag=get is the shop's curated lists (type 2 must-buy and 3 best sellers: most sold first,
        // 5 free shipping: over the free-freight line, 6 discount: promotion price under the selling price, else recommended)
        s.action("goods", req -> {
            if (!"get".equals(req.param("tag"))) {
                return before != null ? before.handle(req) : Api.fail(500, "no such tag");
            }
            int type = req.intParam("type", 0);
            List<JsonObject> picked = goodsWhere(s, g -> g.get("goodsType").getAsInt() == 0
                    && (type != 5 || dec(g, "sellingPrice").compareTo(dec(SEED, "freeFreightOver")) > 0)
                    && (type != 6 || dec(g, "promotionPrice").compareTo(dec(g, "sellingPrice")) < 0));
            if (type == 2 || type == 3) picked.sort((a, b) -> b.get("saleNum").getAsInt() - a.get("saleNum").getAsInt());
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject g : picked) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goods_id", g.get("goodsId").getAsString());
                m.put("goods_name", g.get("goodsName").getAsString());
                m.put("small_img_url", g.get("goodsCoverImg").getAsString());
                m.put("sale_price", g.get("sellingPrice").getAsString());
                m.put("promotion_price", g.get("promotionPrice").getAsString());
                l.add(m);
            }
            int from = Math.min(l.size(), (req.intParam("page", 1) - 1) * req.intParam("num", 10));
            List<Map<String, Object>> pageList = l.subList(from, Math.min(l.size(), from + req.intParam("num", 10)));
            if (type != 2) return Api.ok(pageList);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("top", from == 0 ? l.subList(0, Math.min(3, l.size())) : new ArrayList<>());
            d.put("lists", pageList);
            return Api.ok(d);
        });

        // ---- goods detail, collect ----
        s.prefix(V1 + "goods/detail/", req -> {
            JsonObject d = goodsDetail(s, req.path.substring((V1 + "goods/detail/").length()));
            return d == null ? Api.fail(500, "该商品找不到") : Api.ok(d);
        });
        s.prefix(V1 + "project/detail/", req -> {
            JsonObject d = goodsDetail(s, req.path.substring((V1 + "project/detail/").length()));
            return d == null ? Api.fail(500, "该商品找不到") : Api.ok(d);
        });
        s.route(V1 + "goodscollect/save", req -> {
            collects(s).put(req.param("goodsId"), true);
            return Api.ok(null);
        });
        s.route(V1 + "goodscollect/del", req -> {
            collects(s).remove(req.param("goodsId"));
            return Api.ok(null);
        });

        // ---- cart ----
        s.route(V1 + "shop-cart", req -> {
            List<JsonObject> cart = cart(s);
            if ("POST".equals(req.method)) {
                String goodsId = req.param("goodsId");
                if (goods(s, goodsId) == null) return Api.fail(500, "商品不存在");
                int count = Math.max(1, req.intParam("goodsCount", 1));
                String pid = req.param("promotionId", "");
                int purchase = req.intParam("purchaseStatus", 0);
                int shopType = req.intParam("shopType", 0); // a buy-now line (1) is its own line, never merged
                for (JsonObject l : cart) {
                    if (shopType == 0 && inCart(l) && l.get("goodsId").getAsString().equals(goodsId) && l.get("promotionId").getAsString().equals(pid)
                            && (single(l) == (purchase == 2))) {
                        l.addProperty("goodsCount", l.get("goodsCount").getAsInt() + count);
                        return Api.ok(l.get("cartItemId").getAsString());
                    }
                }
                JsonObject l = new JsonObject();
                l.addProperty("cartItemId", "c" + SEQ.getAndIncrement());
                l.addProperty("goodsId", goodsId);
                l.addProperty("goodsCount", count);
                l.addProperty("promotionId", pid);
                l.addProperty("purchaseStatus", purchase);
                l.addProperty("shopType", shopType);
                cart.add(0, l);
                return Api.ok(l.get("cartItemId").getAsString());
            }
            if ("PUT".equals(req.method)) {
                int count = req.intParam("goodsCount", 0);
                for (JsonObject l : cart) {
                    if (l.get("cartItemId").getAsString().equals(req.param("cartItemId"))) {
                        if (count < 1 || count > goods(s, l.get("goodsId").getAsString()).get("stockNum").getAsInt()) {
                            return Api.fail(500, "商品数量超出范围");
                        }
                        l.addProperty("goodsCount", count);
                        return Api.ok(null);
                    }
                }
                return Api.fail(500, "购物车商品不存在");
            }
            JsonArray items = new JsonArray();
            for (JsonObject l : cart) if (inCart(l)) items.add(l);
            return Api.ok(lines(s, items));
        });
        s.route(V1 + "shop-cart/delete", req -> {
            List<String> ids = ids(req, "cartItemIdList");
            cart(s).removeIf(l -> ids.contains(l.get("cartItemId").getAsString()));
            return Api.ok(null);
        });

        // ---- express orders ----
        s.route(V1 + "address/default", req -> {
            for (JsonObject a : MineHandler.addresses(s)) if (a.has("defaultFlag") && a.get("defaultFlag").getAsInt() == 1) return Api.ok(a);
            return Api.ok(null);
        });
        s.route(V1 + "shop-cart/confirm", req -> {
            JsonArray items = cartItems(s, ids(req, "cartItemIdList"));
            if (items.size() == 0) return Api.fail(500, "购物车商品不存在");
            JsonObject d = price(new JsonObject(), lines(s, items), true);
            d.add("cartItemList", d.remove("orderItemList"));
            return Api.ok(d);
        });
        s.route(V1 + "submitOrder", req -> {
            List<String> ids = ids(req, "cartItemIds");
            JsonArray items = cartItems(s, ids);
            if (items.size() == 0) return Api.fail(500, "购物车商品不存在");
            JsonObject address = address(s, req.param("addressId"));
            if (address == null) return Api.fail(500, "请添加收货地址");
            cart(s).removeIf(l -> ids.contains(l.get("cartItemId").getAsString()));
            JsonObject o = newOrder(s, 1, items);
            o.add("address", address);
            return Api.ok(o.get("orderNo").getAsString());
        });
        StubServer.Handler collage = req -> {
            String id = req.param("cartItemId");
            JsonArray items = cartItems(s, List.of(id == null ? "" : id));
            if (items.size() == 0) return Api.fail(500, "购物车商品不存在");
            JsonObject address = address(s, req.param("addressId"));
            if (address == null) return Api.fail(500, "请添加收货地址");
            cart(s).removeIf(l -> l.get("cartItemId").getAsString().equals(id));
            JsonObject o = newOrder(s, 1, items);
            o.add("address", address);
            if (single(items.get(0).getAsJsonObject())) return Api.ok(o.get("orderNo").getAsString()); // bought singly: no group
            o.addProperty("collageStatus", 1);
            if (req.param("teamId") != null) o.addProperty("teamId", req.param("teamId"));
            // joining adds the user to the team; launching starts a team (of the order's number) with the user as captain
            JsonObject team = teams(s).stream().filter(t -> t.get("id").getAsString().equals(req.param("teamId"))).findFirst().orElse(null);
            JsonObject member = new JsonObject();
            member.addProperty("userId", pid(s));
            member.addProperty("userName", MineHandler.user(s).get("nickName").getAsString());
            member.addProperty("captainFlag", team == null ? 1 : 0);
            if (team == null) {
                JsonObject g = goods(s, items.get(0).getAsJsonObject().get("goodsId").getAsString());
                team = new JsonObject();
                team.addProperty("id", o.get("orderNo").getAsString());
                team.addProperty("goodsId", g.get("goodsId").getAsString());
                team.addProperty("collageStatus", 1);
                team.addProperty("surplusNum", g.get("collageNum").getAsInt());
                team.addProperty("end", System.currentTimeMillis() + g.get("collageHours").getAsLong() * 3_600_000L);
                team.add("members", new JsonArray());
                teams(s).add(team);
            }
            team.getAsJsonArray("members").add(member);
            team.addProperty("surplusNum", Math.max(0, team.get("surplusNum").getAsInt() - 1));
            if (team.get("surplusNum").getAsInt() == 0) { // full: the team has succeeded, and so has each member's group order in it not cancelled
                team.addProperty("collageStatus", 3);
                for (JsonElement m : team.getAsJsonArray("members")) { // a member's orders are kept under their id
                    for (Object e : (List<?>) s.state.getOrDefault("shop.orders." + m.getAsJsonObject().get("userId").getAsString(), List.of())) {
                        JsonObject mo = (JsonObject) e;
                        if (mo.has("collageStatus") && mo.get("orderStatus").getAsInt() != 10 && team.get("id").getAsString()
                                .equals(mo.has("teamId") ? mo.get("teamId").getAsString() : mo.get("orderNo").getAsString())) mo.addProperty("collageStatus", 3);
                    }
                }
            }
            return Api.ok(o.get("orderNo").getAsString());
        };
        s.route(V1 + "collage/team/launch", collage);
        s.route(V1 + "collage/team/join", collage);
        s.route(V1 + "order/page", req -> Api.ok(page(byStatus(s, 1, req), req.intParam("page", 1), req.intParam("limit", 10))));
        s.route(V1 + "order/detail", req -> {
            JsonObject o = order(s, req.param("orderNo"));
            return o == null ? Api.fail(500, "订单不存在") : Api.ok(view(s, o));
        });
        s.route(V1 + "changeAddress", req -> {
            JsonObject o = order(s, req.param("orderNo"));
            JsonObject address = address(s, req.param("addressId"));
            if (o == null || address == null) return Api.fail(500, o == null ? "订单不存在" : "地址不存在");
            o.add("address", address);
            return Api.ok(null);
        });
        s.route(V1 + "order/cancel", req -> setStatus(s, req, 0, 10));
        s.route(V1 + "order/finish", req -> setStatus(s, req, 3, 4));
        s.route(V1 + "notifySend", req -> {
            posted(s, "reminds").add(req.json());
            return Api.ok(null);
        });
        s.route(V1 + "delete", req -> orders(s).removeIf(o -> o.get("orderNo").getAsString().equals(req.param("orderNo")))
                ? Api.ok(null) : Api.fail(500, "订单不存在"));
        s.route(V1 + "getLogisticsInfo", req -> {
            JsonElement list = SEED.getAsJsonObject("logistics").get(req.param("no", ""));
            if (list == null) return Api.fail(500, "暂无物流信息");
            JsonObject d = new JsonObject();
            d.addProperty("number", req.param("no"));
            d.addProperty("type", req.param("type"));
            d.addProperty("expName", "顺丰速运");
            d.addProperty("logo", img(s, "img/sf.png"));
            d.addProperty("deliverystatus", "1");
            d.add("list", list);
            return Api.ok(d);
        });

        // ---- self-pickup (project) orders ----
        s.route(V1 + "work/stack/order/confirm", req -> {
            JsonArray items = req.json() != null && req.json().has("goodsList") ? req.json().getAsJsonArray("goodsList") : new JsonArray();
            if (items.size() == 0) return Api.fail(500, "请选择商品");
            JsonObject d = price(new JsonObject(), lines(s, items), false);
            d.add("goodsList", d.remove("orderItemList"));
            return Api.ok(d);
        });
        s.route(V1 + "work/stack/order/submit", req -> {
            JsonArray items = req.json() != null && req.json().has("goodsList") ? req.json().getAsJsonArray("goodsList") : new JsonArray();
            JsonObject store = institution(req.param("institutionId"));
            if (items.size() == 0 || store == null) return Api.fail(500, "请选择门店");
            JsonObject o = newOrder(s, 2, items);
            o.add("institution", store);
            return Api.ok(o.get("orderNo").getAsString());
        });
        s.route(V1 + "mallPage", req -> Api.ok(page(byStatus(s, 2, req), req.intParam("page", 1), req.intParam("limit", 10))));
        s.route(V1 + "mallOrderDetail", req -> {
            JsonObject o = order(s, req.param("orderId"));
            return o == null ? Api.fail(500, "订单不存在") : Api.ok(view(s, o));
        });
        s.route(V1 + "cancel", req -> setStatus(s, req, 1, -1)); // a paid self-pickup order not yet picked up (its detail offers 取消 there only)
        s.route(V1 + "work/stack/order/dbsRefund", req -> {
            JsonObject o = order(s, req.param("orderId"));
            if (o == null || o.get("orderStatus").getAsInt() != 1) return Api.fail(500, "该订单不能退款");
            JsonObject r = req.json().deepCopy();
            r.addProperty("status", 1);
            r.addProperty("refundAmount", o.get("totalPrice").getAsString());
            o.add("refund", r);
            posted(s, "refunds").add(r);
            return Api.ok(null);
        });
        s.route(V1 + "cancelRefund", req -> {
            JsonObject o = order(s, req.param("orderId"));
            if (o == null || !o.has("refund")) return Api.fail(500, "没有退款申请");
            o.getAsJsonObject("refund").addProperty("status", 3);
            return Api.ok(null);
        });

        // ---- after-sales (returns) ----
        s.route(V1 + "order/apply/list", req -> {
            JsonObject o = order(s, req.param("orderNo"));
            if (o == null) return Api.fail(500, "订单不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : lines(s, o.getAsJsonArray("items"))) {
                JsonObject l = e.getAsJsonObject();
                l.addProperty("orderId", o.get("orderId").getAsString());
                l.addProperty("orderItemId", o.get("orderId").getAsString() + "-" + l.get("goodsId").getAsString());
                JsonObject ret = ret(s, o.get("orderNo").getAsString(), l.get("goodsId").getAsString());
                l.addProperty("refStatus", ret == null ? 0 : ret.get("refStatus").getAsInt());
                l.addProperty("showButton", ret == null ? 1 : 2);
                out.add(l);
            }
            return Api.ok(out);
        });
        s.route(V1 + "ret/retOrderConfig", req -> Api.ok(SEED.get("refundReasons")));
        s.route(V1 + "order/item/detail", req -> {
            JsonObject o = order(s, req.param("orderNo"));
            if (o == null) return Api.fail(500, "订单不存在");
            for (JsonElement e : lines(s, o.getAsJsonArray("items"))) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("goodsId").getAsString().equals(req.param("goodsId"))) {
                    l.addProperty("yunFreight", 0);
                    return Api.ok(l);
                }
            }
            return Api.fail(500, "商品不存在");
        });
        s.route(V1 + "ret/submitRetOrder", req -> {
            JsonObject o = order(s, req.param("orderNo"));
            if (o == null) return Api.fail(500, "订单不存在");
            JsonObject r = req.json().deepCopy();
            r.addProperty("retOrderNo", "R" + SEQ.getAndIncrement());
            r.addProperty("refStatus", 22);
            r.addProperty("retApplyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            posted(s, "returns").add(r);
            o.addProperty("afterSaleStatus", 1);
            return Api.ok(null);
        });
        s.route(V1 + "ret/info", req -> {
            JsonObject r = ret(s, req.param("orderNo"), req.param("goodsId"));
            if (r == null) return Api.fail(500, "没有售后申请");
            JsonObject d = r.deepCopy();
            JsonObject g = goods(s, req.param("goodsId"));
            d.addProperty("goodsName", g.get("goodsName").getAsString());
            d.addProperty("goodsCoverImg", g.get("goodsCoverImg").getAsString());
            d.addProperty("specs", g.get("specs").getAsString());
            d.addProperty("retAmount", r.has("refundAmount") ? r.get("refundAmount").getAsString() : "0");
            JsonObject o = order(s, req.param("orderNo"));
            for (JsonElement e : o == null ? new JsonArray() : lines(s, o.getAsJsonArray("items"))) {
                JsonObject l = e.getAsJsonObject();
                if (!l.get("goodsId").getAsString().equals(req.param("goodsId"))) continue;
                d.addProperty("goodsPrice", l.get("sellingPrice").getAsString());
                d.addProperty("goodsCount", l.get("goodsCount").getAsInt());
            }
            for (Map.Entry<String, JsonElement> e : SEED.getAsJsonObject("returnTo").entrySet()) d.add(e.getKey(), e.getValue());
            return Api.ok(d);
        });
        s.route(V1 + "ret/cancel", req -> {
            for (JsonObject r : posted(s, "returns")) {
                if (r.get("retOrderNo").getAsString().equals(req.param("retOrderNo"))) {
                    r.addProperty("refStatus", 26);
                    return Api.ok(null);
                }
            }
            return Api.fail(500, "售后单不存在");
        });
        s.route(V1 + "getCourierCompanyName", req -> {
            JsonObject d = new JsonObject();
            d.add("infoList", SEED.get("shipCompanies"));
            return Api.ok(d);
        });
        s.route(V1 + "ret/addCompany", req -> {
            for (JsonObject r : posted(s, "returns")) {
                if (r.get("retOrderNo").getAsString().equals(req.param("retOrderNo"))) {
                    r.addProperty("expCompany", req.param("expCompany"));
                    r.addProperty("waybillNo", req.param("waybillNo"));

                    return Api.ok(null);
                }
            }
            return Api.fail(500, "售后单不存在");
        });

        // ---- group-buys ----
        s.route(V1 + "collage/myList", req -> {
            int st = req.intParam("collageStatus", 0);
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject o : orders(s)) {
                if (!o.has("collageStatus") || st != 0 && o.get("collageStatus").getAsInt() != st) continue;
                JsonObject g = goods(s, o.getAsJsonArray("items").get(0).getAsJsonObject().get("goodsId").getAsString());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("teamId", o.has("teamId") ? o.get("teamId").getAsString() : o.get("orderNo").getAsString());
                m.put("orderNo", o.get("orderNo").getAsString());
                m.put("orderId", o.get("orderId").getAsString());
                m.put("goodsId", g.get("goodsId").getAsString());
                m.put("collageStatus", o.get("collageStatus").getAsInt());
                m.put("collagePrice", g.get("promotionPrice").getAsString());
                m.put("promotionPrice", g.get("promotionPrice").getAsString());
                m.put("markingPrice", g.get("markingPrice").getAsString());
                m.put("goodsInfo", g);
                JsonObject team = findTeam(s, (String) m.get("teamId"));
                m.put("surplusNum", team == null ? 0 : team.get("surplusNum").getAsInt());
                l.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", l);
            return Api.ok(d);
        });
        s.prefix(V1 + "collage/team/", req -> {
            String id = req.path.substring((V1 + "collage/team/").length());
            for (JsonObject t : teams(s)) {
                if (t.get("id").getAsString().equals(id)) return Api.ok(team(s, t));
            }
            return Api.fail(500, "拼团不存在");
        });

        // ---- pay (the China UMS stand-in in the app answers the payment itself) ----
        StubServer.Handler pay = req -> {
            String no = req.param("orderNo", req.param("orderId"));
            JsonObject o = no == null ? null : order(s, no);
            if (o == null || o.get("orderStatus").getAsInt() != 0) return Api.fail(500, "订单不可支付");
            posted(s, "payRequests").add(req.json() == null ? new JsonObject() : req.json());
            o.addProperty("payType", req.intParam("payType", 0)); // the way chosen, which the paid order's detail names
            JsonObject d = new JsonObject();
            d.addProperty("merOrderId", no);
            d.addProperty("totalAmount", o.get("totalPrice").getAsString());
            d.addProperty("channelType", 1);
            JsonObject app = new JsonObject();
            app.addProperty("orderNo", no);
            app.addProperty("amount", o.get("totalPrice").getAsString());
            d.add("appPayRequest", app);
            return Api.ok(d);
        };
        s.route(V1 + "union/pay", pay);
        s.route(V1 + "work/stack/order/pay", pay);
    }

    static JsonArray cartItems(StubServer s, List<String> ids) {
        JsonArray items = new JsonArray();
        for (JsonObject l : cart(s)) if (ids.contains(l.get("cartItemId").getAsString())) items.add(l);
        return items;
    }

    /** The latest return request for an order line (22 refunding, 26 cancelled). */
    static JsonObject ret(StubServer s, String orderNo, String goodsId) {
        JsonObject last = null;
        for (JsonObject r : posted(s, "returns")) {
            if (String.valueOf(orderNo).equals(r.get("orderNo").getAsString()) && String.valueOf(goodsId).equals(r.get("goodsId").getAsString())) last = r;
        }
        return last;
    }
}
