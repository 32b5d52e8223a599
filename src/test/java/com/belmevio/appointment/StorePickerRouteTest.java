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

/** The store picker route (used by the shop's self-pickup) returns the chosen store. */
public class StorePickerRouteTest extends AppointTestBase {

    @Test
    public void pickAStore() throws Exception {
        signInNew();
        ARouter.getInstance().build("/appointment/InstitutionsChooseActivity").navigation();
        Activity picker = launch(started(InstitutionsChooseShopActivity.class));
        View root = picker.getWindow().getDecorView();
        until(root, "临汾鼓楼店");
        clickRow(root.findViewById(R.id.mRecyclerView), 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CityStoreDataBean store = shadowOf(picker).getResultIntent().getParcelableExtra("institutions_bean");
        assertEquals("201", store.id);
        assertEquals("临汾鼓楼店", store.name);
    }
}
