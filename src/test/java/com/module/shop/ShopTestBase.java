package com.module.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.testing.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Shop tests: screens are opened the way the app opens them (a route, or the screen the last one started). */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class ShopTestBase extends AppTestBase {

    /** The activity the app asked to start last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T started(Class<T> type) {
        Intent[] found = {null};
        waitFor(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        T a = Robolectric.buildActivity(type, found[0]).setup().get();
        settle();
        return a;
    }

    /** Signs the mobile in on the stub server and in the app (each account has its own cart, orders and addresses). */
    protected static void signIn(String mobile) {
        com.google.gson.JsonObject u = stub.server.MineHandler.signInForTest(server, mobile);
        com.module.mine.entity.UserProfileModel p = new com.module.mine.entity.UserProfileModel();
        p.patientId = u.get("patientId").getAsString();
        p.id = p.patientId;
        p.mobile = mobile;
        p.token = u.get("token").getAsString();
        com.module.base.account.AccountManager.setSignState(true);
        com.module.base.account.AccountManager.saveUserProfile(p);
    }

    protected static <T extends Activity> T route(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** A fragment the app gets by route, shown in a plain host activity. */
    protected static Fragment fragment(String path) {
        Fragment f = (Fragment) ARouter.getInstance().build(path).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f;
    }

    /** The list's refresh layout reaches down to the views kept under it (or the window's foot), and it lays out two or more rows, each scrolling wholly into view. */
    protected static void rowsFillTheWindow(androidx.recyclerview.widget.RecyclerView rows, View... under) {
        View refresh = rows;
        while (!(refresh instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) refresh = (View) refresh.getParent();
        android.graphics.Rect r = new android.graphics.Rect();
        refresh.getGlobalVisibleRect(r);
        for (View u : under) r.bottom += u.getHeight();
        org.junit.Assert.assertEquals(rows.getRootView().getHeight(), r.bottom);
        View[] laid = new View[rows.getChildCount()];
        for (int i = 0; i < laid.length; i++) laid[i] = rows.getChildAt(i);
        org.junit.Assert.assertTrue(laid.length >= 2);
        for (View v : laid) org.junit.Assert.assertTrue(shown(v), reachable(v));
    }

    protected static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    protected static String shown(View v) {
        return String.join("|", texts(v));
    }
}
