/*
 * Each test signs a customer in through AppointTestBase, opens the appointment tab and waits for
 * texts that show which screen was chosen. A new customer gets the shop list, an old one gets the
 * bound shop and therapist, and one holding a booking gets the progress view.
 */
package com.belmevio.appointment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

/** The appointment tab picks its screen by what the server says of the customer. */
public class AppointmentTabTest extends AppointTestBase {

    @Test
    public void newCustomerWithoutBookingChoosesAShop() {
        signInNew();
        View root = openAppointmentTab().getWindow().getDecorView();
        // until waits for the first text to appear; the remaining texts are then checked once with
        // shows.
        until(root, "太原长风店");
        assertTrue(shows(root, "临汾鼓楼店"));
    }

    @Test
    public void oldCustomerSeesBoundShopTherapistAndList() {
        signInOld();
        View root = openAppointmentTab().getWindow().getDecorView();
        until(root, "李思雨");
        assertTrue(shows(root, "太原长风店"));
        assertTrue(shows(root, "预约列表"));
        assertTrue(shows(root, "转店"));
    }

    @Test
    public void newCustomerWithBookingSeesProgress() {
        String token = signInNew();
        // The booking has status 0 and is set for tomorrow at 10:00.
        holdBooking(token, 0, tomorrowAt(10));
        FragmentActivity host = openAppointmentTab();
        View root = host.getWindow().getDecorView();
        until(root, "导航到店");
        assertTrue(shows(root, "取消预约"));
        // The progress view is the fragment with the tag user_order.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("user_order") != null);
    }
}
