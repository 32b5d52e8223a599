/*
 * Robolectric tests for the settings screen and the change-phone screen. Each test signs in with
 * its own number and reads the stub server's state through MineHandler to see what the app sent.
 * Logout is checked through its confirm prompt, including after the screen is recreated while that
 * prompt is open. Deregistration checks the stored reasons, and the change-phone tests cover a
 * repeated number, a successful change and a rejected code.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.module.base.account.AccountManager;
import com.module.base.dialog.PromptAlertDialog;
import com.module.mine.databinding.ActivityChangeMobileBinding;
import com.module.mine.databinding.ActivityProfileSettingsBinding;
import com.module.mine.mobile.ChangeMobileNumActivity;
import com.module.mine.profile.DestroyUserAccountActivity;
import com.module.mine.settings.UserSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.MineHandler;

/** Settings (logout) and change phone. */
public class SettingsTest extends MineTestBase {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        signIn("13900003333");
        UserSettingsActivity a = start(UserSettingsActivity.class);
        assertTrue(shown(a).contains("更换手机号"));
        ActivityProfileSettingsBinding b = binding(a);
        b.mLoginOutButton.performClick();
        confirmPrompt(a);
        assertFalse(AccountManager.isLogin());
        assertEquals("com.module.mine.login.LoginActivity", nextStarted(a));
    }

    @Test
    public void logoutPromptIsNotLeftWithoutItsActionAfterTheScreenIsRecreated() {
        signIn("13900007777");
        ActivityController<UserSettingsActivity> c = Robolectric.buildActivity(UserSettingsActivity.class).setup();
        settle();
        ((ActivityProfileSettingsBinding) binding(c.get())).mLoginOutButton.performClick();
        settle();
        // recreate() runs with the logout prompt open, as on a rotation. The new screen must
        // restore no fragment under PromptAlertDialog.FLAG, and a fresh tap on the new screen must
        // still log out.
        UserSettingsActivity rotated = c.recreate().get();
        settle();
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag(PromptAlertDialog.FLAG));
        ((ActivityProfileSettingsBinding) binding(rotated)).mLoginOutButton.performClick();
        confirmPrompt(rotated);
        assertFalse(AccountManager.isLogin());
        assertEquals("com.module.mine.login.LoginActivity", nextStarted(rotated));
    }

    @Test
    public void deregistrationStoresTheChosenReasons() {
        signIn("13900006666");
        UserSettingsActivity settings = start(UserSettingsActivity.class);
        clickText(settings.getWindow().getDecorView(), "注销账户");
        // Tapping the entry only queues the deregistration screen, so the test starts that screen
        // itself.
        assertEquals(DestroyUserAccountActivity.class.getName(), nextStarted(settings));
        DestroyUserAccountActivity a = start(DestroyUserAccountActivity.class);
        clickText(a.getWindow().getDecorView(), "已有其他账号");
        clickText(a.getWindow().getDecorView(), "确认注销");
        confirmPrompt(a);
        waitFor(() -> !MineHandler.list(server, "cancellations").isEmpty());
        // With one reason chosen, the stored text is that reason followed by a semicolon.
        assertEquals("已有其他账号;", MineHandler.list(server, "cancellations").get(0).get("reason").getAsString());
    }

    @Test
    public void changePhoneMovesTheAccountToTheNewNumber() {
        signIn("13900004444");
        ChangeMobileNumActivity a = start(ChangeMobileNumActivity.class);
        ActivityChangeMobileBinding b = binding(a);
        b.mEditMobile.setText("13900004444");
        b.sendCode.performClick();
        // The same number is refused with a toast before any code is asked for.
        assertEquals("新手机号不能与原手机号相同", toast());
        b.mEditMobile.setText("13900005555");
        b.sendCode.performClick();
        // The code is read back from the stub server and typed in, so the confirm runs with the
        // code actually sent.
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900005555"));
        b.mEditSms.setText(MineHandler.smsCodes(server).get("13900005555"));
        b.mButtonConfirm.performClick();
        waitFor(() -> "13900005555".equals(MineHandler.user(server).get("mobile").getAsString()));
        // After the change, the server holds no code for the new number.
        assertNull(MineHandler.smsCodes(server).get("13900005555"));
    }

    @Test
    public void aRejectedCodeGivesTheConfirmButtonBack() {
        signIn("13900004446");
        ChangeMobileNumActivity a = start(ChangeMobileNumActivity.class);
        ActivityChangeMobileBinding b = binding(a);
        b.mEditMobile.setText("13900005556");
        b.sendCode.performClick();
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900005556"));
        // Picks whichever of 0000 and 1111 differs from the sent code, so the typed code is always
        // wrong.
        b.mEditSms.setText("0000".equals(MineHandler.smsCodes(server).get("13900005556")) ? "1111" : "0000"); // not the code sent
        b.mButtonConfirm.performClick();
        // The button shows its busy text straight after the tap, before the server answers. The
        // refusal must then restore the button's text, enable it again and leave the number
        // unchanged.
        assertEquals("更换中..", b.mButtonConfirm.getText().toString());
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("确认更换", b.mButtonConfirm.getText().toString());
        assertTrue(b.mButtonConfirm.isEnabled());
        assertEquals("13900004446", MineHandler.user(server).get("mobile").getAsString());
    }
}
