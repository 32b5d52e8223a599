/*
 * Checks the booking screen's slot rules on tomorrow's lists. openBooking routes to the booking
 * screen for institution 101 as a new user, waits for the shop name and picks day index 1. The
 * first test checks that a slot filled by other customers is disabled and marked 约满, that the
 * user's own slot is marked 已约, and that a tap books nothing until its dialog is confirmed. The
 * second checks that a tap after a booking has cleared the selection is refused.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ClientAppointmentActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.appointment.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Slot selection: full and own slots cannot be picked, a pick is confirmed first, an empty pick is refused. */
public class SlotRulesTest extends AppointTestBase {

    /**
     * time_stamps is sent as the current time in milliseconds, written as a decimal string through
     * the "" + concatenation.
     */
    private static Activity openBooking() throws Exception {
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withString("institution_id", "101").withString("time_stamps", "" + System.currentTimeMillis())
                .withBoolean("isNewUser", true).navigation();
        Activity book = launch(started(ClientAppointmentActivity.class));
        View root = book.getWindow().getDecorView();
        until(root, "太原长风店");
        pickDay(root, 1);
        return book;
    }

    @Test
    public void fullAndOwnSlotsAreMarkedAndPickNeedsConfirm() throws Exception {
        // Two other new customers both hold 10:00, filling it; the customer signed in last holds
        // 11:00, so the list has one full slot and one of the user's own.
        holdBooking(signInNew(), 0, tomorrowAt(10));
        holdBooking(signInNew(), 0, tomorrowAt(10));
        String token = signInNew();
        holdBooking(token, 0, tomorrowAt(11));
        View root = openBooking().getWindow().getDecorView();
        RecyclerView am = root.findViewById(R.id.mAMRecyclerView);
        layout(root);
        // Row 0 (09:00) stays enabled while row 1 is disabled as the full slot.
        assertTrue(am.findViewHolderForAdapterPosition(0).itemView.isEnabled());
        assertFalse(am.findViewHolderForAdapterPosition(1).itemView.isEnabled());
        assertTrue(shows(root, "约满"));
        assertTrue(shows(root, "已约"));
        clickRow(am, 0);
        // The latest dialog's root view is reached through its cancel button, so shows() searches
        // the whole dialog for the question.
        View dialog = ShadowDialog.getLatestDialog().findViewById(com.module.base.R.id.mCancelBtn).getRootView();
        assertTrue(shows(dialog, "确定预约 " + LocalDate.now().plusDays(1) + " 09:00 吗？"));
        dialog.findViewById(com.module.base.R.id.mCancelBtn).performClick();
        // Cancelling must not book anything: after pumping, the user still has only the 11:00
        // booking.
        pump();
        assertEquals(1, bookingsOf(token).size());
    }

    @Test
    public void pickAfterTheBookingClearedSelectionIsRefused() throws Exception {
        String token = signInNew();
        Activity book = openBooking();
        RecyclerView am = book.findViewById(R.id.mAMRecyclerView);
        clickRow(am, 0);
        confirmDialog(com.module.base.R.id.mConfirmBtn);
        waitFor(() -> bookingsOf(token).size() == 1);
        // After the first booking goes through, the screen's selection is cleared; a tap on row 2
        // is then refused with the toast and adds no booking.
        pump();
        clickRow(am, 2);
        assertEquals("请选择要约的时间日期！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookingsOf(token).size());
    }
}
