/*
 * Tests the phone-binding screen that a WeChat sign-in without a phone opens. The test asks the
 * stub server for an SMS code, enters the code the stub recorded, confirms, and waits until the
 * account is signed in with that number.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.module.base.account.AccountManager;
import com.module.mine.databinding.ActivityBindMobileBinding;
import com.module.mine.login.BindPhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.MineHandler;

/** A WeChat sign-in without a phone binds one by SMS code and is signed in. */
public class BindPhoneTest extends MineTestBase {

    @Test
    public void bindingAPhoneSignsIn() {
        // The screen is opened the way the WeChat sign-in would open it, with the WeChat id and
        // avatar as extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("weChatId", "wx-test-1").putExtra("avatarUrl", "img/head.png");
        BindPhoneActivity a = start(BindPhoneActivity.class, i);
        ActivityBindMobileBinding b = binding(a);
        b.mEditMobile.setText("13900001313");
        b.sendCode.performClick();
        waitFor(() -> MineHandler.smsCodes(server).containsKey("13900001313"));
        // The code is read from the stub server's record for this number, so it is the exact one
        // the server will accept.
        b.mEditSms.setText(MineHandler.smsCodes(server).get("13900001313"));
        b.mButtonConfirm.performClick();
        waitFor(AccountManager::isLogin);
        assertEquals("13900001313", AccountManager.getUserMobile());
    }
}
