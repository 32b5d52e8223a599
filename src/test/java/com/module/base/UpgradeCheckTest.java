package com.module.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.dialog.PromptUpgradeDialog;
import com.module.base.upgrade.UpgradeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** K4: a newer version on the server is offered once; after "later" it is not offered again. */
public class UpgradeCheckTest extends AppTestBase {

    @Test
    public void newerVersionIsOfferedUntilDeclined() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] checked = {false};
        UpgradeUtil upgrade = new UpgradeUtil(host, host.getSupportFragmentManager());
        upgrade.setCheckVersionListener((hasNew, must) -> checked[0] = true);
        upgrade.checkVersion();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG) != null);
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG);
        assertTrue(String.join("|", texts(dialog.getView())).contains("1.3.4"));

        dialog.getView().findViewById(R.id.mCancelBtn).performClick();
        settle();
        checked[0] = false;
        upgrade.checkVersion();
        waitFor(() -> checked[0]);
        settle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG));
    }
}
