/*
 * Robolectric tests that sign a user in, start older screens of the mine module and poll until the
 * stub server's answers show on screen. Each test signs in with its own number, so the orders and
 * ratings it sees belong to that user alone. The rating test then signs in a second user to check
 * that a stored rating stays with the first user. The two list tests run on a fixed 360 by 640 dp
 * xxhdpi screen, so row layout and the fills-to-bottom check see the same size on every run.
 */
package com.module.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.consume.PayWaitConsumeActivity;
import com.module.mine.consume.StoresConsumeActivity;
import com.module.mine.invitation.InviteFriendsActivity;
import com.module.mine.signin.RuleActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older declared screens start from their host and show their content; the consume screens list the user's orders, and a paid one takes the user's rating. */
public class OlderScreensTest extends MineTestBase {

    @Test
    public void inviteAndRuleScreensStart() {
        signIn("13900002121");
        // Only the invite screen's text is checked; the rule screen passes as long as starting it
        // does not throw.
        assertTrue(shown(start(InviteFriendsActivity.class)).contains("双方均可获得痘币奖励"));
        start(RuleActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void consumeScreensListTheUsersOrders() {
        signIn("13900002122");
        StoresConsumeActivity stores = start(StoresConsumeActivity.class);
        // The orders arrive after the screen starts, so the test waits for a price before
        // asserting. The whole shown text is the assertion message, which puts the screen's
        // content into any failure report.
        waitFor(() -> shown(stores).contains("¥199.00"));
        assertTrue(shown(stores), shown(stores).contains("痘博士旗舰店"));
        RecyclerView storesList = stores.findViewById(R.id.mRecyclerView);
        waitFor(() -> allRowsShown(storesList, 2) && fillsToBottom(storesList)); // o2 and o4, paid
        PayWaitConsumeActivity toPay = start(PayWaitConsumeActivity.class);
        waitFor(() -> shown(toPay).contains("¥280.00"));
        assertTrue(shown(toPay), shown(toPay).contains("深层清洁护理"));
        RecyclerView toPayList = toPay.findViewById(R.id.mRecyclerView);
        waitFor(() -> allRowsShown(toPayList, 2) && fillsToBottom(toPayList)); // o1 and o3, to pay
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recordRatedByFingerShowsItsRatingToThatUserOnly() {
        signIn("13900002123");
        StoresConsumeActivity stores = start(StoresConsumeActivity.class);
        RecyclerView list = stores.findViewById(R.id.mRecyclerView);
        // Both rows must be laid out before getChildAt(0) is read, since it returns null on an
        // empty list.
        waitFor(() -> list.getChildCount() == 2);
        assertFalse(list.getChildAt(0).findViewById(R.id.mRatingBar).isShown()); // not rated yet
        finger(list.getChildAt(0).findViewById(R.id.ivEdit));
        // The rating sheet is taken as the most recently shown dialog, so no other dialog may open
        // between the edit tap and this line.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int bar : new int[] {R.id.mRatingBar1, R.id.mRatingBar2, R.id.mRatingBar3, R.id.mRatingBar4}) {
            finger(((ViewGroup) sheet.findViewById(bar)).getChildAt(3)); // the fourth star
        }
        tapWord(sheet, "提交评论");
        waitFor(() -> findText(list.getChildAt(0), "满意") != null); // the list asked again shows the stored rating
        assertTrue(list.getChildAt(0).findViewById(R.id.mRatingBar).isShown());
        // The second user's list also has two rows, and its first row must show no rating bar, so
        // the rating stored above belongs to the first user only.
        signIn("13900002124");
        StoresConsumeActivity other = start(StoresConsumeActivity.class);
        RecyclerView otherList = other.findViewById(R.id.mRecyclerView);
        waitFor(() -> otherList.getChildCount() == 2);
        assertFalse(otherList.getChildAt(0).findViewById(R.id.mRatingBar).isShown());
    }
}
