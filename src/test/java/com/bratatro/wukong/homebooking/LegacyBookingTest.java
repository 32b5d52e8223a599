/*
 * Robolectric tests for the older booking flow, signed in through HomeBookingTestBase. Each
 * booking test first signs in as a fresh copy of the seeded old customer, so no earlier booking is
 * in the way. It books a slot on the date strip and then waits for openBooking to find the record
 * on the server. My booking is then opened from the intent the order screen queued, or started
 * directly, to cancel or move the booking. A new customer first picks a city and a shop, and the
 * shop chosen decides the institutionId stored with the booking.
 */
package com.bratatro.wukong.homebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.ordermanager.view.FirstOrderActivity;
import com.bratatro.wukong.ui.ordermanager.view.MyReservationActivity;
import com.bratatro.wukong.ui.ordermanager.view.NormalOrderActivity;
import com.bratatro.wukong.ui.ordermanager.view.SelectCityActivity;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.LegacyHomeBookingHandler;

/** Booking (old customer's slots, new customer's shop pick), my booking, the seven-day strip. */
public class LegacyBookingTest extends HomeBookingTestBase {

    /**
     * Finds the user's first appointment whose status is zero or more, so cancelled records with a
     * negative status are skipped. The stored userId must be a String for equals to match.
     */
    private static Map<String, Object> openBooking(String userId) {
        for (Map<String, Object> a : LegacyHomeBookingHandler.appoints(server)) {
            if (a.get("userId").equals(userId) && ((Number) a.get("status")).intValue() >= 0) return a;
        }
        return null;
    }

    /** Tomorrow's page of the strip, then its first free slot. */
    private static void bookTomorrow(NormalOrderActivity order) {
        ViewGroup strip = order.findViewById(R.id.ll_dateItemView);
        // Child 0 of the strip is today, so child 1 is tomorrow's page.
        strip.getChildAt(1).performClick();
        // anyText also finds hidden views, so the wait also requires the free slot to be shown on
        // the page now selected.
        waitFor(() -> anyText(root(order), "可预约") != null && anyText(root(order), "可预约").isShown());
        anyText(root(order), "可预约").performClick();
    }

    @Test
    public void oldCustomerBooksTomorrowsSlotAndSeesItOnMyBooking() {
        String userId = signInAsNewOldCustomer();
        NormalOrderActivity order = start(NormalOrderActivity.class, intent(NormalOrderActivity.class).putExtra("isChangeAppoint", false));
        waitFor(() -> "悟空祛痘(朝阳店)".equals(((TextView) order.findViewById(R.id.tv_shop_name)).getText().toString()));
        bookTomorrow(order);
        waitFor(() -> openBooking(userId) != null);
        // The success dialog appears after the server has stored the booking. Confirming it starts
        // my booking, which next then checks.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent mine = next(order, MyReservationActivity.class);

        MyReservationActivity reservation = start(MyReservationActivity.class, mine);
        waitFor(() -> texts(root(reservation)).contains("机构:悟空祛痘(朝阳店)"));
        // My booking shows the shop and the exact time stored on the server.
        assertTrue(texts(root(reservation)).contains(openBooking(userId).get("appointTime")));
    }

    @Test
    public void myBookingCancelsTheBooking() {
        String userId = signInAsNewOldCustomer();
        NormalOrderActivity order = start(NormalOrderActivity.class, intent(NormalOrderActivity.class).putExtra("isChangeAppoint", false));
        bookTomorrow(order);
        waitFor(() -> openBooking(userId) != null);

        MyReservationActivity reservation = start(MyReservationActivity.class, intent(MyReservationActivity.class).putExtra("isNewUser", false));
        waitFor(() -> texts(root(reservation)).contains("导航到店"));
        clickText(root(reservation), "取消预约");

        // Confirming the cancel prompt removes the open booking, after which my booking closes
        // itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> openBooking(userId) == null);
        waitFor(reservation::isFinishing);
    }

    /** A shown slot with this label (not the screen's title). */
    private static View slot(View v, String label) {
        // Only a shown view with the slot state id matches, so the screen title carrying the same
        // change label is skipped.
        if (v.getId() == R.id.tv_state && v.isShown() && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View s = slot(((ViewGroup) v).getChildAt(i), label);
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void myBookingMovesToAnotherSlotAndTheLoadingEnds() {
        String userId = signInAsNewOldCustomer();
        NormalOrderActivity order = start(NormalOrderActivity.class, intent(NormalOrderActivity.class).putExtra("isChangeAppoint", false));
        bookTomorrow(order);
        waitFor(() -> openBooking(userId) != null);
        String booked = (String) openBooking(userId).get("appointTime");

        MyReservationActivity reservation = start(MyReservationActivity.class, intent(MyReservationActivity.class).putExtra("isNewUser", false));
        waitFor(() -> texts(root(reservation)).contains("导航到店"));
        reservation.findViewById(R.id.tv_change_appoint).performClick();
        NormalOrderActivity change = start(NormalOrderActivity.class, next(reservation, NormalOrderActivity.class));
        ((ViewGroup) change.findViewById(R.id.ll_dateItemView)).getChildAt(2).performClick();
        waitFor(() -> slot(root(change), "改约") != null);
        slot(root(change), "改约").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The latest dialog after the confirm is the loading dialog. It is kept so the test can
        // check that it closes once the move is done.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !booked.equals(openBooking(userId).get("appointTime")));
        waitFor(() -> org.robolectric.Shadows.shadowOf(change).peekNextStartedActivity() != null);
        next(change, MyReservationActivity.class);
        assertFalse(loading.isShowing());
    }

    @Test
    public void newCustomerPicksACityShopThenBooksThere() {
        String userId = signInAsNewOldCustomer();
        // Turns the fresh customer into a new customer with no shop, so the first-order screen
        // with its shop list opens.
        LegacyHomeBookingHandler.users(server).values().stream().filter(u -> String.valueOf(u.get("userId")).equals(userId))
                .forEach(u -> { u.put("userType", 1); u.remove("institutionId"); });
        FirstOrderActivity first = start(FirstOrderActivity.class, null);
        waitFor(() -> findText(root(first), "悟空祛痘(海淀店)") != null);
        first.findViewById(R.id.tv_city).performClick();

        // the city picker lists the cities with their shop counts; a city goes back to the shop list
        SelectCityActivity cities = start(SelectCityActivity.class, next(first, SelectCityActivity.class));
        // The picker shows a count of two shops for the city, and picking the city returns its
        // name as the "result" extra.
        waitFor(() -> findText(root(cities), "共2家店") != null);
        ((View) findText(cities.findViewById(R.id.recyclerView), "北京市").getParent()).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("北京市", org.robolectric.Shadows.shadowOf(cities).getResultIntent().getStringExtra("result"));

        clickText(root(first), "悟空祛痘(海淀店)");
        Intent pick = next(first, NormalOrderActivity.class);
        NormalOrderActivity order = start(NormalOrderActivity.class, pick);
        assertEquals("悟空祛痘(海淀店)", ((TextView) order.findViewById(R.id.tv_shop_name)).getText().toString());
        bookTomorrow(order);
        waitFor(() -> openBooking(userId) != null);
        // The booking is stored at the picked shop, id 2.
        assertEquals(2, ((Number) openBooking(userId).get("institutionId")).intValue());
    }

    @Test
    public void dateStripShowsSevenDaysFromToday() {
        NormalOrderActivity order = start(NormalOrderActivity.class, intent(NormalOrderActivity.class).putExtra("isChangeAppoint", false));
        ViewGroup strip = order.findViewById(R.id.ll_dateItemView);
        assertEquals(7, strip.getChildCount());
        // Cells run from today onward. Calendar.MONTH counts from zero, so January is shown as
        // "1月", and the first cell shows the today label instead of a month.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            View cell = strip.getChildAt(i);
            assertEquals(String.valueOf(day.get(Calendar.DATE)), ((TextView) cell.findViewById(R.id.tv_date)).getText().toString());
            assertEquals(i == 0 ? "今日" : (day.get(Calendar.MONTH) + 1) + "月", ((TextView) cell.findViewById(R.id.tv_month)).getText().toString());
            day.add(Calendar.DATE, 1);
        }
    }
}
