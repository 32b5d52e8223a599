/*
 * Checks that a booking held with status 3 waits in the first tab of the evaluations list, showing
 * its shop, therapist and service names. The screen is reached by navigating its ARouter route and
 * then bringing up the activity that route started with launch(started(...)).
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.MineEvaluationListTabActivity;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

/** My evaluations: a finished service waits in the first tab. */
public class MyEvaluationsTest extends AppointTestBase {

    @Test
    public void finishedServiceWaitsForEvaluation() throws Exception {
        String token = signInNew();
        holdBooking(token, 3, tomorrowAt(9));
        ARouter.getInstance().build("/appointment/MineEvaluationListTabActivity").navigation();
        Activity list = launch(started(MineEvaluationListTabActivity.class));
        View root = list.getWindow().getDecorView();
        until(root, "去评价");
        assertTrue(shows(root, "太原长风店"));
        assertTrue(shows(root, "李思雨"));
        assertTrue(shows(root, "基础清洁 祛痘护理"));
        assertTrue(shows(root, "已评价"));
    }
}
