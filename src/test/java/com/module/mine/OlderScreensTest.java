package com.module.mine;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.consume.PayWaitConsumeActivity;
import com.module.mine.consume.StoresConsumeActivity;
import com.module.mine.invitation.InviteFriendsActivity;
import com.module.mine.signin.RuleActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** M21: the older declared screens start from their host and show their content; the consume screens list the user's orders. */
public class OlderScreensTest extends MineTestBase {

    @Test
    public void inviteAndRuleScreensStart() {
        signIn("13900002121");
        assertTrue(shown(start(InviteFriendsActivity.class)).contains("双方均可获得痘币奖励"));
        start(RuleActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void consumeScreensListTheUsersOrders() {
        signIn("13900002122");
        StoresConsumeActivity stores = start(StoresConsumeActivity.class);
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
}
