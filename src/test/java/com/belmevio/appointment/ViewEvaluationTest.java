/*
 * Evaluates a finished service with a one-star service rating and checks the result screen's offer
 * to change staff. The writer comes from WriteEvaluationTest.openWriter. After submitting, the
 * result screen should show the rating's wording 非常差. Choosing the option rcb_2 in its dialog
 * should then send an allocation request carrying the token, with changeTherapist 1 and
 * changeDoctor 0.
 */
package com.belmevio.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.belmevio.appointment.ui.activity.EvaluationResultActivity;
import com.business.appointment.R;
import com.google.gson.JsonObject;
import com.module.library.widget.RatingBar;

import org.junit.Test;

/** After a one-star evaluation the result screen offers another therapist; the request reaches the server. */
public class ViewEvaluationTest extends AppointTestBase {

    @Test
    public void lowScoreAsksForReallocation() throws Exception {
        String token = signInNew();
        holdBooking(token, 3, tomorrowAt(9));
        Activity writer = WriteEvaluationTest.openWriter(token);
        ((RatingBar) writer.findViewById(R.id.mServiceRatingBar)).setStar(1);
        // Pumping after setStar lets the rating change settle before the confirm button reads it.
        pump();
        writer.findViewById(R.id.mButtonConfirm).performClick();
        waitFor(writer::isFinishing);
        Activity result = launch(started(EvaluationResultActivity.class));
        View root = result.getWindow().getDecorView();
        until(root, "太原长风店");
        assertTrue(shows(root, "非常差"));
        // The request count is taken before the dialog, so the wait below detects a request added
        // by this test.
        int before = handler().allocRequests.size();
        // Pumping first lets the dialog show before its option is looked up through
        // ShadowDialog.getLatestDialog().
        pump();
        ((android.widget.CompoundButton) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.module.base.R.id.rcb_2)).setChecked(true);
        confirmDialog(com.module.base.R.id.mConfirmBtn);
        waitFor(() -> handler().allocRequests.size() > before);
        JsonObject q = handler().allocRequests.get(handler().allocRequests.size() - 1);
        assertEquals(token, q.get("token").getAsString());
        assertEquals(1, q.get("changeTherapist").getAsInt());
        assertEquals(0, q.get("changeDoctor").getAsInt());
    }
}
