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
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The booking screen offers ten consecutive days from today; a run over a month end goes on into the next month. */
public class TenDateTabsTest extends AppointTestBase {

    @Test
    public void tenDaysAcrossAMonthEnd() throws Exception {
        LocalDate today = LocalDate.now();
        // "today" for the app's calendar: at least eight days before a month end, so the ten days cross it
        LocalDate start = today.getDayOfMonth() >= today.lengthOfMonth() - 8 ? today
                : today.withDayOfMonth(today.lengthOfMonth() - 8);
        TimeZone zone = TimeZone.getDefault();
        int shift = (int) (start.toEpochDay() - today.toEpochDay()) * 86_400_000;
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + shift, zone.getID()));
        try {
            signInNew();
            ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                    .withString("institution_id", "102").withBoolean("isNewUser", true).navigation();
            Activity book = launch(started(ClientAppointmentActivity.class));
            ViewGroup tabs = book.findViewById(R.id.mDateTabView);
            assertEquals(10, tabs.getChildCount());
            int firstOfNext = start.lengthOfMonth() - start.getDayOfMonth() + 1;
            assertTrue(firstOfNext < 10);
            for (int i = 0; i < 10; i++) {
                LocalDate day = start.plusDays(i);
                View tab = tabs.getChildAt(i);
                assertEquals(String.valueOf(day.getDayOfMonth()), ((TextView) tab.findViewById(com.module.ui.R.id.tv_date)).getText().toString());
                assertEquals(i == 0 ? "今日" : day.getMonthValue() + "月", ((TextView) tab.findViewById(com.module.ui.R.id.tv_month)).getText().toString());
            }
            tabs.getChildAt(firstOfNext).performClick();
            View root = book.getWindow().getDecorView();
            until(root, "09:00");
            clickRow(root.findViewById(R.id.mAMRecyclerView), 0);
            View dialog = ShadowDialog.getLatestDialog().findViewById(com.module.base.R.id.mCancelBtn).getRootView();
            assertTrue(shows(dialog, "确定预约 " + start.plusDays(firstOfNext) + " 09:00 吗？"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
