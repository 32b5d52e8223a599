package com.module.mine;

import static org.junit.Assert.assertTrue;

import com.module.mine.invitation.InviteFriendsActivity;
import com.module.mine.signin.RuleActivity;

import org.junit.Test;

/** M21: the older declared screens start from their host and show their content. */
public class OlderScreensTest extends MineTestBase {

    @Test
    public void inviteAndRuleScreensStart() {
        signIn("13900002121");
        assertTrue(shown(start(InviteFriendsActivity.class)).contains("双方均可获得痘币奖励"));
        start(RuleActivity.class);
        com.module.mine.consume.StoresConsumeActivity stores = start(com.module.mine.consume.StoresConsumeActivity.class);
        start(com.module.mine.consume.PayWaitConsumeActivity.class);
        assertTrue(stores.getWindow().getDecorView().isShown());
    }
}
