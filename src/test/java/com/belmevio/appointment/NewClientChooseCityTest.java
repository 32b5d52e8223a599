/*
 * Checks that choosing a city replaces the appointment tab's shop list with that city's shops. The
 * tab's back button starts the city picker for a result. The test launches that intent itself,
 * taps the second city row (临汾市 has 共2家), and hands the picker's result intent back to the host
 * with receiveResult, because Robolectric does not deliver results between activities on its own.
 */
package com.belmevio.appointment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.business.appointment.R;

import org.junit.Test;

/** A new customer picks a city, and the shop list shows that city's shops. */
public class NewClientChooseCityTest extends AppointTestBase {

    @Test
    public void pickCityThenShops() throws Exception {
        signInNew();
        FragmentActivity host = openAppointmentTab();
        View root = host.getWindow().getDecorView();
        until(root, "太原长风店");
        root.findViewById(R.id.mBackButton).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity city = launch(pick);
        View cityRoot = city.getWindow().getDecorView();
        until(cityRoot, "临汾市");
        assertTrue(shows(cityRoot, "共2家"));
        clickRow(cityRoot.findViewById(R.id.mCityRecycler), 1);
        assertTrue(city.isFinishing());
        // Without this hand-off the host never learns the chosen city, and the list keeps the
        // shops it loaded first.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        until(root, "临汾鼓楼店");
        waitFor(() -> !shows(root, "太原长风店"));
        assertFalse(shows(root, "太原柳巷店"));
    }
}
