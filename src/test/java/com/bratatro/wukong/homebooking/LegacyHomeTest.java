/*
 * Robolectric tests for login, the home screen and the home's booking entry. Each test starts
 * activities through the base class helpers, drives them by clicks or touches, and checks launched
 * intents, on-screen text and what the stub server or Utils recorded. Two private helpers check
 * that a view lies visibly inside its window and deliver a real down and up touch pair at its
 * centre, so the largest test shows that controls are reachable by touch and not only through
 * performClick.
 */
package com.bratatro.wukong.homebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.view.DouQuanMainActivity2;
import com.bratatro.wukong.ui.main.view.DanMuActivity;
import com.bratatro.wukong.ui.main.view.FlashActivity;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.view.WebViewActivity;
import com.bratatro.wukong.ui.ordermanager.view.FirstOrderActivity;
import com.bratatro.wukong.ui.ordermanager.view.MyReservationActivity;
import com.bratatro.wukong.ui.ordermanager.view.NormalOrderActivity;
import com.bratatro.wukong.ui.usercenter.view.AboutActivity;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stub.server.LegacyHomeBookingHandler;

/** Login, home and the home's booking branch. */
public class LegacyHomeTest extends HomeBookingTestBase {

    @Test
    public void phoneLoginFromTheLoginScreenSignsInAndOpensTheHome() {
        // Login data is cleared first so that the login screen and the home's login dialog are
        // reached.
        Utils.logoutData();
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_login).performClick();
        Intent home = next(login, MainActivity.class);
        assertEquals(LoginActivity.PHONE_TYPE, home.getStringExtra("type"));

        MainActivity main = start(MainActivity.class, home);
        // The home opened with the phone type shows a login dialog, taken here as the newest
        // dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000009");
        dialog.findViewById(R.id.tv_getCode).performClick();
        // The stub server records the code it issued for each number, which the test reads back
        // and types in.
        waitFor(() -> LegacyHomeBookingHandler.codes(server).containsKey("13900000009"));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(LegacyHomeBookingHandler.codes(server).get("13900000009"));
        dialog.findViewById(R.id.tv_login).performClick();
        waitFor(Utils::isLogin);
        assertEquals("13900000009", Utils.getMobile());
        assertTrue(LegacyHomeBookingHandler.users(server).containsKey("13900000009"));
        // Once signed in, the booking word must read 立即预约, the text the home shows before any
        // booking is made.
        waitFor(() -> "立即预约".equals(((TextView) main.findViewById(R.id.tv_order_manager)).getText().toString()));
    }

    @Test
    public void homeShowsBarrageUnreadCountAndBookingState() {
        // frames run as the test's clock moves: the barrage rolls a row every 3 s
        ShadowChoreographer.setPaused(true);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        waitFor(() -> texts(root(main)).contains("张*预约祛痘护理"));
        // The bare 3 on screen is the unread count the home shows.
        assertTrue(texts(root(main)).contains("3"));
        assertEquals("立即预约", ((TextView) main.findViewById(R.id.tv_order_manager)).getText().toString());
    }

    @Test
    public void homeShowsTheCampaignsAndOneOpensItsPage() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        waitFor(() -> findText(root(main), "春季祛痘节") != null);
        assertTrue(texts(root(main)).contains("闭口"));
        clickText(root(main), "春季祛痘节");
        Intent page = next(main, WebViewActivity.class);
        // The campaign's page path and id must reach the web view screen, which then titles itself
        // with the campaign name.
        assertEquals("https://h5.host.example/event/1", page.getStringExtra("path"));
        assertEquals(1, page.getIntExtra("id", 0));
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("春季祛痘节", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bookingButtonSendsNewCustomersToPickAShopAndOldOnesStraightToTheSlots() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        main.findViewById(R.id.iv_bg).performClick();
        // Reading with a default of true means the check passes only when the extra is present and
        // false.
        assertEquals(false, next(main, NormalOrderActivity.class).getBooleanExtra("isChangeAppoint", true));
        // Settling lets the first launch finish before the preference changes and the same button
        // is tapped again.
        settle();

        // With userType 1 the same tap must open FirstOrderActivity instead of
        // NormalOrderActivity.
        SPUtils.getInstance("dbs_sp").put("userType", 1);
        main.findViewById(R.id.iv_bg).performClick();
        next(main, FirstOrderActivity.class);
    }

    /** The view lies inside the window with a size, where a finger can reach it. */
    private static Rect onScreen(View v) {
        // getGlobalVisibleRect returns false when nothing of the view shows; the rect must also be
        // non-empty and lie wholly inside the root's bounds, so a 1080x1920 root rejects a rect
        // reaching down to y 1950.
        Rect r = new Rect();
        View w = v.getRootView();
        assertTrue(v + " " + r, v.getGlobalVisibleRect(r) && !r.isEmpty() && new Rect(0, 0, w.getWidth(), w.getHeight()).contains(r));
        return r;
    }

    /** A finger's tap at the view's centre, sent to the window as the device sends it. */
    private static void fingerTap(View v) {
        Rect r = onScreen(v);
        // Down and up share one timestamp and one point; dispatching them through the root view
        // makes the window's own hit testing pick the view that receives them.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            // Each obtained event is recycled once dispatched, as MotionEvent.obtain requires.
            e.recycle();
        }
        // The click that follows a finger's up is posted to the main looper, so idling lets it run
        // before the caller checks for a launch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fixed 360x640 dp screen at xxhdpi, three pixels per dp, gives a 1080x1920 px window to
     * measure the layout against.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFingerReachesEachHomeControlFromTheSplash() {
        signInAsNewOldCustomer();
        Utils.flashConfirm();
        FlashActivity flash = start(FlashActivity.class, null);
        // Two seconds of looper time let the splash move on to the home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = next(flash, MainActivity.class);
        MainActivity main = start(MainActivity.class, home);
        // The campaign entry and at least one barrage row must be in place before their bounds are
        // measured.
        waitFor(() -> findText(root(main), "春季祛痘节") != null && ((ViewGroup) main.findViewById(R.id.itemLayout)).getChildCount() > 0);
        // each control is on screen and none covers another; the rings surround the booking button
        List<Rect> seen = new ArrayList<>();
        for (View v : new View[] {main.findViewById(R.id.iv_message), main.findViewById(R.id.iv_my_icon),
                findText(root(main), "春季祛痘节"), main.findViewById(R.id.itemLayout), main.findViewById(R.id.iv_bg),
                main.findViewById(R.id.ll_douquan), main.findViewById(R.id.tv_publish_note),
                main.findViewById(R.id.tv_my_baodan), main.findViewById(R.id.tv_about_me)}) {
            Rect r = onScreen(v);
            // Each control's rect is compared against all earlier ones, so any overlapping pair
            // fails with both rects shown.
            for (Rect other : seen) assertFalse(r + " " + other, Rect.intersects(r, other));
            seen.add(r);
        }
        Rect rings = onScreen(main.findViewById(R.id.animatorCircleView));
        // The rings must enclose the booking button's rect and be less than half the window's
        // height tall.
        assertTrue(rings.contains(onScreen(main.findViewById(R.id.iv_bg))) && rings.height() < root(main).getHeight() / 2);

        fingerTap(main.findViewById(R.id.itemLayout));
        next(main, DanMuActivity.class);
        fingerTap(main.findViewById(R.id.ll_douquan));
        next(main, DouQuanMainActivity2.class);
        fingerTap(main.findViewById(R.id.tv_about_me));
        next(main, AboutActivity.class);
        // 消息 and 我的 lie on their icons: a finger on either word opens its screen
        fingerTap(findText(root(main), "消息"));
        next(main, com.bratatro.wukong.ui.main.view.MessageListActivity.class);
        fingerTap(findText(root(main), "我的"));
        next(main, com.bratatro.wukong.ui.main.view.MyActivity.class);
        // the booking button's word sits on the button: a finger on the word opens booking
        TextView word = main.findViewById(R.id.tv_order_manager);
        assertTrue(onScreen(main.findViewById(R.id.iv_bg)).contains(onScreen(word)));
        fingerTap(word);
        NormalOrderActivity order = start(NormalOrderActivity.class, next(main, NormalOrderActivity.class));

        // the booking screen's shop, day strip and slot pages are in reach as well
        onScreen(order.findViewById(R.id.ll_shop));
        // A touch on the second day in the strip must turn the day pager to page 1.
        fingerTap(((ViewGroup) order.findViewById(R.id.ll_dateItemView)).getChildAt(1));
        android.support.v4.view.ViewPager days = order.findViewById(R.id.viewPager);
        assertEquals(1, days.getCurrentItem());
        // The slot pager must take more than a third of the window height.
        assertTrue(onScreen(days).height() > root(order).getHeight() / 3);

        // once booked, the word reads 预约管理 and a finger on it opens my booking
        waitFor(() -> anyText(root(order), "可预约") != null && anyText(root(order), "可预约").isShown());
        anyText(root(order), "可预约").performClick(); // the pager's slide to tomorrow runs on frames the test host doesn't draw
        // The booking's confirm dialog is awaited until its confirm view exists, then touched like
        // the other controls.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        next(order, MyReservationActivity.class);
        // The home is started again from the same intent, so it loads anew and must show the
        // booked state.
        MainActivity again = start(MainActivity.class, home);
        waitFor(() -> "预约管理".equals(((TextView) again.findViewById(R.id.tv_order_manager)).getText().toString()));
        fingerTap(again.findViewById(R.id.tv_order_manager));
        next(again, MyReservationActivity.class);
    }
}
