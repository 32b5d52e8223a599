package com.belmevio.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.module.base.storage.AccountPreference;
import com.module.base.storage.GpsPreference;
import com.module.base.storage.PrivacyPreference;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.AppointmentHandler;

/** Signs a customer in (as the login screen leaves the app) and drives the appointment screens. */
public abstract class AppointTestBase extends AppTestBase {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final List<ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Closes the screens a test opened, so that none of them lives on into the next test. */
    @After
    public void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the screen itself
            }
        }
        OPENED.clear();
    }

    protected static AppointmentHandler handler() {
        return (AppointmentHandler) server.state.get("appointment");
    }

    /** A fresh customer (new to the shops) signed in, in Taiyuan; returns the token. */
    protected static String signInNew() {
        return signIn("t-appoint-" + SEQ.incrementAndGet() + "-" + System.nanoTime());
    }

    protected static String signIn(String token) {
        PrivacyPreference.getInstance().setPrivacyFlag(true);
        AccountPreference.getInstance().saveUserToken(token);
        AccountPreference.getInstance().savePatientId(token);
        GpsPreference.getInstance().setGPS("112.55-37.86-太原市");
        return token;
    }

    /** A signed-in old customer: a shop (101) and its therapist (901) have taken them on. */
    protected static String signInOld() {
        String token = signInNew();
        JsonObject p = new JsonObject();
        p.addProperty("token", token);
        p.addProperty("patientId", token);
        p.addProperty("name", "老顾客");
        p.addProperty("employeeId", "901");
        p.addProperty("institutionId", "101");
        synchronized (handler()) {
            handler().patients.add(p);
        }
        return token;
    }

    /** A booking the customer already holds (made earlier, or moved on by the shop to the given status). */
    protected static JsonObject holdBooking(String token, int status, String appointTime) {
        JsonObject a = new JsonObject();
        a.addProperty("id", "F" + SEQ.incrementAndGet());
        a.addProperty("token", token);
        a.addProperty("institutionId", 101);
        a.addProperty("eid", "901");
        a.addProperty("appointTime", appointTime);
        a.addProperty("createTime", LocalDate.now().minusDays(1) + " 08:00:00");
        a.addProperty("appointStatus", status);
        a.addProperty("appointChannel", 4);
        a.addProperty("updateTimes", 3);
        synchronized (handler()) {
            handler().appoints.add(a);
        }
        return a;
    }

    protected static String tomorrowAt(int hour) {
        return String.format("%s %02d:00:00", LocalDate.now().plusDays(1), hour);
    }

    /** The appointment tab, as the main screen shows it: the route's fragment in a host screen. */
    protected static FragmentActivity openAppointmentTab() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        OPENED.add(c);
        FragmentActivity host = c.get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/appointment/AppointmentFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        pump();
        return host;
    }

    /** Starts the screen an intent names (as Android would for the app's startActivity). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        T a = c.get();
        pump();
        return a;
    }

    protected static Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The latest start of the named screen (earlier starts of other screens are passed over). */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent i;
        while ((i = nextStarted()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Lets network answers and posted frames arrive. */
    protected static void pump() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a date tab of the booking screen and waits until that day's answer closes the loading dialog the tap opened. */
    protected static void pickDay(View root, int tab) {
        ((ViewGroup) root.findViewById(com.business.appointment.R.id.mDateTabView)).getChildAt(tab).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    protected static void until(View root, String text) {
        try {
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return shows(root, text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(root));
        }
    }

    protected static boolean shows(View root, String text) {
        layout(root);
        for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** Taps the (laid out) row of a list. */
    protected static void clickRow(RecyclerView list, int position) {
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        pump();
    }

    /** The visible view showing exactly this text. */
    protected static View withText(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Presses the confirm button of the newest dialog the screen opened. */
    protected static void confirmDialog(int buttonId) {
        pump();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(buttonId).performClick();
        pump();
    }

    protected static List<JsonObject> bookingsOf(String token) {
        synchronized (handler()) {
            return handler().appoints.stream().filter(a -> token.equals(a.get("token").getAsString())).collect(java.util.stream.Collectors.toList());
        }
    }
}
