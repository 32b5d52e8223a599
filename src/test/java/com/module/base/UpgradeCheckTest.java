/*
 * Drives UpgradeUtil's version check from a bare AppCompatActivity against the stub server,
 * detecting an offer as the PromptUpgradeDialog fragment found by its tag. One test declines the
 * offer, then runs a second check and uses the version listener to know that check has finished
 * before asserting that no dialog was added. Another slows the package route so the download can
 * be cancelled from the progress alert, then expects a later check to offer again. The last
 * confirms the update, waits for a view intent, and opens the saved file as a zip to see that it
 * is a package.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.dialog.PromptUpgradeDialog;
import com.module.base.upgrade.UpgradeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.zip.ZipFile;

/** A newer version on the server is offered once; after "later" it is not offered again; "update" downloads it and offers the installer. */
public class UpgradeCheckTest extends AppTestBase {

    @Test
    public void newerVersionIsOfferedUntilDeclined() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Set from the listener so the test can wait for a check to report back; the listener's
        // two flags are ignored here.
        boolean[] checked = {false};
        UpgradeUtil upgrade = new UpgradeUtil(host, host.getSupportFragmentManager());
        upgrade.setCheckVersionListener((hasNew, must) -> checked[0] = true);
        upgrade.checkVersion();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG) != null);
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG);
        // Joining the texts lets a substring check find the version even inside a longer line.
        assertTrue(String.join("|", texts(dialog.getView())).contains("1.3.4"));

        dialog.getView().findViewById(R.id.mCancelBtn).performClick();
        // Lets the dismissal finish before the second check, so any dialog found afterwards could
        // only come from that check.
        settle();
        // Reset before the new check, so the wait below can pass only on that check's callback.
        checked[0] = false;
        upgrade.checkVersion();
        waitFor(() -> checked[0]);
        settle();
        // Checked after the listener fired and pending work ran, so a dialog added late by the
        // second check would still be caught.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG));
    }

    @Test
    public void cancelledDownloadLetsTheNextCheckOfferAgain() {
        // The package route answers after 1.5 s with a single byte, which leaves time to press
        // cancel while the download is still running.
        server.route("/app/wukong-latest.apk", req -> {
            Thread.sleep(1500);
            return new byte[]{1};
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] checked = {false};
        UpgradeUtil upgrade = new UpgradeUtil(host, host.getSupportFragmentManager());
        upgrade.setCheckVersionListener((hasNew, must) -> checked[0] = true);
        upgrade.checkVersion();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG) != null);
        host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG).getView().findViewById(R.id.mConfirmBtn).performClick();
        // Reset before cancelling: the wait below expects the cancel itself to lead to a listener
        // call, without a new checkVersion.
        checked[0] = false;
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> checked[0]);
        settle();
        // No upgrade dialog may be left behind once the cancelled task reports back.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG));

        // A new check must offer the version again; the cancelled download must not block it.
        upgrade.checkVersion();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG) != null);
        // Declining closes this offer, so nothing is left showing when the test ends.
        host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG).getView().findViewById(R.id.mCancelBtn).performClick();
        settle();
    }

    @Test
    public void updateDownloadsThePackageAndOffersTheInstaller() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new UpgradeUtil(host, host.getSupportFragmentManager()).checkVersion();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG) != null);
        host.getSupportFragmentManager().findFragmentByTag(PromptUpgradeDialog.FLAG).getView().findViewById(R.id.mConfirmBtn).performClick();
        // A one-element array, so the wait condition can keep the intent it found.
        Intent[] install = {null};
        // the installer, after the request for install permission that may come first
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // the task has ended (its progress closed), so the next check may offer a version again
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The intent's type marks the data as an installable package.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download lands in the app's external files directory under this fixed name; finding
        // the manifest entry in it as a zip shows that the served bytes form a package.
        try (ZipFile apk = new ZipFile(new File(host.getExternalFilesDir(null), "MivaTraAppInstall.apk"))) {
            assertNotNull(apk.getEntry("AndroidManifest.xml"));
        }
    }
}
