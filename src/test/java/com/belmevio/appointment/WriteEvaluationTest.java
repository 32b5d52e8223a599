/*
 * Writes evaluations from the evaluations list and checks what the stub server stores. openWriter
 * opens the list and taps the first 去评价 button. It then launches the write screen that was started
 * for a result and waits for the service text. The tests submit and read handler().evaluations,
 * keyed by the booking id prefixed with S, together with the held booking's own status.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.MineEvaluationListTabActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belmevio.appointment.ui.activity.EvaluationResultActivity;
import com.business.appointment.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The customer evaluates a finished service from the list; the server keeps the scores, against that service. */
public class WriteEvaluationTest extends AppointTestBase {

    /**
     * Shared with ViewEvaluationTest, so the screen it returns must already show the service
     * before any field is touched.
     */
    static Activity openWriter(String token) throws Exception {
        ARouter.getInstance().build("/appointment/MineEvaluationListTabActivity").navigation();
        Activity list = launch(started(MineEvaluationListTabActivity.class));
        View root = list.getWindow().getDecorView();
        until(root, "去评价");
        withText(root, "去评价").performClick();
        // The write screen is started for a result, so its intent is taken from the list's shadow
        // and launched by hand.
        Intent write = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity writer = launch(write);
        until(writer.getWindow().getDecorView(), "祛痘护理");
        return writer;
    }

    @Test
    public void evaluateFinishedService() throws Exception {
        String token = signInNew();
        JsonObject held = holdBooking(token, 3, tomorrowAt(9));
        Activity writer = openWriter(token);
        // btn_env_1 picks 环境舒适, which must come back as serviceText, while the service rating
        // stays at its five-star default.
        writer.findViewById(R.id.btn_env_1).performClick();
        writer.findViewById(R.id.mButtonConfirm).performClick();
        // For a booking with id 7 the key would be S7; the same key is expected as the result
        // screen's skin_id extra.
        String skin = "S" + held.get("id").getAsString();
        waitFor(() -> handler().evaluations.containsKey(skin));
        JsonObject ev = handler().evaluations.get(skin);
        assertEquals(5, ev.get("attitudeScore").getAsInt());
        assertEquals("环境舒适", ev.get("serviceText").getAsString());
        // Submitting also moves the held booking from status 3 to 4.
        assertEquals(4, held.get("appointStatus").getAsInt());
        waitFor(writer::isFinishing);
        Intent result = started(EvaluationResultActivity.class);
        assertEquals(skin, result.getStringExtra("skin_id"));
    }

    @Test
    public void aPickedEnvironmentTagIsNotSentAsItsOppositeAfterARatingDrops() throws Exception {
        String token = signInNew();
        JsonObject held = holdBooking(token, 3, tomorrowAt(9));
        Activity writer = openWriter(token);
        writer.findViewById(R.id.btn_env_1).performClick(); // 环境舒适, at the five-star default
        // The first star is touched through finger() as a user would touch it, rather than set
        // with setStar as in ViewEvaluationTest.
        finger(((ViewGroup) writer.findViewById(R.id.mServiceRatingBar)).getChildAt(0)); // then one star for the service
        writer.findViewById(R.id.mButtonConfirm).performClick();
        String skin = "S" + held.get("id").getAsString();
        waitFor(() -> handler().evaluations.containsKey(skin));
        JsonObject ev = handler().evaluations.get(skin);
        assertEquals(1, ev.get("attitudeScore").getAsInt());
        assertFalse(ev.has("serviceText")); // not 环境嘈杂, which the user never picked
    }

    @Test
    public void eachOfTwoWaitingServicesIsEvaluatedAgainstItself() throws Exception {
        String token = signInNew();
        JsonObject older = holdBooking(token, 3, tomorrowAt(9));
        JsonObject newer = holdBooking(token, 3, tomorrowAt(10));
        // The newer booking is moved to institution 201 and eid 903, so its stored evaluation can
        // be told apart by shop and therapist names.
        newer.addProperty("institutionId", 201);
        newer.addProperty("eid", "903");
        // Each entry holds the storage key, the shop name and the therapist name; the newer
        // booking comes first, and evaluating it must take its row out of waiting, so the next
        // openWriter gets the older one.
        String[][] expected = {{"S" + newer.get("id").getAsString(), "临汾鼓楼店", "赵丽"}, {"S" + older.get("id").getAsString(), "太原长风店", "李思雨"}};
        for (String[] e : expected) { // the first row waiting is the one the write screen takes
            Activity writer = openWriter(token);
            // tv_name on the write screen shows the shop name and is checked before submitting, so
            // a wrong row fails here.
            assertEquals(e[1], ((android.widget.TextView) writer.findViewById(R.id.tv_name)).getText().toString());
            writer.findViewById(R.id.mButtonConfirm).performClick();
            waitFor(() -> handler().evaluations.containsKey(e[0]));
            assertEquals(e[1], handler().evaluations.get(e[0]).get("institutionName").getAsString());
            assertEquals(e[2], handler().evaluations.get(e[0]).get("therapistName").getAsString());
        }
    }
}
