/*
 * Checks the order screens against orders written straight into the stub server. order() creates a
 * record through ShopHandler.newOrder, then overwrites its status, times and waybill. The list is
 * opened by route, the RecyclerView on screen is found by searching the window's view tree, and
 * rows are picked by the order time they show. Some tests sign in to an account of their own, so
 * its list holds only the orders they seed; the others tell rows apart by a distinct time. The pay
 * tests install a package, press pay, and follow where the app's return lands.
 */
package com.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.wxapi.WXEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivatra.pay.alipay.UniAliPayCallResultActivity;
import com.module.shop.order.OrderTabActivity;
import com.module.shop.order.PayResultActivity;
import com.module.shop.order.detail.OrderDetailActivity;
import com.module.shop.order.logistics.LogisticsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import module.mivatra.common.ui.model.ParamsOrderDetail;
import stub.server.ShopHandler;

/** Order detail, order list and its status branches, receipt and shipment tracking from the list, Alipay return, WeChat entry. */
public class ShopOrdersTest extends ShopTestBase {

    /**
     * Seeds an order of g1 x 2 plus one unit of each further goods id, with 1 as newOrder's second
     * argument; the self-pickup test passes 2 instead.
     */
    private static JsonObject order(int status, String time, String... more) {
        JsonArray items = new JsonArray();
        JsonObject l = new JsonObject();
        l.addProperty("goodsId", "g1");
        l.addProperty("goodsCount", 2);
        items.add(l);
        for (String g : more) { // one of each
            // Each extra line copies g1's line and overrides its goods id and count, so only those
            // two fields differ.
            JsonObject m = l.deepCopy();
            m.addProperty("goodsId", g);
            m.addProperty("goodsCount", 1);
            items.add(m);
        }
        JsonObject o = ShopHandler.newOrder(server, 1, items);
        o.addProperty("orderStatus", status);
        if (time != null) o.addProperty("createTime", time);
        // shipTime copies createTime after any override. With time null it reuses the stub's own
        // createTime, which must then be set.
        o.addProperty("shipTime", o.get("createTime").getAsString());
        o.addProperty("waybillNo", "SF1001");
        o.addProperty("expCompanyCode", "SFEXPRESS");
        return o;
    }

    /** The list row showing the given order time, on the shown tab. */
    private static View row(OrderTabActivity list, String time) {
        // Scans only the attached rows of the shown list, so a row scrolled out of view is missed.
        // Matching is by substring, so a fragment like 08:00:00 returns the first row containing
        // it.
        RecyclerView rv = visibleList(list.getWindow().getDecorView());
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shown(rv.getChildAt(i)).contains(time)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + time + " in " + shown(rv));
    }

    private static RecyclerView visibleList(View v) {
        // Depth-first. Only a shown list with id mRecyclerView counts, which picks the current
        // tab's list over the hidden ones.
        if (v instanceof RecyclerView && v.isShown() && v.getId() == R.id.mRecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = visibleList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static OrderTabActivity orderList(String waitForText) {
        OrderTabActivity list = route("/shop/ShopOrderActivity", OrderTabActivity.class);
        // Waits until the list exists and shows the given text.
        waitFor(() -> visibleList(list.getWindow().getDecorView()) != null && shown(visibleList(list.getWindow().getDecorView())).contains(waitForText));
        return list;
    }

    @Test
    public void orderListShowsOrdersWithTheirAmounts() {
        signIn("13900004021"); // its own few orders, too few to fill the window
        order(3, "2026-12-10 08:00:01", "g2");
        OrderTabActivity list = orderList("2026-12-10 08:00:01");
        String s = shown(row(list, "2026-12-10 08:00:01"));
        // The row shows the shipped status, the amount paid and a count of 2, from g1 x 2 plus g2
        // x 1.
        assertTrue(s, s.contains("待收货") && s.contains("实付款：¥207") && s.contains("共2件商品"));
        ViewGroup goods = row(list, "2026-12-10 08:00:01").findViewById(R.id.mNestFullListView);
        for (int i = 0; i < 2; i++) { // each goods line as wide as the row's list, one under the other
            View line = goods.getChildAt(i);
            assertTrue(line.getWidth() + "x" + line.getHeight(), line.getWidth() == goods.getWidth() && line.getHeight() > 0 && line.getTop() == i * goods.getChildAt(0).getHeight());
        }
        rowsFillTheWindow(visibleList(list.getWindow().getDecorView()));
        android.widget.ImageView g = row(list, "2026-12-10 08:00:01").findViewById(R.id.iv_goods);
        waitFor(() -> g.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the cover, not the sizeless placeholder
        // The cover must be 64dp square, converted to pixels with the display density and rounded.
        int side = Math.round(64 * g.getResources().getDisplayMetrics().density);
        assertTrue(g.getWidth() + "x" + g.getHeight(), g.getWidth() == side && g.getHeight() == side);
    }

    @Test
    public void orderListShowsEachStatusBranch() {
        // One order per status, each a second apart, so every row has its own time.
        order(0, "2026-12-11 08:00:00");
        order(1, "2026-12-11 08:00:01");
        order(4, "2026-12-11 08:00:02");
        order(10, "2026-12-11 08:00:03");
        order(-1, "2026-12-11 08:00:04");
        OrderTabActivity list = orderList("2026-12-11 08:00:04");
        assertTrue(shown(row(list, "08:00:00")).contains("待付款"));
        assertTrue(shown(row(list, "08:00:00")).contains("去付款"));
        assertTrue(shown(row(list, "08:00:01")).contains("待发货"));
        assertTrue(shown(row(list, "08:00:02")).contains("交易成功"));
        assertTrue(shown(row(list, "08:00:03")).contains("已取消"));
        String closed = shown(row(list, "08:00:04"));
        // Status -1 shows as closed and offers no details button.
        assertTrue(closed, closed.contains("已关闭") && !closed.contains("查看详情"));
    }

    /** The self-pickup list's 待自提 tab still lists self-pickup orders of that status once the screen is recreated (a rotation). */
    @Test
    public void selfPickupTabKeepsItsOrdersWhenRecreated() {
        signIn("13900004031"); // its own orders only
        // This seeded order shares the date but is not a self-pickup order, so it must stay off
        // this list.
        order(3, "2026-12-15 08:00:00"); // an express order, not for this list
        JsonArray items = new JsonArray();
        JsonObject l = new JsonObject();
        l.addProperty("goodsId", "p1");
        l.addProperty("goodsCount", 1);
        items.add(l);
        // newOrder with 2 makes the self-pickup order, given status 1 and a distinct time.
        JsonObject pickup = ShopHandler.newOrder(server, 2, items);
        pickup.addProperty("orderStatus", 1);
        pickup.addProperty("createTime", "2026-12-15 09:00:00");
        org.robolectric.android.controller.ActivityController<OrderTabActivity> c = Robolectric.buildActivity(OrderTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderTabActivity.class).putExtra("express_way", 2)).setup();
        finger(findText(c.get().getWindow().getDecorView(), "待自提"));
        waitFor(() -> onScreenList(c.get()) != null && shown(onScreenList(c.get())).contains("2026-12-15 09:00:00"));
        // recreate rebuilds the activity as a rotation would. c.get() returns the new instance
        // afterwards, so the list is looked up again rather than reused.
        c.recreate();
        waitFor(() -> onScreenList(c.get()) != null && shown(onScreenList(c.get())).contains("2026-12-15"));
        String s = shown(onScreenList(c.get()));
        assertTrue(s, s.contains("2026-12-15 09:00:00") && !s.contains("2026-12-15 08:00:00"));
    }

    /** The order list of the tab on screen. */
    private static RecyclerView onScreenList(android.app.Activity a) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(a.getWindow().getDecorView()));
        while (!todo.isEmpty()) {
            View v = todo.poll();
            // Breadth-first. Besides isShown, the list needs a non-empty visible rect, so a list
            // that is shown but laid out off screen is skipped.
            if (v.getId() == R.id.mRecyclerView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) return (RecyclerView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void receiptIsConfirmedFromTheList() {
        JsonObject o = order(3, "2026-12-12 08:00:00");
        OrderTabActivity list = orderList("2026-12-12 08:00:00");
        // The action button of a status 3 row confirms receipt, which moves the stub order to
        // status 4.
        row(list, "2026-12-12 08:00:00").findViewById(R.id.mActionBtn).performClick();
        waitFor(() -> o.get("orderStatus").getAsInt() == 4);
    }

    @Test
    public void shipmentIsTrackedFromTheList() {
        order(3, "2026-12-13 08:00:00");
        OrderTabActivity list = orderList("2026-12-13 08:00:00");
        // The logistics button of a shipped row opens tracking.
        row(list, "2026-12-13 08:00:00").findViewById(R.id.mActionBtnLogistics).performClick();
        LogisticsDetailsActivity track = started(LogisticsDetailsActivity.class);
        waitFor(() -> shown(track).contains("快件已揽收"));
    }

    @Test
    public void shippedOrderDetailCountsDownToItsAutomaticReceipt() {
        // Opens the shared account's list, waiting on text that every order row shows.
        OrderTabActivity list = orderList("实付款");
        RecyclerView rows = visibleList(list.getWindow().getDecorView());
        // Jumps to the last position so the seed's oldest orders are laid out as children.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // down to the oldest orders
        waitFor(() -> shown(rows).contains("2026-12-01 10:00:00")); // the seed's order shipped 30 hours ago
        row(list, "2026-12-01 10:00:00").performClick();
        OrderDetailActivity d = started(OrderDetailActivity.class);
        waitFor(() -> shown(d).contains("已发货"));
        assertTrue(shown(d), !shown(d).contains("微信支付") && shown(d).contains("确认收货") && shown(d).contains("支付宝支付")); // the pay choices hide once paid; the way paid shows
        android.widget.TextView countdown = d.findViewById(R.id.mCountDownView);
        String first = countdown.getText().toString();
        assertTrue(first, first.startsWith("8天17:")); // 10 days from its shipping
        // The countdown must change while waiting, showing that it ticks.
        waitFor(() -> !countdown.getText().toString().equals(first));
    }

    private static OrderDetailActivity detail(JsonObject o) {
        // Opens the order by its number in from type 3. The wait accepts only an unpaid order, so
        // callers pass status 0 orders.
        ARouter.getInstance().build("/shop/goods/OrderDetailActivity")
                .withParcelable("params_bean", new ParamsOrderDetail().setFromType(3).setOrderId(o.get("orderNo").getAsString())).navigation();
        OrderDetailActivity d = started(OrderDetailActivity.class);
        waitFor(() -> shown(d).contains("待付款"));
        return d;
    }

    @Test
    public void unpaidOrderDetailCancels() {
        JsonObject o = order(0, null); // placed now
        OrderDetailActivity d = detail(o);
        // g1 x 2 at 59 gives 118.00.
        assertTrue(shown(d), shown(d).contains("¥118.00") && shown(d).contains("去支付") && shown(d).contains("00:29:")); // 30 minutes to pay
        // The left bottom button asks to cancel, and the dialog confirm carries it out.
        d.findViewById(R.id.mBottomLeftButton).performClick();
        settle();
        ShopScreensTest.clickDialogConfirm(d);
        waitFor(() -> o.get("orderStatus").getAsInt() == 10 && shown(d).contains("已关闭"));
        assertTrue(shown(d), !d.findViewById(R.id.mCountDownView).isShown()); // a closed order has no countdown
    }

    @Test
    public void alipayReturnsThroughTheSchemeEntry() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers the Alipay package on the shadow package manager before Alipay is chosen as
        // the payment method.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        JsonObject o = order(0, "2026-12-14 09:00:00");
        OrderDetailActivity d = detail(o);
        d.findViewById(R.id.mButtonAliPay).performClick();
        d.findViewById(R.id.mBottomRightButton).performClick();
        String no = o.get("orderNo").getAsString();
        // The stub must have received a pay request naming this order before the return is played.
        waitFor(() -> ShopHandler.posted(server, "payRequests").stream().anyMatch(p -> p.toString().contains(no)));
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("wukongpay://uniAliPay?errCode=1000&errStr=用户取消支付"));
        assertEquals(UniAliPayCallResultActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // Launching it with that URI must end on the result screen offering to pay again.
        Robolectric.buildActivity(UniAliPayCallResultActivity.class, back).setup();
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(shown(result), shown(result).contains("重新付款"));
    }

    @Test
    public void weChatEntryClosesWhenWeChatReturns() {
        // Started with an empty intent, the entry activity finishes straight away.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(entry.isFinishing());
    }
}
