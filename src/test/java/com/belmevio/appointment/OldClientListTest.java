package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ClientAppointmentActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.business.appointment.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** An old customer books from the list at the bound shop with their therapist; the list then shows it. */
public class OldClientListTest extends AppointTestBase {

    @Test
    public void bookFromTheEmptyRow() throws Exception {
        String token = signInOld();
        View root = openAppointmentTab().getWindow().getDecorView();
        // the list title "预约列表" shows before any answer: wait for the list's row and the bound shop instead
        until(root, "预约1");
        until(root, "太原长风店");
        clickRow(root.findViewById(R.id.mRecyclerViewOrder), 0);
        Activity book = launch(started(ClientAppointmentActivity.class));
        View bookRoot = book.getWindow().getDecorView();
        pickDay(bookRoot, 2);
        clickRow(bookRoot.findViewById(R.id.mPMRecyclerView), 0);
        confirmDialog(com.module.base.R.id.mConfirmBtn);
        waitFor(() -> bookingsOf(token).size() == 1);
        JsonObject b = bookingsOf(token).get(0);
        assertEquals("901", b.get("eid").getAsString());
        assertEquals(101, b.get("institutionId").getAsInt());
        View again = openAppointmentTab().getWindow().getDecorView();
        until(again, "已有预约");
        assertTrue(shows(again, b.get("appointTime").getAsString()));
        assertTrue(shows(again, "客约"));
    }
}
