/*
 * Checks that an old customer can open a held booking from the tab's order list and cancel it from
 * the detail screen's menu. The detail screen should show the shop and therapist. After the
 * confirm dialog, the server's booking should reach appointStatus 2 and the detail screen should
 * finish.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.OldClientAppointDetailActivity;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.business.appointment.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** An old customer opens a booking from the list and cancels it there. */
public class OldClientDetailTest extends AppointTestBase {

    @Test
    public void openDetailAndCancel() throws Exception {
        String token = signInOld();
        JsonObject held = holdBooking(token, 0, tomorrowAt(16));
        FragmentActivity host = openAppointmentTab();
        View root = host.getWindow().getDecorView();
        until(root, "已有预约");
        clickRow(root.findViewById(R.id.mRecyclerViewOrder), 0);
        Activity detail = launch(started(OldClientAppointDetailActivity.class));
        View d = detail.getWindow().getDecorView();
        until(d, "导航到店");
        assertTrue(shows(d, "太原长风店"));
        assertTrue(shows(d, "李思雨"));
        // The cancel is reached through the detail screen's menu item with id 2, followed by the
        // shared positive-button dialog.
        shadowOf(detail).clickMenuItem(2);
        confirmDialog(com.module.ui.R.id.btn_positive);
        waitFor(() -> held.get("appointStatus").getAsInt() == 2);
        waitFor(detail::isFinishing);
    }
}
