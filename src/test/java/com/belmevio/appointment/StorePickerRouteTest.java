/*
 * Drives the store picker reached through the /appointment/InstitutionsChooseActivity route. The
 * first test taps the third store row and reads the CityStoreDataBean the picker puts in its
 * result intent under institutions_bean. The second makes the store request fail, then checks that
 * picking a city afterwards still fills the list. The city picker is launched by the test and its
 * result handed back by hand.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.InstitutionsChooseShopActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.appointment.R;
import com.module.ui.common.bean.CityStoreDataBean;

import org.junit.Test;

import stub.server.Api;
import stub.server.AppointmentHandler;

/** The store picker route (used by the shop's self-pickup) returns the chosen store. */
public class StorePickerRouteTest extends AppointTestBase {

    @Test
    public void pickAStore() throws Exception {
        signInNew();
        ARouter.getInstance().build("/appointment/InstitutionsChooseActivity").navigation();
        Activity picker = launch(started(InstitutionsChooseShopActivity.class));
        View root = picker.getWindow().getDecorView();
        until(root, "临汾鼓楼店");
        // Row index 2 is expected to be 临汾鼓楼店 with id 201, the values read back from the result
        // below.
        clickRow(root.findViewById(R.id.mRecyclerView), 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CityStoreDataBean store = shadowOf(picker).getResultIntent().getParcelableExtra("institutions_bean");
        assertEquals("201", store.id);
        assertEquals("临汾鼓楼店", store.name);
    }

    /** After a failed load, the stores of a city picked next are shown. */
    @Test
    public void storesShowAfterAFailedLoad() throws Exception {
        signInNew();
        // Every store request answers with a 500 failure until the normal handler is registered
        // again in the finally block.
        server.route("/mivatra-api/api/institution/getInstitutionByCityId", req -> Api.fail(500, "服务繁忙"));
        Activity picker;
        try {
            ARouter.getInstance().build("/appointment/InstitutionsChooseActivity").navigation();
            picker = launch(started(InstitutionsChooseShopActivity.class));
            // The empty-state image appearing is taken as the sign that the failed load has been
            // handled by the screen.
            waitFor(() -> picker.findViewById(com.module.library.R.id.status_empty_img) != null);
        } finally {
            // Registering in finally restores the normal answers even when the wait above throws,
            // so the city pick below, and anything after it, gets real stores.
            AppointmentHandler.register(server); // the server answers again
        }
        View root = picker.getWindow().getDecorView();
        root.findViewById(R.id.mCityButton).performClick();
        android.content.Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity city = launch(pick);
        until(city.getWindow().getDecorView(), "临汾市");
        clickRow(city.findViewById(R.id.mCityRecycler), 1);
        // The chosen city comes back only through this hand-delivered result; the picker then
        // loads that city's stores through the restored route.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        until(root, "临汾鼓楼店");
    }
}
