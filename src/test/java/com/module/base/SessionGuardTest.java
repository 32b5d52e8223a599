/*
 * Runs two account-guard paths through MineCouponListActivity against the stub server from
 * AppTestBase. The first seeds a signed-in local account, puts a token into the server's state,
 * waits for the prompt dialog found by its fragment tag, confirms it, and checks that sign-in
 * state and token are cleared and the screen finishes. The second posts a ForceLoginOutEvent on
 * the event bus and waits until the server has recorded an offMobileApplies request carrying the
 * same number. tearDown clears the server token and logs out, so each test starts signed out.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bratatro.wukong.testing.AppTestBase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.PrivacyPreference;
import com.module.library.eventmodel.ForceLoginOutEvent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import module.mivatra.common.ui.activity.MineCouponListActivity;
import stub.server.BaseHandler;

/** An expired session (API code 1) ends in a logout; a deregistered number applies to be restored. */
public class SessionGuardTest extends AppTestBase {

    @After
    public void tearDown() {
        // Both steps are needed so the next test inherits neither the server-side token nor a
        // signed-in local account.
        server.state.remove("token");
        AccountManager.loginOut();
    }

    @Test
    public void expiredSessionLogsOut() {
        // Privacy flag, sign state and profile are all set before the activity is built, so the
        // screen starts as a signed-in user's would.
        PrivacyPreference.getInstance().setPrivacyFlag(true);
        AccountManager.setSignState(true);
        AccountManager.saveUserProfile(new AccountManagerTest.Profile());
        server.state.put("token", "signed-in-elsewhere");

        MineCouponListActivity activity = Robolectric.buildActivity(MineCouponListActivity.class).setup().get();
        // The dialog is added only after the server replies, so the test polls for its tag instead
        // of looking it up right after setup.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PromptAlertDialog.FLAG) != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(PromptAlertDialog.FLAG);
        View root = dialog.getView();
        assertTrue(texts(root).contains("登录信息失效，请重新登录"));

        // Confirming the prompt is what leads to the logout; the three checks after it cover local
        // state and the screen.
        root.findViewById(R.id.mConfirmBtn).performClick();
        assertFalse(AccountManager.isLogin());
        // A logged-out account reports an empty token, not null.
        assertEquals("", AccountManager.getUserToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deregisteredNumberAppliesForRestore() {
        Robolectric.buildActivity(MineCouponListActivity.class).setup();
        // The wait below matches this number against the logOffMobile field of each JSON body the
        // server recorded for offMobileApplies.
        LiveEventBus.get(ForceLoginOutEvent.class).post(new ForceLoginOutEvent("13900000000"));
        waitFor(() -> BaseHandler.posted(server, "offMobileApplies").stream()
                .anyMatch(j -> j.has("logOffMobile") && "13900000000".equals(j.get("logOffMobile").getAsString())));
    }
}
