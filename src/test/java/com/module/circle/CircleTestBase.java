package com.module.circle;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.account.AccountManager;

import com.alibaba.android.arouter.facade.Postcard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Signs a user in and opens circle screens from their routes, as the app does. */
public abstract class CircleTestBase extends AppTestBase {

    public static class Profile {
        public String id = "U1";
        public String patientId = "P1";
        public String token = "tok-1";
        public String nickName = "小明";
    }

    protected static void signIn() {
        AccountManager.setSignState(true);
        AccountManager.saveUserProfile(new Profile());
    }

    /** The Circle tab's fragment from its route, shown in a host activity. */
    protected static AppCompatActivity circleTab() {
        Fragment tab = (Fragment) ARouter.getInstance().build("/circle/CircleFragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        return host;
    }

    /** Starts the screen the app asked for last (ARouter navigation), as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started");
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Navigates to a route (with its extras) and starts that screen. */
    protected static <T extends Activity> T open(Postcard postcard) {
        postcard.navigation();
        return next();
    }

    protected static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
