/*
 * Drives the complaint screen and the Mine hub under Robolectric against the stub server that
 * MineTestBase provides. The first test signs in and taps a category word, which opens a dialog.
 * It picks two options there, types free text and submits, then reads the stub's stored complaints
 * and follows the started intent into the detail screen. The second test seeds a finished
 * appointment into the stub's appointment handler, mounts the hub fragment through its ARouter
 * route in a bare FragmentActivity, and clicks a settings row to see which activity it launches.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.module.mine.complaints.ComplaintsActivity;
import com.module.mine.databinding.ActivityComplaintsBinding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.module.mine.databinding.FragmentMineBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.AppointmentHandler;
import stub.server.MineHandler;

/** A customer with a finished service reaches the complaint form from the hub; a complaint saved is held and its detail opens. */
public class ComplaintTest extends MineTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void savedComplaintOpensItsDetail() {
        signIn("13900001414");
        ComplaintsActivity a = start(ComplaintsActivity.class);
        ActivityComplaintsBinding b = binding(a);
        tapWord(a.getWindow().getDecorView(), "门店整体");
        // The category tap opens a dialog, and its options live in the latest dialog's own window
        // rather than the activity's view tree, so later taps search that window.
        android.view.View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Order matters: both options are picked before the confirm word closes the dialog.
        for (String option : new String[] {"等待时间长", "洗手间卫生差", "确定"}) tapWord(sheet, option);
        b.mEditOther.setText("等候时间太长");
        tapWord(a.getWindow().getDecorView(), "提交");
        // Submitting is asynchronous, so the test waits for the stub's complaint list to be
        // non-empty before reading its first record.
        waitFor(() -> !MineHandler.list(server, "complaints").isEmpty());
        assertEquals("等候时间太长", MineHandler.list(server, "complaints").get(0).get("content").getAsString());
        // The test uses a one-element array because a lambda can only capture effectively final
        // locals, and this lets the wait below keep the intent it found.
        android.content.Intent[] open = {null};
        // getNextStartedActivity removes the intent from Robolectric's queue, so it is kept on the
        // first hit; a second call would not return it again.
        waitFor(() -> (open[0] = org.robolectric.Shadows.shadowOf(a.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.module.mine.complaints.ComplaintsDetailActivity", open[0].getComponent().getClassName());
        // Starting from the captured intent passes on whatever extras the complaint screen set,
        // and start asserts that the intent names this class.
        android.app.Activity d = start(com.module.mine.complaints.ComplaintsDetailActivity.class, open[0]);
        // the four progress steps take their own height, leaving the complaint and its button below them on screen
        for (int id : new int[] {R.id.mTvRemarkContent, R.id.buttonCancel}) assertTrue(reachable(d.findViewById(id)));
        // The screen text is the assertion message, so a failure shows what was actually on
        // screen; the two options appear joined by a newline.
        assertTrue(shown(d), shown(d).contains("等待时间长\n洗手间卫生差")); // the options picked
        assertFalse(shown(d), shown(d).contains("满意")); // an open complaint is not yet to be confirmed
    }
    @Test
    public void complaintFormOpensFromTheHubForACustomerWithAFinishedService() {
        signIn("13900001415");
        JsonObject done = new JsonObject(); // a service the shop finished for this user
        done.addProperty("id", "finished-" + System.nanoTime());
        // The token is the signed-in user's patientId, so the stub attributes the appointment to
        // this user.
        done.addProperty("token", MineHandler.user(server).get("patientId").getAsString());
        done.addProperty("institutionId", 101);
        done.addProperty("eid", "901");
        done.addProperty("appointTime", "2026-01-05 10:00:00");
        done.addProperty("createTime", "2026-01-04 08:00:00");
        done.addProperty("appointStatus", 3);
        AppointmentHandler appointments = (AppointmentHandler) server.state.get("appointment");
        // The add happens while holding the handler's monitor, so it cannot interleave with any
        // other code that locks the same handler.
        synchronized (appointments) {
            appointments.appoints.add(done);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment f = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView settings = ((FragmentMineBinding) androidx.databinding.DataBindingUtil.getBinding(f.getView())).mSettingRecycler;
        // The list is not laid out by a window pass here, so it is measured and laid out by hand
        // at 1000x3000 pixels; findViewHolderForAdapterPosition returns null for rows that were
        // never laid out.
        settings.measure(0, 0);
        settings.layout(0, 0, 1000, 3000);
        settings.findViewHolderForAdapterPosition(5).itemView.performClick(); // 人工投诉
        assertEquals(ComplaintsActivity.class.getName(), nextStarted(host));
    }
}
