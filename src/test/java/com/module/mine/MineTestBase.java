package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratatro.wukong.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.module.base.account.AccountManager;
import com.module.mine.entity.UserProfileModel;

import org.robolectric.shadows.ShadowToast;

import stub.server.MineHandler;

/** Mine tests: a signed-in user on the stub server and in the app, and short look-ups. */
public abstract class MineTestBase extends AppTestBase {

    /** Signs in through the stub's SMS endpoints (code read from the stub) and stores the session in the app. */
    protected static void signIn(String mobile) {
        MineHandler.smsCodes(server).put(mobile, "1234");
        JsonObject u = MineHandler.signInForTest(server, mobile);
        UserProfileModel p = new UserProfileModel();
        p.patientId = u.get("patientId").getAsString();
        p.id = p.patientId;
        p.mobile = mobile;
        p.nickName = u.get("nickName").getAsString();
        p.token = u.get("token").getAsString();
        AccountManager.setSignState(true);
        AccountManager.saveUserProfile(p);
        // the launcher's privacy consent, after which the app sends its session headers
        com.module.base.storage.PrivacyPreference.getInstance().setPrivacyFlag(true);
    }

    /** Starts an activity (created, started, resumed) and lets its first requests finish. */
    protected static <T extends Activity> T start(Class<T> c, android.content.Intent intent) {
        if (intent != null && intent.getComponent() != null) assertEquals(c.getName(), intent.getComponent().getClassName()); // the screen that the tap asked for
        T a = org.robolectric.Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    protected static <T extends Activity> T start(Class<T> c) {
        return start(c, null);
    }

    /** The data binding of an activity's content view. */
    @SuppressWarnings("unchecked")
    protected static <B> B binding(Activity a) {
        android.view.ViewGroup content = a.findViewById(android.R.id.content);
        return (B) androidx.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Confirms the prompt dialog the screen shows. */
    protected static void confirmPrompt(androidx.fragment.app.FragmentActivity a) {
        settle();
        androidx.fragment.app.Fragment d = a.getSupportFragmentManager().findFragmentByTag(com.module.base.dialog.PromptAlertDialog.FLAG);
        d.getView().findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        settle();
    }

    /** The next activity the screen started (its class name), waiting for it. */
    protected static String nextStarted(Activity a) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            android.content.Intent i = org.robolectric.Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
            if (i != null) return i.getComponent().getClassName();
            settle();
        }
        return null;
    }

    protected static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    protected static String shown(View v) {
        return String.join("|", texts(v));
    }

    /** Calls the stub server as the signed-in user from another part of the app (a circle like or collect, a deregistration). */
    protected static void call(String pathAndQuery) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", String.valueOf(server.state.get("token")));
            assertEquals(200, c.getResponseCode());
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The list holds this many rows and lays every one out, each wholly on screen once scrolled to. */
    protected static boolean allRowsShown(androidx.recyclerview.widget.RecyclerView list, int rows) {
        if (list.getAdapter().getItemCount() != rows || list.getChildCount() != rows) return false;
        for (int i = 0; i < rows; i++) if (!reachable(list.getChildAt(i))) return false;
        return true;
    }

    /** A finger's tap at the centre of the word, once it is scrolled into sight. */
    protected static void tapWord(View root, String word) {
        View v = findText(root, word);
        org.junit.Assert.assertTrue(word + " in " + texts(root), v != null && reachable(v));
        finger(v);
    }

    /** The view reaches down to the window's bottom edge. */
    protected static boolean fillsToBottom(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight() == v.getRootView().getHeight();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
