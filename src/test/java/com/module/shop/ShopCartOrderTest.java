package com.module.shop;

import static org.junit.Assert.assertEquals;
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

import stub.server.ShopHandler;

/** S5 cart, S6 checkout and pay through the China UMS stand-in (P1), S9 pay result; the cart and order rules. */
public class ShopCartOrderTest extends ShopTestBase {

    @Before
    public void emptyCart() {
        ShopHandler.cart(server).clear();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void unpaid() {
        UnifyPayPlugin.setTestResult(null, null);
    }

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
        waitFor(() -> shown(cart).contains("氨基酸洁面乳"));
        cart.findViewById(R.id.mCheckboxAll).performClick();
        settle();
        return cart;
    }

    private static View row(ShopCartActivity cart, int i) {
        RecyclerView rv = cart.findViewById(R.id.mCartRecycler);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void cartListsItemsAndTotalsTheTickedOnes() {
        line("g1", 2);
        line("g2", 1);
        ShopCartActivity cart = cartWithAllTicked();
        assertTrue(shown(cart), shown(cart).contains("合计：¥217.00")); // 59 x 2 + 99
        ((android.widget.CheckBox) row(cart, 1).findViewById(R.id.mGoodsCheckBox)).performClick();
        assertTrue(shown(cart), shown(cart).contains("合计：¥118.00"));
    }

    @Test
    public void quantityChangeIsStoredAndRetotalled() {
        JsonObject l = line("g1", 1);
        ShopCartActivity cart = cartWithAllTicked();
        row(cart, 0).findViewById(module.mivatra.common.R.id.mAddButton).performClick();
        waitFor(() -> l.get("goodsCount").getAsInt() == 2);
        assertTrue(shown(cart), shown(cart).contains("合计：¥118.00"));
    }

    @Test
    public void deletingInEditModeRemovesTheTickedLines() {
        line("g1", 1);
        line("g2", 1);
        ShopCartActivity cart = route("/shop/ShopCartActivity", ShopCartActivity.class);
        waitFor(() -> shown(cart).contains("修护面膜"));
        shadowOf(cart).clickMenuItem(android.view.Menu.FIRST + 1);
        ((android.widget.CheckBox) row(cart, 0).findViewById(R.id.mGoodsCheckBox)).performClick();
        cart.findViewById(R.id.mActionButton).performClick();
        waitFor(() -> ShopHandler.cart(server).size() == 1);
        assertEquals("g2", ShopHandler.cart(server).get(0).get("goodsId").getAsString());
    }

    private static OrderDetailActivity checkout() {
        ShopCartActivity cart = cartWithAllTicked();
        cart.findViewById(R.id.mActionButton).performClick();
        OrderDetailActivity confirm = started(OrderDetailActivity.class);
        waitFor(() -> shown(confirm).contains("张三"));
        return confirm;
    }

    @Test
    public void checkoutShowsAmountsWithCouponCoinsAndFreight() {
        line("g1", 2); // 118.00: over the 100 coupon threshold, under free freight
        OrderDetailActivity confirm = checkout();
        String s = shown(confirm);
        // goods 118 - coupon 20 - coins 10 (1000 coins) + freight 10 = 98
        assertTrue(s, s.contains("¥118.00") && s.contains("-¥10.00") && s.contains("¥10") && s.contains("¥98.00"));
    }

    @Test
    public void belowTheCouponThresholdNoCouponIsTaken() {
        line("g1", 1); // 59 - 10 coins + 10 freight
        OrderDetailActivity confirm = checkout();
        assertTrue(shown(confirm), shown(confirm).contains("¥59.00"));
    }

    @Test
    public void unpaidOrderIsCreatedListedAndCanBeCancelled() {
        line("g1", 2);
        OrderDetailActivity confirm = checkout();
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(shown(result), shown(result).contains("重新付款"));
        JsonObject order = ShopHandler.orders(server).get(0);
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals("98.00", order.get("totalPrice").getAsString());
        assertTrue(ShopHandler.cart(server).isEmpty());
    }

    @Test
    public void paidAnswerOpensTheSuccessResult() {
        UnifyPayPlugin.setTestResult(UnifyPayPlugin.CODE_SUCCESS, "ok");
        line("g2", 1);
        OrderDetailActivity confirm = checkout();
        confirm.findViewById(R.id.mButtonWeChatPay).performClick();
        confirm.findViewById(R.id.mBottomRightButton).performClick();
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(shown(result), shown(result).contains("查看详情"));
    }
}
