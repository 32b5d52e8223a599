package com.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.base.share.ShareCommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** K3: the share sheet offers the platforms; WeChat is asked through its SDK, delete reaches the caller. */
public class ShareSheetTest extends AppTestBase {

    @Test
    public void shareSheetSendsTheChoice() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] deleted = {false};
        Bitmap thumb = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ShareCommonUtil share = new ShareCommonUtil(host);

        share.shareUrl(ShareCommonUtil.ShareDataType.ESSAY, "我的随笔", "描述", thumb, server.url() + "share/1", true, () -> deleted[0] = true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("微信好友"));
        sheet.findViewById(R.id.button_share_webchat_friend).performClick();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());

        share.shareUrl(ShareCommonUtil.ShareDataType.ESSAY, "我的随笔", "描述", thumb, server.url() + "share/1", true, () -> deleted[0] = true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        assertTrue(deleted[0]);
    }
}
