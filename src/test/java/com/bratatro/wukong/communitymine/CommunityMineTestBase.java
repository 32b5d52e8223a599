package com.bratatro.wukong.communitymine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bratatro.wukong.testing.AppTestBase;
import com.bratatro.wukong.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older community / "my" screens' tests: signed in as a fresh user each test. */
public abstract class CommunityMineTestBase extends AppTestBase {
    private static int nextUser = 7000;
    protected String userId;

    @Before
    public void signIn() throws Exception {
        userId = String.valueOf(nextUser++);
        SPUtils sp = SPUtils.getInstance("dbs_sp");
        sp.put("isLogin", true);
        sp.put("userId", userId);
        sp.put("mobile", "1390000" + userId);
        sp.put("userType", 2);
        sp.put("bId", userId);
        sp.put("nickName", "悟空用户");
        // the user as the older sign-in server knows them (their profile lives there)
        java.util.Map<String, Object> record = new java.util.concurrent.ConcurrentHashMap<>();
        record.put("userId", Integer.parseInt(userId));
        record.put("mobile", "1390000" + userId);
        record.put("nickName", "悟空用户");
        record.put("profession", "学生");
        stub.server.LegacyHomeBookingHandler.users(server).put("1390000" + userId, record);
        // ButterKnife's click debouncer re-enables itself on the main looper, which a test may end before.
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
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

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
