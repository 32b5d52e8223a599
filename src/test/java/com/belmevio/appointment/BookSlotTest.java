/*
 * Drives a new customer from the appointment tab to a booked morning slot, then checks the stub
 * server's record and the tab. The test chooses the first shop row and picks the day at index 1,
 * which is tomorrow because the date tabs start at today (see TenDateTabsTest). It then taps the
 * first morning slot, 09:00, and confirms the dialog. The server should then hold a booking at
 * tomorrowAt(9) for institution 101, the booking screen should finish, and a reopened tab should
 * show 预约成功 with 导航到店.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ClientAppointmentActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.appointment.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** A new customer books a slot at the chosen shop; the server holds it and the tab shows it. */
public class BookSlotTest extends AppointTestBase {

    @Test
    public void bookTomorrowMorning() throws Exception {
        String token = signInNew();
        View tab = openAppointmentTab().getWindow().getDecorView();
        until(tab, "太原长风店");
        RecyclerView shops = tab.findViewById(R.id.mRecyclerView);
        layout(tab);
        withText(shops.findViewHolderForAdapterPosition(0).itemView, "选择").performClick(); // the row's button chooses the shop
        Activity book = launch(started(ClientAppointmentActivity.class));
        View root = book.getWindow().getDecorView();
        until(root, "太原长风店");
        pickDay(root, 1);
        clickRow(root.findViewById(R.id.mAMRecyclerView), 0);
        confirmDialog(com.module.base.R.id.mConfirmBtn);
        waitFor(() -> !bookingsOf(token).isEmpty());
        List<JsonObject> held = bookingsOf(token);
        assertEquals(tomorrowAt(9), held.get(0).get("appointTime").getAsString());
        assertEquals(101, held.get(0).get("institutionId").getAsInt());
        // The booking screen is expected to close itself once the server has accepted the booking,
        // so this waits for that before the tab is reopened.
        waitFor(book::isFinishing);
        View again = openAppointmentTab().getWindow().getDecorView();
        until(again, "预约成功");
        assertTrue(shows(again, "导航到店"));
    }
}
