package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.module.mine.consume.AllOrderDetailActivity;
import com.module.mine.consume.PayActivity;
import com.module.mine.consume.PayWaitConsumeNewActivity;
import com.module.mine.databinding.ActivityAllorderDetailBinding;
import com.module.mine.databinding.ActivityPayBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.MineHandler;

/** M14 orders to pay, M15 order detail and its amounts, M16 pay. */
public class OrdersTest extends MineTestBase {

    @Test
    public void ordersToPayAreListed() {
        signIn("13900001515");
        PayWaitConsumeNewActivity a = start(PayWaitConsumeNewActivity.class);
        waitFor(() -> shown(a).contains("去付款"));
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
}
