/*
 * Exercises ShareCommonUtil's share sheet inside a bare AppCompatActivity, reading each sheet as
 * Robolectric's latest dialog. The first test taps the chat button with no WeChat installed and
 * expects a toast. It then opens a second sheet and checks that its delete button runs the
 * callback passed to shareUrl. The second test installs a fake WeChat package signed with the
 * signature constant the SDK compares against, read by reflection. It then taps both WeChat
 * buttons and checks that each tap starts an activity in that package with the matching scene
 * extra.
 */
package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.share.ShareCommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share sheet offers the platforms; WeChat is asked through its SDK, delete reaches the caller. */
public class ShareSheetTest extends AppTestBase {

    @Test
    public void shareSheetSendsTheChoice() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array, so the lambda can set a flag that the test reads afterwards.
        boolean[] deleted = {false};
        Bitmap thumb = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ShareCommonUtil share = new ShareCommonUtil(host);

        share.shareUrl(ShareCommonUtil.ShareDataType.ESSAY, "我的随笔", "描述", thumb, server.url() + "share/1", true, () -> deleted[0] = true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("微信好友"));
        sheet.findViewById(R.id.button_share_webchat_friend).performClick();
        // With nothing installed, the tap ends in this toast rather than in a started activity.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        // A fresh sheet is requested for the delete path instead of reusing the one already
        // tapped.
        share.shareUrl(ShareCommonUtil.ShareDataType.ESSAY, "我的随笔", "描述", thumb, server.url() + "share/1", true, () -> deleted[0] = true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        assertTrue(deleted[0]);
    }

    @Test
    public void bothWeChatSharesReachWeChat() throws Exception {
        // WeChat installed, signed with the certificate its SDK checks for
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The field is private, so access is opened before its static value is read with a null
        // receiver.
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature is built from the field's own string, so the SDK's certificate check on
        // the installed package sees a match.
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareCommonUtil share = new ShareCommonUtil(host);
        int[] buttons = {R.id.button_share_webchat_friend, R.id.button_share_webchat_circle};
        // The loop index is also the scene value each button is expected to send, so the order of
        // the buttons array matters.
        for (int scene = 0; scene < buttons.length; scene++) {
            // A fresh 400x400 bitmap on each pass, larger than the first test's 10x10 one; the
            // started-activity assertion shows the request still passed the SDK's argument check.
            Bitmap thumb = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            share.shareUrl(ShareCommonUtil.ShareDataType.ESSAY, "我的随笔", "描述", thumb, server.url() + "share/1", false, null);
            ShadowDialog.getLatestDialog().findViewById(buttons[scene]).performClick();
            // the SDK hands only a request whose checkArgs passes (thumbnail within its limit) to WeChat
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("nothing handed to WeChat", sent);
            // getNextStartedActivity consumes the intent, so each pass reads only the one its own
            // tap started.
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)); // 0 chat, 1 moments
        }
    }
}
