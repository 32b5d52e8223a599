/*
 * Drives the app from a chosen first screen and prints what it ends on. With no "start" property
 * it builds the launcher, prints each shown dialog fragment's texts and taps its confirm button. A
 * value starting with "/" is resolved through ARouter, and a Fragment result is hosted in a bare
 * FragmentActivity; any other value is taken as an Activity class name. It then builds the
 * activities the app asked to start, one after another, and prints the last one's class, texts and
 * identified views.
 */
package com.bratatro.wukong.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's host (README): starts the stub server, App and the launcher (a user's consent to the
 * privacy prompt), follows the screens it starts and prints what the last one shows. With -Dstart=/route or
 * -Dstart=activity.Class it starts that screen instead. Not a test: surefire runs it only when named.
 */
public class StartProgram extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String target = System.getProperty("start", "");
        Activity shown;
        if (target.isEmpty()) {
            shown = Robolectric.buildActivity(com.module.launcher.LauncherActivity.class).setup().get();
            settle();
            for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) {
                    System.out.println("[prompt] " + texts(f.getView()));
                    View agree = f.getView().findViewById(com.module.base.R.id.mConfirmBtn);
                    if (agree != null) agree.performClick();
                }
            }
        } else if (target.startsWith("/")) {
            // For an activity route the start is recorded on the application and followed by the
            // loop below; a fragment route hands back its instance.
            Object o = ARouter.getInstance().build(target).navigation(app);
            shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            if (o instanceof Fragment) {
                ((FragmentActivity) shown).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) o).commitNow();
            }
        } else {
            shown = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class)).setup().get();
        }
        settle();
        Intent next;
        // Each built activity may ask for another, which is queued on the application and read
        // here; the chain ends when none is left or an intent has no component, as an implicit one
        // has.
        while ((next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("[started] " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            settle();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("[screen] " + shown.getClass().getName());
        System.out.println("[texts] " + texts(root));
        StringBuilder views = new StringBuilder();
        describe(root, views);
        System.out.println("[views]" + views);
    }

    /**
     * Walks visible views depth-first, appending " SimpleName#entry" for each named one; an
     * invisible or gone view hides its whole subtree.
     */
    private static void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids above this value, in the app's resource range, are named; framework and
        // generated ids are skipped, so getResourceEntryName is only asked about the app's own
        // ids.
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            out.append(' ').append(v.getClass().getSimpleName()).append('#')
                    .append(v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
