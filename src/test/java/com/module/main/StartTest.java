/*
 * Drives the app from the launcher's privacy prompt to the main shell under Robolectric.
 * consentAndFollow builds LauncherActivity, confirms the prompt it finds by fragment tag, and
 * checks that the recorded next intent targets HomeMainActivity. It then builds that activity from
 * the same intent, so each accepting test starts on a freshly consented main screen. The tests
 * cover accepting (flag stored, four tab labels, tab_position switching the pager), declining
 * (launcher finishing, nothing started) and login type 1 (two tabs, back pressed twice exits).
 */
package com.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.dialog.PromptPrivacyDialog;
import com.module.base.storage.LoginTypePreference;
import com.module.base.storage.PrivacyPreference;
import com.module.launcher.LauncherActivity;
import com.module.library.viewpager.SViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Start and main shell. */
public class StartTest extends AppTestBase {

    /**
     * Robolectric only records the launcher's startActivity, so this helper reads that intent and
     * builds HomeMainActivity with it, which keeps the launcher's extras. If no prompt is attached
     * under the tag, prompt is null and the next line throws.
     */
    private static HomeMainActivity consentAndFollow() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        DialogFragment prompt = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag(PromptPrivacyDialog.FLAG);
        prompt.getView().findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        // getNextStartedActivity takes the intent off the shadow application's queue, so it can be
        // read only once here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        HomeMainActivity main = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
        settle();
        return main;
    }

    @Test
    public void launcherAsksForConsentThenShowsTheMainScreenWithItsFourTabs() {
        HomeMainActivity main = consentAndFollow();
        assertTrue(PrivacyPreference.getInstance().getPopupPrivacyFlag());
        View bar = main.findViewById(R.id.mBottomNav);
        assertTrue(texts(bar).containsAll(Arrays.asList("首页", "预约", "圈子", "我的")));
        // The pager index is zero-based, so 3 is its fourth page; the assertion checks only the
        // pager's current item, not which label is shown.
        main.onNewIntent(new Intent().putExtra("tab_position", 3));
        assertEquals(3, ((SViewPager) main.findViewById(R.id.tabViewpager)).getCurrentItem());
    }

    @Test
    public void declinedConsentClosesTheLauncher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        DialogFragment prompt = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag(PromptPrivacyDialog.FLAG);
        prompt.getView().findViewById(com.module.base.R.id.mCancelBtn).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyPreference.getInstance().getPopupPrivacyFlag());
        // Null means the launcher queued no activity after the cancel.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void platformOneShowsAppointmentAndMineOnlyAndBackTwiceExits() {
        // Set before consentAndFollow so that login type 1 is already stored when the main screen
        // is created.
        LoginTypePreference.getInstance().setLoginType(1);
        HomeMainActivity main = consentAndFollow();
        // assertEquals on lists checks both the order and that exactly these two labels are
        // present.
        assertEquals(Arrays.asList("预约", "我的"), texts(main.findViewById(R.id.mBottomNav)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same ACTION_DOWN event is sent twice: the first press must leave the activity
        // running, and only the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
