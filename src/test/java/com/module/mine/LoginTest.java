/*
 * Exercises the SMS login screen, its input checks, a deregistered number and WeChat sign-in
 * against the stub server, reading each issued SMS code straight from the stub's code map. Sign-in
 * through the screen completes asynchronously, so tests wait on AccountManager.isLogin or on a
 * toast rather than checking right after a click. The WeChat test installs a fake WeChat package
 * and hands an auth response to the app's WeChat entry activity. It then binds a phone on the
 * screen that follows and walks hub, settings and profile to measure the avatar.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.wxapi.WXEntryActivity;
import com.module.base.account.AccountManager;
import com.module.mine.databinding.ActivityBindMobileBinding;
import com.module.mine.databinding.ActivitySignBinding;
import com.module.mine.login.LoginActivity;
import com.module.base.dialog.PromptServiceConfirmDialog;
import com.module.mine.login.BindPhoneActivity;
import com.module.mine.profile.UserProfileActivity;
import com.module.mine.settings.UserSettingsActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.BaseHandler;
import stub.server.MineHandler;

/** Sign in by SMS code (the stub issues the code) or WeChat, the phone/code checks in front of it, and a deregistered number. */
public class LoginTest extends MineTestBase {

    /**
     * The array parameter hands back the activity (needed for its started intents and fragments)
     * while the return value is its binding.
     */
    private static ActivitySignBinding open(LoginActivity[] out) {
        out[0] = start(LoginActivity.class);
        return binding(out[0]);
    }

    @Test
    public void smsCodeSignsInAndOpensMain() {
        LoginActivity[] a = new LoginActivity[1];
        ActivitySignBinding b = open(a);
        b.mAgreeCheck.setChecked(true);
        b.mEditMobile.setText("13900001111");
        b.sendCode.performClick();
        // The code appearing in the stub's map shows the send request reached the server.
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900001111"));
        // Confirm stays disabled while the code field is empty and becomes enabled once a code is
        // typed.
        assertFalse(b.mButtonConfirm.isEnabled());
        b.mEditSms.setText(MineHandler.smsCodes(server).get("13900001111"));
        assertTrue(b.mButtonConfirm.isEnabled());
        b.mButtonConfirm.performClick();
        waitFor(AccountManager::isLogin);
        assertEquals("13900001111", AccountManager.getUserMobile());
        assertEquals(server.state.get("token"), AccountManager.getUserToken());
        assertEquals("com.module.main.HomeMainActivity", nextStarted(a[0]));
    }

    @Test
    public void phoneAndCodeAreChecked() {
        LoginActivity[] a = new LoginActivity[1];
        ActivitySignBinding b = open(a);
        b.mAgreeCheck.setChecked(true);
        b.sendCode.performClick();
        // With no number entered, the check toasts before any request is made.
        assertEquals("请输入手机号", toast());
        b.mEditMobile.setText("1390000");
        b.sendCode.performClick();
        assertEquals("手机号格式不正确", toast());
        // The short number must never reach the server: either the map is empty or it lacks that
        // key.
        assertTrue(MineHandler.smsCodes(server).isEmpty() || !MineHandler.smsCodes(server).containsKey("1390000"));
        b.mEditMobile.setText("13900002222");
        b.mAgreeCheck.setChecked(false);
        b.sendCode.performClick();
        assertEquals("请阅读用户协议和隐私政策并同意", toast());
        // With the agreement unchecked, no code is issued for an otherwise valid number.
        assertNull(MineHandler.smsCodes(server).get("13900002222"));
        // a wrong code is refused by the server
        b.mAgreeCheck.setChecked(true);
        b.sendCode.performClick();
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900002222"));
        String code = MineHandler.smsCodes(server).get("13900002222");
        // This picks a code certain to differ from the issued one: "1111" if the stub issued
        // "0000", otherwise "0000".
        b.mEditSms.setText(code.equals("0000") ? "1111" : "0000");
        b.mButtonConfirm.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(AccountManager.isLogin());
    }
    @Test
    public void deregisteredNumberIsRefusedAndMayApplyToRestore() {
        signIn("13900001113");
        // The cancellation endpoint is posted with the current token, deregistering this account
        // on the stub before signing out locally.
        call("mivatra-api/api/cancellation");
        AccountManager.loginOut();
        // signIn stored a fixed code for this number, so removing it makes the wait below see only
        // the code this send produces.
        MineHandler.smsCodes(server).remove("13900001113");
        LoginActivity[] a = new LoginActivity[1];
        ActivitySignBinding b = open(a);
        b.mAgreeCheck.setChecked(true);
        b.mEditMobile.setText("13900001113");
        b.sendCode.performClick();
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900001113"));
        b.mEditSms.setText(MineHandler.smsCodes(server).get("13900001113"));
        b.mButtonConfirm.performClick();
        // The dialog is looked up by its FLAG tag once the login response has arrived.
        waitFor(() -> a[0].getSupportFragmentManager().findFragmentByTag(PromptServiceConfirmDialog.FLAG) != null);
        android.view.View d = a[0].getSupportFragmentManager().findFragmentByTag(PromptServiceConfirmDialog.FLAG).getView();
        assertTrue(texts(d).contains("您授权的手机号已注销"));
        assertFalse(AccountManager.isLogin());
        // Confirming posts an application to restore the number, which the stub records under
        // offMobileApplies with the number as logOffMobile.
        d.findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        waitFor(() -> BaseHandler.posted(server, "offMobileApplies").stream()
                .anyMatch(j -> j.has("logOffMobile") && "13900001113".equals(j.get("logOffMobile").getAsString())));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void weChatSignInWithoutAPhoneAsksToBindOneThenShowsItsPicture() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature(new byte[] {1})}; // not WeChat's own: the SDK's requests go nowhere
        // Installing the package makes the package manager report the WeChat app as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity[] a = new LoginActivity[1];
        ActivitySignBinding b = open(a);
        b.mAgreeCheck.setChecked(true);
        tapWord(a[0].getWindow().getDecorView(), "微信登录"); // the word lies on the WeChat button
        // WeChat answers at the app's entry screen; the SDK's handleIntent hands its answer (a code) to onResp, as here
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        Intent[] next = new Intent[1];
        // The intent is read from the application's queue because the entry activity, not the
        // login screen, may be the one that starts the next screen.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BindPhoneActivity.class.getName(), next[0].getComponent().getClassName());
        // The bind screen receives the WeChat id from the stub's answer to the code, and nobody is
        // signed in yet.
        assertEquals("u-wx-1001", next[0].getStringExtra("weChatId"));
        assertFalse(AccountManager.isLogin());
        // the phone bound, 我的 → 设置 → 修改个人资料 shows WeChat's picture as the 头像, a 48dp circle
        BindPhoneActivity binder = start(BindPhoneActivity.class, next[0]);
        ActivityBindMobileBinding bind = binding(binder);
        bind.mEditMobile.setText("13900001414");
        // Binding repeats the SMS flow: send, read the stub's code, type it, confirm.
        bind.sendCode.performClick();
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900001414"));
        bind.mEditSms.setText(MineHandler.smsCodes(server).get("13900001414"));
        bind.mButtonConfirm.performClick();
        waitFor(AccountManager::isLogin);
        assertEquals("com.module.main.HomeMainActivity", nextStarted(binder));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        tapWord(mine.getView(), "设置");
        assertEquals(UserSettingsActivity.class.getName(), nextStarted(host));
        // Settings is started without the intent, which nextStarted only reported as a class name.
        UserSettingsActivity settings = start(UserSettingsActivity.class);
        clickText(settings.getWindow().getDecorView(), "修改个人资料");
        assertEquals(UserProfileActivity.class.getName(), nextStarted(settings));
        ImageView avatar = start(UserProfileActivity.class).findViewById(R.id.iv_avatar);
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable); // the picture, not the sizeless placeholder
        // At xxhdpi the density is 3, so 48dp is 144 pixels and the view must measure 144x144.
        int side = Math.round(48 * avatar.getResources().getDisplayMetrics().density);
        assertEquals(side + "x" + side, avatar.getWidth() + "x" + avatar.getHeight());
    }
}
