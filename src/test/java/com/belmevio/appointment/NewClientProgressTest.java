/*
 * Exercises the new customer's progress card on the appointment tab: rescheduling a held booking,
 * cancelling it, and the card after the shop finishes the service. Each test holds a booking on
 * the stub server, opens the tab and waits for the card's 导航到店. Actions go through the confirm
 * dialogs, and their effects are then waited for on the JsonObject that holdBooking returned,
 * which the test reads directly instead of asking the screen.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ClientAppointmentActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.business.appointment.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;

/** A new customer's booking progress: change the time, and cancel it. */
public class NewClientProgressTest extends AppointTestBase {

    @Test
    public void changeThenCancel() throws Exception {
        String token = signInNew();
        JsonObject held = holdBooking(token, 0, tomorrowAt(10));
        FragmentActivity host = openAppointmentTab();
        View root = host.getWindow().getDecorView();
        until(root, "导航到店");

        withText(root, "改约").performClick();
        confirmDialog(com.module.ui.R.id.btn_positive);
        Activity change = launch(started(ClientAppointmentActivity.class));
        View changeRoot = change.getWindow().getDecorView();
        until(changeRoot, "太原长风店");
        pickDay(changeRoot, 1);
        clickRow(changeRoot.findViewById(R.id.mPMRecyclerView), 1);
        confirmDialog(com.module.base.R.id.mConfirmBtn);
        // Index 1 of the afternoon list on day index 1 is expected to be 15:00 tomorrow; the
        // change is confirmed from the stored booking, not from the screen.
        waitFor(() -> bookingsOf(token).get(0).get("appointTime").getAsString().equals(tomorrowAt(15)));
        // held is the object the server keeps, so the counter is read without a request; after
        // this single change it reads 2.
        assertEquals(2, held.get("updateTimes").getAsInt());

        withText(root, "取消预约").performClick();
        confirmDialog(com.module.ui.R.id.btn_positive);
        // Cancelling is seen as the held booking's appointStatus becoming 2.
        waitFor(() -> held.get("appointStatus").getAsInt() == 2);
        // Once the booking is cancelled, the tab is expected to fall back to the fragment tagged
        // new_user; the swap is waited for before it is asserted.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("new_user") != null);
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("new_user"));
    }

    @Test
    public void cancelIsNoLongerOfferedOnceTheShopHasFinishedTheService() throws Exception {
        String token = signInNew();
        JsonObject held = holdBooking(token, 0, tomorrowAt(10));
        FragmentActivity host = openAppointmentTab();
        View root = host.getWindow().getDecorView();
        until(root, "导航到店");
        assertTrue(shows(root, "取消预约"));
        // The server's booking object is changed in place under handler()'s monitor, so the change
        // does not interleave with the stub server's own handling of that booking.
        synchronized (handler()) {
            held.addProperty("appointStatus", 3); // the shop finishes the service
        }
        ((RefreshLayout) root.findViewById(R.id.mRefreshView)).autoRefresh(); // the customer pulls the page down
        until(root, "立即评论");
        assertFalse(shows(root, "取消预约"));
    }
}
