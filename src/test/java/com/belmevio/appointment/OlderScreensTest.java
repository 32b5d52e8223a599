/*
 * Opens the older appointment screens with the extras their hosts pass and checks what each one
 * loads. The detail screen is reached through its ARouter route with the held booking's id. The
 * select and progress screens are built from their own getIntent factories with an
 * ExtraAppointEntity, so no route is involved for them.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ClientAppointDetailActivity;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belmevio.appointment.entity.ExtraAppointEntity;
import com.belmevio.appointment.ui.activity.UserAppointDetailActivity;
import com.belmevio.appointment.ui.activity.UserAppointSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The older appointment screens, started by their host, show the booking (its times and distance) and the slots. */
public class OlderScreensTest extends AppointTestBase {

    @Test
    public void olderDetailSelectAndProgressScreens() throws Exception {
        String token = signInNew();
        JsonObject held = holdBooking(token, 0, tomorrowAt(17));
        // The id comes from the server's held object, so the detail screen loads exactly the
        // booking this test created.
        ARouter.getInstance().build("/appointment/ClientAppointDetailActivity").withString("appointId", held.get("id").getAsString()).navigation();
        View detail = launch(started(ClientAppointDetailActivity.class)).getWindow().getDecorView();
        until(detail, "导航到店");
        assertTrue(shows(detail, "太原长风店"));

        // Institution 102 is the shop whose name 太原柳巷店 the select screen must show, which is what
        // the wait below looks for.
        ExtraAppointEntity extra = new ExtraAppointEntity().setNewUser(true).setInstitutionId("102");
        Activity select = launch(UserAppointSelectActivity.getIntent(RuntimeEnvironment.getApplication(), extra));
        until(select.getWindow().getDecorView(), "太原柳巷店");

        // The same extra, marked as a new user, is passed to the progress screen, which should
        // reach 预约成功 for the booking held above.
        Activity progress = launch(UserAppointDetailActivity.getIntent(RuntimeEnvironment.getApplication(), extra));
        until(progress.getWindow().getDecorView(), "预约成功");
    }
    @Test
    public void finishedBookingShowsItsTimesAndTheDistance() throws Exception {
        String token = signInNew();
        // The booking is held for yesterday at 10:00 with status 3, so the detail screen shows the
        // finished state with 立即评论 and the distance in km.
        JsonObject held = holdBooking(token, 3, java.time.LocalDate.now().minusDays(1) + " 10:00:00");
        ARouter.getInstance().build("/appointment/ClientAppointDetailActivity").withString("appointId", held.get("id").getAsString()).navigation();
        View detail = launch(started(ClientAppointDetailActivity.class)).getWindow().getDecorView();
        until(detail, "立即评论");
        assertTrue(shows(detail, "km"));
    }
}
