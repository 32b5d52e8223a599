/*
 * Checks the booking screen's ten date tabs and that a slot on a chosen tab books that date. Each
 * tab shows the day of the month, with 今日 under today's tab and the month number followed by 月
 * under the others. A run across a month end therefore shows the next month's number on the tabs
 * past it. The test then picks a tab, taps the first morning slot, and reads the date in the
 * confirm dialog.
 */
package com.belmevio.appointment;

import com.belmevio.appointment.ui.activity.ClientAppointmentActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.appointment.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The booking screen offers ten consecutive days from today; a run over a month end goes on into the next month. */
public class TenDateTabsTest extends AppointTestBase {

    @Test
    public void tenDaysFromToday() throws Exception {
        LocalDate today = LocalDate.now();
        signInNew();
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withString("institution_id", "102").withBoolean("isNewUser", true).navigation();
        Activity book = launch(started(ClientAppointmentActivity.class));
        ViewGroup tabs = book.findViewById(R.id.mDateTabView);
        // Exactly ten tabs, indexed 0 to 9, which is why the chosen index below is capped at 9.
        assertEquals(10, tabs.getChildCount());
        for (int i = 0; i < 10; i++) {
            LocalDate day = today.plusDays(i);
            View tab = tabs.getChildAt(i);
            assertEquals(String.valueOf(day.getDayOfMonth()), ((TextView) tab.findViewById(com.module.ui.R.id.tv_date)).getText().toString());
            // i == 0 is today; for any later index the label uses that day's own month, so the
            // first of next month shows the next month's number.
            assertEquals(i == 0 ? "今日" : day.getMonthValue() + "月", ((TextView) tab.findViewById(com.module.ui.R.id.tv_month)).getText().toString());
        }
        // the first of next month when it is among the ten days, else the last day
        int pick = Math.min(9, today.lengthOfMonth() - today.getDayOfMonth() + 1);
        // On the 28th of a 30-day month, pick is min(9, 30 - 28 + 1) = 3, and today.plusDays(3) is
        // the 1st of next month; on the 5th of a 31-day month, pick is min(9, 27) = 9, the last
        // tab.
        pickDay(book.getWindow().getDecorView(), pick);
        clickRow(book.findViewById(R.id.mAMRecyclerView), 0);
        View dialog = ShadowDialog.getLatestDialog().findViewById(com.module.base.R.id.mCancelBtn).getRootView();
        assertTrue(shows(dialog, "确定预约 " + today.plusDays(pick) + " 09:00 吗？"));
    }
}
