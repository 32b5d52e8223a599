package com.module.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.account.AccountManager;

import com.alibaba.android.arouter.facade.Postcard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Signs a user in and opens circle screens from their routes, as the app does (on a tall screen, so lists show whole). */
@Config(qualifiers = "w360dp-h1600dp")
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
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = c.get();
        CONTROLLERS.put(host, c);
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
            CONTROLLERS.put(c.get(), c);
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    /** The user comes back to the screen (it pauses and resumes). */
    protected static void comeBack(Activity a) {
        CONTROLLERS.get(a).pause().resume();
        settle();
    }

    /** Navigates to a route (with its extras) and starts that screen. */
    protected static <T extends Activity> T open(Postcard postcard) {
        postcard.navigation();
        return next();
    }

    /** The shown TextView whose text is exactly the given one (null if none). */
    protected static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (item view) that shows the text. */
    protected static View rowOf(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row that shows the text, as a finger on that row would. */
    protected static void tapRow(View root, String text) {
        rowOf(root, text).performClick();
        settle();
    }

    /** Lets the app's delayed posts (popup set-up, animations) run. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        v.performClick();
        settle();
    }

    /** The word shown beside the count (on its row, before its digits, both wholly on screen); checks that a finger's tap on the word likes / collects: the count moves and shows itself selected. */
    protected static void tapWordBeside(Activity a, String word, int countId, String after) {
        TextView w = withText(a.getWindow().getDecorView(), word), count = a.findViewById(countId);
        if (w == null || !reachable(w) || !reachable(count)) throw new AssertionError(word + " not shown with its count, shown " + shown(a));
        android.graphics.Rect wr = new android.graphics.Rect(), cr = new android.graphics.Rect();
        w.getGlobalVisibleRect(wr);
        count.getGlobalVisibleRect(cr);
        if (wr.top < cr.top || wr.bottom > cr.bottom || wr.right > cr.left + count.getTotalPaddingLeft()) throw new AssertionError(word + " not beside its count");
        int colour = count.getCurrentTextColor();
        float x = wr.exactCenterX(), y = wr.exactCenterY();
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        see(a, after);
        if (!count.isSelected() || count.getCurrentTextColor() == colour) throw new AssertionError(word + " does not show itself selected");
    }

    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits until the screen shows every text; fails with what it does show. */
    protected static void see(Activity a, String... wanted) {
        try {
            waitFor(() -> shown(a).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("wanted " + java.util.Arrays.toString(wanted) + ", shown " + shown(a));
        }
    }

    protected static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
