package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.module.mine.consume.AllOrderDetailActivity;
import com.module.mine.consume.PayActivity;
import com.module.mine.consume.PayWaitConsumeNewActivity;
import com.module.mine.databinding.ActivityAllorderDetailBinding;
import com.module.mine.databinding.ActivityPayBinding;
import com.module.mine.service.UserServiceAgreementActivity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mivatra.pay.PayResultEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import stub.server.MineHandler;

/** Orders to pay, order detail and its amounts (every order and item laid out, an item's own agreement, paying the order's amount), pay (an unpaid order stays unpaid). */
public class OrdersTest extends MineTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // rows and fields at their drawn text heights
    public void ordersToPayAreListed() {
        signIn("13900001515");
        PayWaitConsumeNewActivity a = start(PayWaitConsumeNewActivity.class);
        waitFor(() -> shown(a).contains("去付款"));
        ViewGroup tabs = a.findViewById(R.id.mViewPager); // its pages, in tab order
        RecyclerView toPay = tabs.getChildAt(0).findViewById(R.id.mPublishRecycler);
        waitFor(() -> allRowsShown(toPay, 2) && fillsToBottom(toPay)); // o1 and o3
        RecyclerView o3Goods = toPay.getChildAt(1).findViewById(R.id.recyclerView); // its goods lines, side by side
        assertTrue(shown(toPay), o3Goods != null && allRowsShown(o3Goods, 2) && shown(o3Goods).equals("红蓝光祛痘|查看协议|祛痘精华导入|查看协议"));
        assertEquals("", blankLines(o3Goods)); // each line: picture, name and 查看协议, no empty text line
        clickText(a.getWindow().getDecorView(), "已生效");
        waitFor(() -> { tabs.computeScroll(); return tabs.getScrollX() == tabs.getChildAt(2).getLeft(); }); // the pager slides frame by frame; this host draws none
        RecyclerView done = tabs.getChildAt(2).findViewById(R.id.mPublishRecycler);
        waitFor(() -> allRowsShown(done, 2) && fillsToBottom(done)); // o2 and o4
        String paid = shown(done.getChildAt(0)); // o2, paid: its total and no pay bar
        assertTrue(paid, paid.contains("总计") && paid.contains("¥199.00") && paid.contains("查看协议") && !done.getChildAt(0).findViewById(R.id.tv_fkm).isShown());
        assertTrue(allRowsShown(done.getChildAt(0).findViewById(R.id.recyclerView), 2)); // 祛痘修护精华 and 控油洁面乳, each its own width
        assertEquals("", blankLines(done.getChildAt(0).findViewById(R.id.recyclerView)));
        toPay.getChildAt(1).findViewById(R.id.ll_alllayout).performClick(); // o3
        AllOrderDetailActivity detail = start(AllOrderDetailActivity.class, Shadows.shadowOf(a.getApplication()).getNextStartedActivity());
        RecyclerView items = detail.findViewById(R.id.rvGoodsRecycler);
        waitFor(() -> allRowsShown(items, 2)); // its two items
        tapWord(items.getChildAt(1), "查看协议"); // 祛痘精华导入's own agreement
        UserServiceAgreementActivity agreement = start(UserServiceAgreementActivity.class, Shadows.shadowOf(a.getApplication()).getNextStartedActivity());
        waitFor(() -> shown(agreement).contains("祛痘精华导入"));
        assertTrue(shown(agreement), shown(agreement).contains("¥98.00"));
        assertTrue(reachable(detail.findViewById(R.id.tvQfkm))); // 去付款, below the list
        tapWord(detail.getWindow().getDecorView(), "去付款");
        Intent toPayIt = Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(MineHandler.user(server).get("patientId").getAsString(), toPayIt.getStringExtra("patientId")); // the user's own order
        PayActivity pay = start(PayActivity.class, toPayIt);
        assertEquals("258.00", ((ActivityPayBinding) binding(pay)).ett.getText().toString()); // o3's amount to pay
        assertFalse(detail.findViewById(R.id.tvDebtRemark).isShown()); // the refund reason: its row shows for refunds only
    }

    /** The visible text views under the view that show no text (their resource names), "" if none. */
    private static String blankLines(android.view.View v) {
        if (v.getVisibility() != android.view.View.VISIBLE) return "";
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() == 0) return v.getResources().getResourceEntryName(v.getId()) + " ";
        String out = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out += blankLines(((ViewGroup) v).getChildAt(i));
        return out;
    }

    @Test
    public void orderDetailShowsItsAmounts() {
        signIn("13900001516");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllOrderDetailActivity.class).putExtra("orderId", "o1");
        AllOrderDetailActivity a = start(AllOrderDetailActivity.class, i);
        ActivityAllorderDetailBinding b = binding(a);
        waitFor(() -> "DBS20251201001".contentEquals(b.tvOrderId.getText()));
        assertEquals("¥300.00", b.tvPrice.getText().toString());
        assertEquals("-¥20.00", b.tvMemberPrice.getText().toString());
        assertEquals("¥280.00", b.tvZongjiPrice.getText().toString());
        assertEquals("已优惠￥20", b.tvDiscountPrice.getText().toString());
        assertEquals("待付款", b.tvTitleLeft.getText().toString());
    }

    @Test
    public void payChecksTheOrderAndRefusesMoreThanThePrice() {
        signIn("13900001517");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("type", 2)
                .putExtra("tranAmount", "280.00").putExtra("institutionId", "inst1").putExtra("orderId", "o1");
        PayActivity a = start(PayActivity.class, i);
        ActivityPayBinding b = binding(a);
        assertEquals("280.00", b.ett.getText().toString());
        b.tvModify.setText("修改");
        b.tvModify.performClick();
        b.ett.setText("300");
        b.tvModify.performClick();
        assertEquals("输入金额不能大于原价", toast());
        assertEquals("0", b.ett.getText().toString());
        b.mPayButton.performClick();
        waitFor(() -> !MineHandler.list(server, "payChecks").isEmpty());
        assertTrue(MineHandler.list(server, "payChecks").get(0).toString().contains("o1"));
    }
    @Test
    public void editedPayAmountKeepsTheDigitsAlreadyTyped() {
        signIn("13900001520");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("type", 2)
                .putExtra("tranAmount", "280.00").putExtra("institutionId", "inst1").putExtra("orderId", "o1");
        ActivityPayBinding b = binding(start(PayActivity.class, i));
        b.tvModify.performClick(); // 修改
        b.ett.setText("123456789.5");
        b.ett.getText().insert(0, "5"); // a tenth integer digit, typed at the front, is refused
        assertEquals("123456789.5", b.ett.getText().toString());
        b.ett.setText("123456789");
        b.ett.getText().insert(0, "5");
        assertEquals("123456789", b.ett.getText().toString());
        b.ett.setText("25");
        b.ett.getText().insert(0, "."); // a dot before the digits
        assertEquals("0.25", b.ett.getText().toString());
    }

    @Test
    public void ordersToPayShowAgainAfterAnEmptyList() {
        signIn("13900001521");
        ActivityController<PayWaitConsumeNewActivity> c = Robolectric.buildActivity(PayWaitConsumeNewActivity.class).setup();
        PayWaitConsumeNewActivity a = c.get();
        waitFor(() -> shown(a).contains("去付款")); // o1 and o3
        @SuppressWarnings("unchecked")
        List<com.google.gson.JsonObject> orders = (List<com.google.gson.JsonObject>) server.state.get("mine.orders." + MineHandler.user(server).get("patientId").getAsString());
        List<com.google.gson.JsonObject> held = new java.util.ArrayList<>(orders);
        orders.clear();
        c.pause().resume(); // back to the screen: nothing to pay
        waitFor(() -> !shown(a).contains("去付款"));
        orders.addAll(held); // the orders are there again
        c.pause().resume();
        waitFor(() -> shown(a).contains("去付款"));
    }

    /** A pay screen on order o1 of the signed-in user whose pay button has been tapped: the order pay answered, the pay app missing. */
    private static ActivityController<PayActivity> payO1() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("type", 2)
                .putExtra("tranAmount", "280.00").putExtra("institutionId", "inst1").putExtra("orderId", "o1");
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, i).setup();
        settle();
        ActivityPayBinding b = binding(c.get());
        b.mButtonAliPay.performClick();
        ShadowToast.reset();
        b.mPayButton.performClick();
        waitFor(() -> "请安装支付宝客户端!".equals(toast()));
        return c;
    }

    @Test
    public void unpaidOrderStaysUnpaidBackAtThePayScreen() {
        signIn("13900001518");
        List<Integer> results = new CopyOnWriteArrayList<>();
        Observer<PayResultEvent> observer = e -> results.add(e.payResult);
        LiveEventBus.get(PayResultEvent.class).observeForever(observer);
        try {
            ActivityController<PayActivity> c = payO1();
            c.pause().resume(); // back from the pay app, which paid nothing
            waitFor(() -> !results.isEmpty());
            assertEquals(Integer.valueOf(2), results.get(0));
            assertFalse(c.get().isFinishing());
        } finally {
            LiveEventBus.get(PayResultEvent.class).removeObserver(observer);
        }
        // another user's order o1 is its own: still payable
        signIn("13900001519");
        payO1();
    }
}
