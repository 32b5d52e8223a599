/*
 * Signs a user in before each test and out after it, queues pending records on the stub server,
 * then opens the main screen and checks the prompt it shows. The prompt is polled for as the
 * fragment tagged "dialog_prompt". Each test answers the prompt and then waits for the server
 * state that the answer should produce. The last test switches the signed-in user before queuing,
 * so only the record queued for the current user may be prompted.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bratatro.wukong.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.module.base.account.AccountManager;
import com.module.base.storage.LoginTypePreference;
import com.module.main.HomeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import module.mivatra.common.ui.activity.SkinServiceConfirmActivity;
import stub.server.BaseHandler;
import stub.server.MineHandler;

/** On the main screen (appointment + mine platform) the user's own pending record prompts; each answer reaches the server. */
public class PendingPromptTest extends AppTestBase {

    @Before
    public void signIn() {
        LoginTypePreference.getInstance().setLoginType(1);
        AccountManager.setSignState(true);
        AccountManager.saveUserProfile(new AccountManagerTest.Profile());
        // The pending list lives in the server's state, which lasts across the tests of a class,
        // so it is emptied first.
        BaseHandler.pending(server).clear();
    }

    @After
    public void signOut() {
        AccountManager.loginOut();
        LoginTypePreference.getInstance().clearLoginPlatForm();
    }

    /**
     * Builds one pending record as the server hands it out; recordType selects the prompt, with 5
     * giving the service confirmation and 4 the therapist change below.
     */
    private static JsonObject record(String id, int type) {
        JsonObject r = new JsonObject();
        r.addProperty("recordId", id);
        r.addProperty("recordType", type);
        r.addProperty("empType", "THERAPIST");
        return r;
    }

    private static View promptOf(HomeMainActivity main) {
        // The prompt appears only after the pending records arrive over the network, so its
        // fragment is polled for instead of looked up once.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog_prompt") != null);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("dialog_prompt");
        return dialog.getView();
    }

    @Test
    public void serviceConfirmIsSubmitted() {
        BaseHandler.pending(server).add(record("R5", 5));
        // submitSkinStatus 0 marks the skin info as not yet submitted, so the final wait can see
        // it turn to 1.
        BaseHandler.skinInfo(server).addProperty("submitSkinStatus", 0);
        HomeMainActivity main = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        View prompt = promptOf(main);
        assertTrue(texts(prompt).contains("您有一条服务未确认"));
        prompt.findViewById(R.id.mConfirmBtn).performClick();

        Intent next;
        do { // the permission request the main screen starts comes first
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            next = shadowOf(main).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(SkinServiceConfirmActivity.class.getName(), next.getComponent().getClassName());
        SkinServiceConfirmActivity confirm = Robolectric.buildActivity(SkinServiceConfirmActivity.class, next).setup().get();
        View content = confirm.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("王医生"));
        confirm.findViewById(module.mivatra.common.R.id.mConfirmButton).performClick();
        // Both effects of confirming are awaited together: the skin info marked as submitted and
        // the record gone from the pending list.
        waitFor(() -> BaseHandler.skinInfo(server).get("submitSkinStatus").getAsInt() == 1 && BaseHandler.pending(server).isEmpty());
    }

    @Test
    public void changedTherapistAnswerIsSent() {
        BaseHandler.pending(server).add(record("R4", 4));
        HomeMainActivity main = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        View prompt = promptOf(main);
        assertTrue(texts(prompt).contains("系统检测到您所属“美疗师”已更换"));
        // Choosing the update option before confirming makes the posted answer carry operateType
        // 1, which the wait below looks for.
        prompt.findViewById(R.id.radio_update).performClick();
        prompt.findViewById(R.id.mConfirmBtn).performClick();
        waitFor(() -> BaseHandler.posted(server, "transConfirms").stream()
                .anyMatch(j -> "R4".equals(j.get("recordId").getAsString()) && j.get("operateType").getAsInt() == 1));
        assertTrue(BaseHandler.pending(server).isEmpty());
    }
    @Test
    public void promptsAreEachUsersOwn() {
        MineHandler.signInForTest(server, "13900003301");
        BaseHandler.pending(server).add(record("R3", 3)); // the first user's complaint to confirm
        JsonObject other = MineHandler.signInForTest(server, "13900003302");
        AccountManagerTest.Profile p = new AccountManagerTest.Profile();
        p.patientId = other.get("patientId").getAsString();
        p.token = other.get("token").getAsString();
        // Saving the second user's patientId and token makes the app's requests come from that
        // user.
        AccountManager.saveUserProfile(p);
        BaseHandler.pending(server).clear();
        BaseHandler.pending(server).add(record("R2", 2));
        try {
            HomeMainActivity main = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
            assertTrue(texts(promptOf(main)).contains("您有一条服务待评价"));
        } finally {
            // The server's token and user entries are removed even if the assertion fails, so
            // later tests in this class don't start signed in there.
            server.state.remove("token");
            server.state.remove("user");
        }
    }
}
