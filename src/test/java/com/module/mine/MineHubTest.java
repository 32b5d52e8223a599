/*
 * Mounts the Mine hub fragment through its ARouter route in a bare FragmentActivity and checks
 * what it shows and launches. One test signs in, adds two collects through the stub, and waits for
 * the coin count and the collect count. It then clicks the last settings row. The other starts
 * signed out, signs in while the host is paused, and expects the sign-in entry view to show after
 * resume. The me field carries the user id to the After method, which removes both collects.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.mine.databinding.FragmentMineBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stub.server.MineHandler;

/** The Mine tab (route /mine/MineFragment) shows the account, its counts (what it collected in the circle) and coins, and opens its screens. */
public class MineHubTest extends MineTestBase {

    /**
     * This holds the signed-in user's patientId, set by each test before the After method reads
     * it.
     */
    private String me;

    @org.junit.After
    public void uncollect() { // the circle's tests read the same store
        // These calls run after every test, including the one that added no collects.
        call("mivatra-api/api/v2/userCollect/unCollect?collectType=1&targetId=c1&userId=" + me);
        call("mivatra-api/api/v2/userCollect/unCollect?collectType=2&targetId=b1&userId=" + me);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void hubShowsAccountCountsAndCoinsAndOpensAboutUs() {
        signIn("13900001212");
        me = MineHandler.user(server).get("patientId").getAsString();
        call("mivatra-api/api/v2/userCollect/addCollect?collectType=1&targetId=c1&userId=" + me);
        call("mivatra-api/api/v2/userCollect/addCollect?collectType=2&targetId=b1&userId=" + me);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment f = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The coin total is read from the stub, so the expected text follows whatever the seed
        // holds.
        waitFor(() -> shown(f.getView()).contains(MineHandler.coins(server) + "痘币"));
        String text = shown(f.getView());
        assertTrue(text, text.contains("用户1212"));
        assertTrue(text, text.contains("文章") && text.contains("收藏"));
        // Texts are joined with '|', so this means a view reading 2 directly precedes the collect
        // label in tree order; two collects were added.
        waitFor(() -> shown(f.getView()).contains("2|收藏"));

        RecyclerView settings = ((FragmentMineBinding) androidx.databinding.DataBindingUtil.getBinding(f.getView())).mSettingRecycler;
        android.view.View about = settings.findViewHolderForAdapterPosition(7).itemView;
        assertTrue(reachable(about)); // the tab scrolls down to its last rows
        about.performClick();
        assertEquals("com.module.mine.about.AboutUsActivity", nextStarted(host));
    }

    @Test
    public void signInEntryShowsOnceTheUserSignsInAndComesBack() {
        // The controller is kept so the host can be paused and resumed around the sign-in.
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment f = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        android.view.View entry = ((FragmentMineBinding) androidx.databinding.DataBindingUtil.getBinding(f.getView())).buttonSignIn;
        assertTrue(!entry.isShown()); // signed out
        // Pausing before signIn and resuming after it sends the fragment through its resume path
        // with the new account in place.
        c.pause();
        signIn("13900001213"); // on the login screen
        me = MineHandler.user(server).get("patientId").getAsString();
        c.resume();
        waitFor(() -> shown(f.getView()).contains("用户1213"));
        assertTrue(entry.isShown());
    }
}
