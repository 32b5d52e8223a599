/*
 * Drives the cart, checkout, payment and group-buy screens under Robolectric against a stub server
 * whose cart, address and order lists are plain JsonObjects that the tests both seed and read
 * back. Each test starts signed in with an empty cart, exactly one default address and a package
 * named com.tencent.mm installed. The unpaid() teardown puts the pay plugin's preset answer back
 * to null. The line and address helpers write straight into the signed-in account's stub lists, so
 * a test must sign in before seeding. cartWithAllTicked, checkout and buyGroupBuyGoods chain the
 * screens in the order a user would, and return the screen or order record that the assertions
 * need next.
 */
package com.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.order.PayResultActivity;
import com.module.shop.order.detail.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.MineHandler;
import stub.server.ShopHandler;

/** Cart, checkout and pay through the China UMS stand-in, pay result, group-buy goods bought alone or in a group; the cart and order rules. */
public class ShopCartOrderTest extends ShopTestBase {

    @Before
    public void signedInWithAnAddress() {
        // Signing in comes first because the stub keeps a cart and an address book per account, as
        // eachAccountHasItsOwnCartOrdersAndAddresses checks. Clearing only afterwards empties this
        // account's lists, not another's.
        signIn("13900002301");
        ShopHandler.cart(server).clear();
        MineHandler.addresses(server).clear();
        // checkout() waits for the name 张三, so this default address must exist before any
        // checkout.
        address("a1", "张三", 1);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package on the shadow package manager, so checks for that package find it
        // installed. The pay tests then click the WeChat pay button.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void unpaid() {
        // Resets the answer preset by paidAnswerOpensTheSuccessResult, so no later test inherits a
        // success.
        UnifyPayPlugin.setTestResult(null, null);
    }

    /**
     * Appends to the signed-in account's stub address list. defaultFlag 1 marks the default and 0
     * a plain entry. detailAddress is the name followed by 家, and the tests match on it, for
     * example 李四家 for the second address.
     */
    private static void address(String id, String name, int defaultFlag) {
        JsonObject a = new JsonObject();
        a.addProperty("addressId", id);
        a.addProperty("userName", name);
        a.addProperty("userPhone", "13800000000");
        a.addProperty("provinceName", "广东省");
        a.addProperty("cityName", "广州市");
        a.addProperty("regionName", "天河区");
        a.addProperty("detailAddress", name + "家");
        a.addProperty("defaultFlag", defaultFlag);
        MineHandler.addresses(server).add(a);
    }

    /**
     * Returns the very object stored on the stub, so a test can later read the goodsCount the app
     * wrote back. cartItemId comes from the goods id: g1 gives c-g1, so adding the same goods
     * twice yields two lines with one id.
     */
    private static JsonObject line(String goodsId, int count) {
        JsonObject l = new JsonObject();
        l.addProperty("cartItemId", "c-" + goodsId);
        l.addProperty("goodsId", goodsId);
        l.addProperty("goodsCount", count);
        l.addProperty("promotionId", "");
        ShopHandler.cart(server).add(l);
        return l;
    }

    private static ShopCartActivity cartWithAllTicked() {
        ShopCartActivity cart = route("/shop/ShopCartActivity", ShopCartActivity.class);
        // The wait is only met once g1's name is rendered, so every caller must have put g1 in the
        // cart.
        waitFor(() -> shown(cart).contains("氨基酸洁面乳"));
        // Select-all is tapped only after the rows exist, so it ticks every listed line. settle()
        // then lets the total update before the caller reads it.
        cart.findViewById(R.id.mCheckboxAll).performClick();
        settle();
        return cart;
    }

    private static View row(ShopCartActivity cart, int i) {
        RecyclerView rv = cart.findViewById(R.id.mCartRecycler);
        // Goes through the layout manager, so the result is null when position i is not laid out
        // yet. Callers wait for the list before using it.
        return rv.getLayoutManager().findViewByPosition(i);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void cartListsItemsAndTotalsTheTickedOnes() {
        ShopCartActivity empty = route("/shop/ShopCartActivity", ShopCartActivity.class);
        // The empty cart is opened first: its placeholder text must show, and the select-all box
        // and action button must both be hidden.
        waitFor(() -> shown(empty).contains("这里空空如也~"));
        assertFalse(empty.findViewById(R.id.mCheckboxAll).isShown() || empty.findViewById(R.id.mActionButton).isShown());
        line("g1", 2);
        line("g2", 1);
        ShopCartActivity cart = cartWithAllTicked();
        assertTrue(shown(cart), shown(cart).contains("合计：¥217.00")); // 59 x 2 + 99
        View bar = cart.findViewById(R.id.mBottomLL), all = cart.findViewById(R.id.mCheckboxAll), settle = cart.findViewById(R.id.mActionButton);
        android.graphics.Rect a = new android.graphics.Rect(), s = new android.graphics.Rect(), t = new android.graphics.Rect(), b = new android.graphics.Rect();
        // Both controls must be fully visible: a visible rect as tall as the view means nothing
        // clips them.
        assertTrue(all.getGlobalVisibleRect(a) && a.height() == all.getHeight() && settle.getGlobalVisibleRect(s) && s.height() == settle.getHeight());
        cart.findViewById(R.id.mTotalBoundsText).getGlobalVisibleRect(t);
        // Checks that the select-all box, the settle button and the total text do not overlap one
        // another.
        assertFalse(android.graphics.Rect.intersects(a, s) || android.graphics.Rect.intersects(a, t) || android.graphics.Rect.intersects(t, s));
        assertTrue(bar.getGlobalVisibleRect(b) && b.contains(a) && b.contains(s) && b.contains(t));
        rowsFillTheWindow(cart.findViewById(R.id.mCartRecycler), bar); // the bar is pinned under the rows, at the window's foot
        ((android.widget.CheckBox) row(cart, 1).findViewById(R.id.mGoodsCheckBox)).performClick();
        // Unticking row 1, the g2 line at 99, leaves only g1: 59 x 2 = 118.
        assertTrue(shown(cart), shown(cart).contains("合计：¥118.00"));
    }

    @Test
    public void quantityChangeIsStoredAndRetotalled() {
        // The same object the stub holds, so the wait below sees the app's quantity update arrive
        // on the server.
        JsonObject l = line("g1", 1);
        ShopCartActivity cart = cartWithAllTicked();
        // The plus button is defined in the common module's resources, hence the other R class.
        row(cart, 0).findViewById(module.mivatra.common.R.id.mAddButton).performClick();
        waitFor(() -> l.get("goodsCount").getAsInt() == 2);
        // The count goes from 1 to 2 at 59 each, giving a total of 118.
        assertTrue(shown(cart), shown(cart).contains("合计：¥118.00"));
    }

    @Test
    public void deletingInEditModeRemovesTheTickedLines() {
        line("g1", 1);
        line("g2", 1);
        // Opened without select-all, so only the row ticked below is removed.
        ShopCartActivity cart = route("/shop/ShopCartActivity", ShopCartActivity.class);
        waitFor(() -> shown(cart).contains("修护面膜"));
        // Clicks the options item with id Menu.FIRST + 1. After it, the action button removes the
        // ticked lines instead of settling them.
        shadowOf(cart).clickMenuItem(android.view.Menu.FIRST + 1);
        ((android.widget.CheckBox) row(cart, 0).findViewById(R.id.mGoodsCheckBox)).performClick();
        cart.findViewById(R.id.mActionButton).performClick();
        waitFor(() -> ShopHandler.cart(server).size() == 1);
        // Deleting row 0 (g1) must leave exactly the g2 line on the stub.
        assertEquals("g2", ShopHandler.cart(server).get(0).get("goodsId").getAsString());
    }

    /** A cart emptied in edit mode is back in its settle mode when goods are in it again. */
    @Test
    public void cartEmptiedInEditModeSettlesOnceFilledAgain() {
        line("g1", 1);
        ShopCartActivity cart = route("/shop/ShopCartActivity", ShopCartActivity.class);
        // Waits on the first row rather than on a text, since that row's checkbox is clicked next.
        waitFor(() -> cart.findViewById(R.id.mCartRecycler) != null && row(cart, 0) != null);
        shadowOf(cart).clickMenuItem(android.view.Menu.FIRST + 1);
        ((android.widget.CheckBox) row(cart, 0).findViewById(R.id.mGoodsCheckBox)).performClick();
        cart.findViewById(R.id.mActionButton).performClick();
        waitFor(() -> shown(cart).contains("这里空空如也~"));
        line("g2", 1); // put in from a goods page
        // Pausing and resuming the same instance runs only its resume path, without recreating it.
        // The cart must reload there and leave edit mode on its own.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(cart);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(cart);
        waitFor(() -> cart.findViewById(R.id.mBottomLL).isShown() && row(cart, 0) != null); // the bar comes back with the cart's lines
        assertTrue(shown(row(cart, 0)), shown(row(cart, 0)).contains("修护面膜"));
        // The action button is back to its settle label rather than the delete one.
        assertEquals("结算", ((android.widget.TextView) cart.findViewById(R.id.mActionButton)).getText().toString());
        // The total text, hidden while editing, must be visible again.
        assertTrue(cart.findViewById(R.id.mTotalBoundsText).isShown());
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.mCheckboxAll)).isChecked()); // as its unticked line
    }

    /** The confirm answer (asked apart from the default address) is shown: the amount to pay is filled in. */
    private static boolean confirmed(OrderDetailActivity confirm) {
        // An empty pay total means the confirm answer has not been bound yet.
        return ((android.widget.TextView) confirm.findViewById(R.id.mBottomPayTotalPriceTv)).length() > 0;
    }

    private static OrderDetailActivity checkout() {
        ShopCartActivity cart = cartWithAllTicked();
        // Pressing settle with every line ticked starts the confirm screen for all cart lines.
        cart.findViewById(R.id.mActionButton).performClick();
        OrderDetailActivity confirm = started(OrderDetailActivity.class);
        // Waits for both the amount and the default name, since the two answers arrive separately.
        // Callers read the screen only after both have arrived.
        waitFor(() -> confirmed(confirm) && shown(confirm).contains("张三"));
        return confirm;
    }

    @Test
    public void checkoutShowsAmountsWithCoinsAndFreight() {
        // The g1 line at 59 x 2 gives the 118.00 goods amount.
        line("g1", 2); // 118.00: under free freight
        OrderDetailActivity confirm = checkout();
        String s = shown(confirm);
        // goods 118 - coins 10 (1000 coins) + freight 10 = 118, no coupon taken as the screen offers none
        assertTrue(s, s.contains("¥118.00") && s.contains("-¥10.00") && s.contains("¥10"));
        // The bottom pay total must agree with the 118 worked out above.
        assertTrue(((android.widget.TextView) confirm.findViewById(R.id.mBottomPayTotalPriceTv)).getText().toString().contains("118.00"));
        assertFalse(confirm.findViewById(R.id.mOrderStatusImg).isShown()); // a confirm screen hides the order status area
    }

    @Test
    public void unpaidOrderIsCreatedListedAndCanBeCancelled() {
        line("g1", 2);
        OrderDetailActivity confirm = checkout();
        // Choosing WeChat and pressing the bottom right button places the order. With no preset
        // pay answer, the result screen offers to pay again.
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(shown(result), shown(result).contains("重新付款"));
        // Index 0 is read as the order just placed. Status 0 is the unpaid state, its total
        // matches the confirm screen, and the bought lines have left the cart.
        JsonObject order = ShopHandler.orders(server).get(0);
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals("118.00", order.get("totalPrice").getAsString());
        assertTrue(ShopHandler.cart(server).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void orderKeepsTheAddressChosenAtCheckout() {
        // A second, non-default address, so that picking it is distinguishable from the default
        // 张三.
        address("a2", "李四", 0);
        line("g1", 1);
        line("g2", 1);
        OrderDetailActivity confirm = checkout();
        confirm.findViewById(R.id.addressLayout).performClick();
        com.module.mine.address.MyAddressActivity picker = started(com.module.mine.address.MyAddressActivity.class);
        waitFor(() -> shown(picker).contains("李四家"));
        RecyclerView rows = picker.findViewById(com.module.mine.R.id.mAddressRecycler);
        // Clicks every row showing 李四家, which sets the picker's result.
        for (int i = 0; i < rows.getChildCount(); i++) if (shown(rows.getChildAt(i)).contains("李四家")) rows.getChildAt(i).performClick();
        // Hands the picker's result code and intent back to the confirm screen through
        // receiveResult, the step that returning from the picker would perform.
        shadowOf(confirm).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> shown(confirm).contains("李四家"));
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        started(PayResultActivity.class);
        // The order number opens the stored order in from type 3. The detail must then show the
        // address chosen at checkout, not the default one.
        String no = ShopHandler.orders(server).get(0).get("orderNo").getAsString();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods/OrderDetailActivity")
                .withParcelable("params_bean", new module.mivatra.common.ui.model.ParamsOrderDetail().setFromType(3).setOrderId(no)).navigation();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitFor(() -> shown(detail).contains("待付款"));
        assertTrue(shown(detail), shown(detail).contains("李四家") && !shown(detail).contains("张三家"));
        for (int id : new int[] {R.id.mTextCouponsView, R.id.mTextOrderNumber, R.id.update_address}) assertTrue(reachable(detail.findViewById(id))); // the page scrolls
    }

    @Test
    public void eachAccountHasItsOwnCartOrdersAndAddresses() {
        line("g1", 2);
        OrderDetailActivity confirm = checkout();
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        // The first account places an unpaid order and leaves g2 in its cart, so the second
        // account can be checked for seeing neither.
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        started(PayResultActivity.class);
        String firstOrder = ShopHandler.orders(server).get(0).get("orderNo").getAsString();
        line("g2", 1);

        // The second account has no address, since the setup added a1 for the first account only.
        signIn("13900002302");
        // This cart is seeded only after signing in, so it holds g3 alone.
        line("g3", 1);
        ShopCartActivity cart = route("/shop/ShopCartActivity", ShopCartActivity.class);
        waitFor(() -> shown(cart.findViewById(R.id.mCartRecycler)).contains("祛痘精华"));
        assertTrue(shown(cart), !shown(cart.findViewById(R.id.mCartRecycler)).contains("修护面膜"));
        cart.findViewById(R.id.mCheckboxAll).performClick();
        settle();
        cart.findViewById(R.id.mActionButton).performClick();
        OrderDetailActivity second = started(OrderDetailActivity.class);
        // g3 alone costs 198.00. Without an address, the confirm screen shows the add-address
        // prompt instead of a name.
        waitFor(() -> shown(second).contains("¥198.00") && shown(second).contains("+ 请添加收货地址"));
        assertTrue(shown(second), !shown(second).contains("张三"));
        second.findViewById(R.id.mBottomRightButton).performClick();
        // Placing the order without an address is refused with a toast, and no order is created.
        assertEquals("请添加收货地址哦~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The stub's order list now belongs to the second account and must not hold the first
        // account's order.
        assertTrue(ShopHandler.orders(server).stream().noneMatch(o -> o.get("orderNo").getAsString().equals(firstOrder)));
        com.module.mine.address.MyAddressActivity book = route("/mine/address/MyAddressActivity", com.module.mine.address.MyAddressActivity.class);
        // The address book shows its empty text for this account.
        waitFor(() -> shown(book).contains("目前还没有添加收获地址哦~"));
        assertTrue(shown(book), !shown(book).contains("张三家"));
    }

    @Test
    public void paidAnswerOpensTheSuccessResult() {
        // Presets a success answer from the pay plugin, which the teardown resets. The result
        // screen then offers the details instead of paying again.
        UnifyPayPlugin.setTestResult(UnifyPayPlugin.CODE_SUCCESS, "ok");
        line("g2", 1);
        OrderDetailActivity confirm = checkout();
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(shown(result), shown(result).contains("查看详情"));
    }

    /** Buys the group-buy goods g3 from its detail page with one of its two buttons and places the order unpaid. */
    private static JsonObject buyGroupBuyGoods(int button, String confirmedPrice) {
        // Counting first lets the wait below notice the new order. That order is then read as
        // element 0.
        int before = ShopHandler.orders(server).size();
        // Opens g3's goods page with promotion_type 2; the wait on the 2人团 text confirms the
        // group-buy layout.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods/goodsDetailActivity")
                .withString("goods_id", "g3").withString("promotion_type", "2").navigation();
        com.module.shop.goods.detail.GoodsDetailActivity detail = started(com.module.shop.goods.detail.GoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("2人团"));
        // Either button opens a dialog; its buy-now button leads on to the confirm screen.
        detail.findViewById(button).performClick();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_buy_now).performClick();
        OrderDetailActivity confirm = started(OrderDetailActivity.class);
        waitFor(() -> confirmed(confirm) && shown(confirm).contains("张三"));
        // The confirm price tells the two ways apart: 198 when bought alone and 138 when bought in
        // a group.
        assertTrue(shown(confirm), shown(confirm).contains(confirmedPrice));
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        // Waiting on the stub's count ensures the order exists before it is returned.
        waitFor(() -> ShopHandler.orders(server).size() == before + 1);
        return ShopHandler.orders(server).get(0);
    }

    @Test
    public void groupBuyGoodsBoughtAloneIsASingleOrderAndInAGroupAGroupOrder() {
        // button_join_car_bottom buys alone, at 198.
        JsonObject single = buyGroupBuyGoods(R.id.button_join_car_bottom, "¥198.00");
        assertEquals("198.00", single.get("totalPrice").getAsString()); // 198 - coins 10 + freight 10
        // An order bought alone carries no collageStatus field at all.
        assertFalse(single.has("collageStatus"));
        // button_by_now buys in a group at 138, and the order records collageStatus 1.
        JsonObject group = buyGroupBuyGoods(R.id.button_by_now, "¥138.00");
        assertEquals("138.00", group.get("totalPrice").getAsString());
        assertEquals(1, group.get("collageStatus").getAsInt());
    }

    @Test
    public void buyNowIsItsOwnLineAndTheCartKeepsItsCount() {
        // g1 sits in the cart with count 1 before it is bought directly from its page.
        JsonObject inCart = line("g1", 1);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods/goodsDetailActivity")
                .withString("goods_id", "g1").withString("promotion_type", "0").navigation();
        com.module.shop.goods.detail.GoodsDetailActivity detail = started(com.module.shop.goods.detail.GoodsDetailActivity.class);
        waitFor(() -> shown(detail).contains("氨基酸洁面乳"));
        detail.findViewById(R.id.button_by_now).performClick();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_buy_now).performClick();
        OrderDetailActivity confirm = started(OrderDetailActivity.class);
        waitFor(() -> confirmed(confirm) && shown(confirm).contains("张三"));
        // Only one unit at 59 is on the confirm screen; an x2 would mean the cart line had been
        // merged in.
        assertTrue(shown(confirm), shown(confirm).contains("x1") && shown(confirm).contains("¥59.00") && !shown(confirm).contains("x2"));
        assertTrue(shown(cartWithAllTicked()).contains("合计：¥59.00")); // the buy-now line is not listed in the cart
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        started(PayResultActivity.class);
        JsonObject order = ShopHandler.orders(server).get(0);
        // The order holds that single unit, and the cart line and its count are left untouched.
        assertEquals(1, order.getAsJsonArray("items").get(0).getAsJsonObject().get("goodsCount").getAsInt());
        assertEquals("59.00", order.get("totalPrice").getAsString()); // 59 - coins 10 + freight 10
        assertEquals(1, inCart.get("goodsCount").getAsInt());
        assertEquals(1, ShopHandler.cart(server).size());
    }

    /** The first row's button of the group-buys shown in 我的拼团 (newest order first). */
    private static View firstCollageRow() {
        // The list sits inside a tab page, so it is found by walking the window's views. The
        // one-element array lets the lambda hand back what it found.
        com.module.shop.collage.CollageTabActivity tabs = route("/shop/CollageActivity", com.module.shop.collage.CollageTabActivity.class);
        RecyclerView[] rv = {null};
        waitFor(() -> (rv[0] = rows(tabs.getWindow().getDecorView())) != null);
        return rv[0].getChildAt(0);
    }

    private static RecyclerView rows(View v) {
        // A depth-first search that accepts only a RecyclerView with id mRecyclerView that already
        // has rows. An empty list is skipped, so the wait retries until data is bound.
        if (v instanceof RecyclerView && v.getId() == R.id.mRecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = rows(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void groupOrderDetailShowsItsStatusAndTheTimeLeftOfItsTeam() {
        buyGroupBuyGoods(R.id.button_by_now, "¥138.00");
        // The logistics button on the group order's row opens its order detail.
        firstCollageRow().findViewById(R.id.mActionBtnLogistics).performClick();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitFor(() -> shown(detail).contains("拼团-待付款"));
        // Reads the countdown text of the team's remaining time.
        String left = ((android.widget.TextView) detail.findViewById(R.id.mCountDownView)).getText().toString();
        assertTrue(left, left.startsWith("23:")); // a team is open for a day
    }

    /** The teams offered to join on the group-buy goods g3's detail, once the given one is among them. */
    private static com.module.shop.widget.CollegeTeamView teamsOffered(String team) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods/goodsDetailActivity")
                .withString("goods_id", "g3").withString("promotion_type", "2").navigation();
        com.module.shop.goods.detail.GoodsDetailActivity detail = started(com.module.shop.goods.detail.GoodsDetailActivity.class);
        com.module.shop.widget.CollegeTeamView teams = detail.findViewById(R.id.mCollegeView);
        // getListData may be null before the answer arrives. The wait ends only once the requested
        // team id is listed.
        waitFor(() -> teams.getListData() != null && teams.getListData().stream().anyMatch(t -> t.id.equals(team)));
        return teams;
    }

    @Test
    public void anotherUserJoinsTheTeamAndBothSeeTheCountRise() {
        signIn("13900002303"); // launches a team of two, which is not offered to its captain
        address("a1", "张三", 1);
        // The team id is the launching order's number; the joining order's teamId is compared
        // against it later.
        String team = buyGroupBuyGoods(R.id.button_by_now, "¥138.00").get("orderNo").getAsString();
        // Waiting for t1 first proves the list has loaded, so the captain's own team being absent
        // means something.
        assertTrue(teamsOffered("t1").getListData().stream().noneMatch(t -> t.id.equals(team)));
        signIn("13900002301"); // joins it
        com.module.shop.widget.CollegeTeamView teams = teamsOffered(team);
        // Finds the team's index in the list data. The matching child of the binding's root view
        // is clicked, so those children must follow list order.
        int row = 0;
        while (!teams.getListData().get(row).id.equals(team)) row++;
        teams.getPinTuanBinding().rootView.getChildAt(row).findViewById(R.id.mCollegeButton).performClick();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_buy_now).performClick();
        OrderDetailActivity confirm = started(OrderDetailActivity.class);
        waitFor(() -> confirmed(confirm) && shown(confirm).contains("张三"));
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        // The joiner's newest order must record the team it joined.
        waitFor(() -> ShopHandler.orders(server).get(0).has("teamId"));
        assertEquals(team, ShopHandler.orders(server).get(0).get("teamId").getAsString());
        assertTrue(shown(firstCollageRow()).contains("拼团成功")); // the team is full
        signIn("13900002303");
        // The captain's view is checked again after switching accounts back.
        View mine = firstCollageRow();
        assertTrue(shown(mine).contains("拼团成功")); // its captain's order has succeeded too
        // The row's action button opens the team page, which must show success and an order link.
        mine.findViewById(R.id.mActionBtn).performClick();
        com.module.shop.collage.CollegeDetailActivity page = started(com.module.shop.collage.CollegeDetailActivity.class);
        waitFor(() -> shown(page).contains("拼团成功") && shown(page).contains("查看订单"));
    }

    @Test
    public void aMemberWhoCancelsLeavesTheTeamAndAnEmptiedTeamFails() {
        signIn("13900002304"); // launches a team, then cancels its order
        // The address is added again because the setup's address belongs to the first account.
        address("a1", "张三", 1);
        JsonObject order = buyGroupBuyGoods(R.id.button_by_now, "¥138.00");
        String team = order.get("orderNo").getAsString();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods/OrderDetailActivity")
                .withParcelable("params_bean", new module.mivatra.common.ui.model.ParamsOrderDetail().setFromType(3).setOrderId(team)).navigation();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitFor(() -> shown(detail).contains("取消订单"));
        // The left bottom button asks to cancel, and the dialog confirm carries it out. Status 10
        // then marks the order cancelled on the stub.
        detail.findViewById(R.id.mBottomLeftButton).performClick();
        settle();
        ShopScreensTest.clickDialogConfirm(detail);
        waitFor(() -> order.get("orderStatus").getAsInt() == 10);
        signIn("13900002301"); // is not offered the team, whose page shows it failed with no member
        // t1 being listed shows the list has loaded. The cancelled captain's team must not be
        // among the offered teams.
        assertTrue(teamsOffered("t1").getListData().stream().noneMatch(t -> t.id.equals(team)));
        // Opens the team page directly by team id.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/college/CollegeActivity").withString("teamId", team).navigation();
        com.module.shop.collage.CollegeDetailActivity page = started(com.module.shop.collage.CollegeDetailActivity.class);
        waitFor(() -> shown(page).contains("拼团失败"));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.mGroupRecyclerView)).getAdapter().getItemCount()); // only the open slot
    }
}
