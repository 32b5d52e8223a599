package com.bratatro.wukong.homebooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bratatro.wukong.testing.AppTestBase;
import com.bratatro.wukong.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;

/** The older start, home, booking, chat and skin-test screens' tests: signed in as the seeded old customer 1001 unless a test signs out. */
public abstract class HomeBookingTestBase extends AppTestBase {
    protected static final String OLD_USER = "1001";

    @Before
    public void signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
        SPUtils sp = SPUtils.getInstance("dbs_sp");
        sp.put("isLogin", true);
        sp.put("userId", OLD_USER);
        sp.put("mobile", "13800000001");
        sp.put("userType", 2);
        sp.put("isNotPrompt", true);
        // ButterKnife's click debouncer re-enables itself on the main looper, which a test may end before.
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh old customer of shop 1 (a copy of the seeded one), signed in; returns his user id. */
    protected static String signInAsNewOldCustomer() {
        java.util.Map<String, Object> seed = stub.server.LegacyHomeBookingHandler.users(server).get("13800000001");
        java.util.Map<String, Object> u = new java.util.concurrent.ConcurrentHashMap<>(seed);
        int id = 3000 + stub.server.LegacyHomeBookingHandler.users(server).size();
        u.put("userId", id);
        u.put("mobile", "137" + String.format("%08d", id));
        stub.server.LegacyHomeBookingHandler.users(server).put((String) u.get("mobile"), u);
        SPUtils.getInstance("dbs_sp").put("userId", String.valueOf(id));
        return String.valueOf(id);
    }

    /** The view showing this text under root, visible or not, or null. */
    protected static View anyText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = anyText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent).setup().get();
        settle();
        return a;
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The activity the given one started last (its class must match). */
    protected static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + i);
        }
        return i;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
