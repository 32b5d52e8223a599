/*
 * Walks an old customer through a shop transfer. The tab's 转店 button opens the conversion screen,
 * whose shop chooser the test launches and answers by hand. Submitting creates an open transfer on
 * the stub server from institution 101 to 102. The records screen then lists the request, and
 * withdrawing it after the confirm dialog sets the transfer's operateType to -1 and leaves no open
 * transfer for the token.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ConvertShopRecordActivity;
import com.belmevio.appointment.ui.activity.ConversionShopActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.business.appointment.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** An old customer asks to move to another shop, sees the request in the records and withdraws it. */
public class TransferShopTest extends AppointTestBase {

    @Test
    public void requestAndWithdrawTransfer() throws Exception {
        String token = signInOld();
        FragmentActivity host = openAppointmentTab();
        View root = host.getWindow().getDecorView();
        until(root, "李思雨");
        withText(root, "转店").performClick();
        Activity convert = launch(started(ConversionShopActivity.class));
        View c = convert.getWindow().getDecorView();
        until(c, "太原长风店");
        c.findViewById(R.id.mChooseShop).performClick();
        // The chooser is started for a result, so its intent is taken from the shadow and launched
        // by the test.
        Intent pick = shadowOf(convert).getNextStartedActivityForResult().intent;
        Activity shops = launch(pick);
        until(shops.getWindow().getDecorView(), "太原柳巷店");
        clickRow(shops.findViewById(R.id.mRecyclerView), 1);
        // The chosen shop comes back only through this hand-delivered result; after it, the
        // conversion screen shows 太原柳巷店.
        shadowOf(convert).receiveResult(pick, Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        until(c, "太原柳巷店");
        c.findViewById(R.id.btn_submit).performClick();
        // The submit is confirmed on the server's side by polling for an open transfer under this
        // token.
        waitFor(() -> handler().openTransfer(token) != null);
        JsonObject t = handler().openTransfer(token);
        assertEquals("102", t.get("tarInstitutionId").getAsString());
        assertEquals("101", t.get("curInstitutionId").getAsString());

        waitFor(convert::isFinishing);
        Activity records = launch(started(ConvertShopRecordActivity.class));
        View r = records.getWindow().getDecorView();
        until(r, "更换为: 太原柳巷店");
        withText(r, "撤销").performClick();
        confirmDialog(com.module.base.R.id.mConfirmBtn);
        // t is the server's own transfer object, so the withdrawal shows up as its operateType
        // changing in place to -1.
        waitFor(() -> t.get("operateType").getAsInt() == -1);
        until(r, "已撤销");
        assertTrue(handler().openTransfer(token) == null);
    }
}
