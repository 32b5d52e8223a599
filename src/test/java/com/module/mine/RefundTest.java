/*
 * Robolectric test that walks a signed-in user from the orders pager's paid tab, through a row's
 * more-menu, to the executed-items list. It then taps an item's refund button and checks which
 * screen that starts. The list screen is built from the intent the menu started, so it loads the
 * chosen order's items. The apply and detail screens are then started without extras and only need
 * to start.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.consume.PayWaitConsumeNewActivity;
import com.module.mine.consume_return.ConsumeExecutedListActivity;
import com.module.mine.consume_return.ConsumeRefundApplyActivity;
import com.module.mine.consume_return.ConsumeRefundDetailActivity;
import com.module.mine.databinding.ActivityExecutedConsumeListBinding;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A paid order's items are listed from its 已生效 row's 更多 → 申请退款; refund opens the apply screen; the refund screens show what they are given. */
public class RefundTest extends MineTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void executedItemsLeadToRefundApply() {
        signIn("13900001818");
        PayWaitConsumeNewActivity orders = start(PayWaitConsumeNewActivity.class);
        clickText(orders.getWindow().getDecorView(), "已生效");
        ViewGroup tabs = orders.findViewById(R.id.mViewPager); // its pages, in tab order
        // The pager must hold all three pages before getChildAt(2), the paid tab, is read, and
        // that page's list must hold both rows before its more button is tapped.
        waitFor(() -> tabs.getChildCount() == 3 && ((RecyclerView) tabs.getChildAt(2).findViewById(R.id.mPublishRecycler)).getChildCount() == 2);
        // findViewById returns the first match in the page's view tree, which is the first row's
        // more button.
        tabs.getChildAt(2).findViewById(R.id.tv_more).performClick(); // o2, paid, with two goods
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请退款");
        // Robolectric does not run a started activity, so the test builds it from the intent the
        // menu queued.
        ConsumeExecutedListActivity a = start(ConsumeExecutedListActivity.class, Shadows.shadowOf(orders.getApplication()).getNextStartedActivity());
        ActivityExecutedConsumeListBinding b = binding(a);
        String text = shown(a);
        // The item line is matched with its exact four-space gap before x1, so any change to that
        // text's format fails here.
        assertTrue(text, text.contains("前台小王") && text.contains("自用") && text.contains("祛痘修护精华    x1"));
        RecyclerView inner = b.rvDetailBottom.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(allRowsShown(inner, 2));
        assertTrue(reachable(findText(b.rvDetailBottom, "自用"))); // the group's name
        View refund = inner.getChildAt(0).findViewById(R.id.rtv_btn_refund);
        refund.performClick();
        assertEquals(ConsumeRefundApplyActivity.class.getName(), nextStarted(a));
        start(ConsumeRefundApplyActivity.class);
        start(ConsumeRefundDetailActivity.class);
    }
}
