/*
 * Tests the service-agreement screens with the stub server and native graphics.
 * signedAgreementIsInForceForThatUserOnly loads the user's agreement, switches the pay type and
 * ticks consent. It signs on the pad, then checks the page shows it in force and that the stored
 * JPEG keeps the pad's shape and stroke. prescriptionSignedFromOrdersToPayIsStoredForThatUser
 * reaches the signing screen from an unpaid order, signs, and checks that the order then opens the
 * user's agreements. In both tests a second user signs in last and must see nothing in force, so
 * the signature is bound to its user.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.base.account.AccountManager;
import com.module.mine.consume.PayWaitConsumeNewActivity;
import com.module.mine.service.AgreementContentAdapter;
import com.module.mine.service.UserServiceAgreementActivity;
import com.module.mine.service.UserServiceAgreementConfirmActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import stub.server.BaseHandler;

/** The user's own service agreements are shown; signing one stores the signature and the page then shows it in force. */
public class AgreementTest extends MineTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature is stored as a real picture
    public void signedAgreementIsInForceForThatUserOnly() throws java.io.IOException {
        // Each test signs in with its own number, so a signature left by another test cannot show
        // as 已生效 here.
        signIn("13900001717");
        UserServiceAgreementActivity a = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(a).contains("¥3000.00"));
        // Only the first row of the picture list is read, and it is expected to hold the annex
        // image.
        android.widget.ImageView annex = ((RecyclerView) a.findViewById(R.id.prv_picture)).getChildAt(0).findViewById(R.id.photo_image);
        waitFor(() -> annex.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the annex picture from the server
        assertTrue(allRowsShown(a.findViewById(R.id.contentRecycler), 2)); // both sections of the contract
        assertTrue(readable(a, R.id.tv_qianyue_leimu, R.id.tv_qianyue_money)); // the goods name and amount, each under its label
        assertFalse(shown(a).contains("已生效"));
        a.findViewById(R.id.radio_2).performClick(); // the contract is rebuilt for the pay type chosen
        settle();
        AgreementContentAdapter contract = (AgreementContentAdapter) ((RecyclerView) a.findViewById(R.id.contentRecycler)).getAdapter();
        // Index 1 is the contract's second section. After radio_2 its first part must mark option
        // 2 as chosen.
        assertTrue(contract.getData().get(1).parts.get(0).value.contains("[已选择]</span></font>2.分次付款方式"));
        assertFalse("确认签署 works before 我已阅读并同意以上协议 is ticked", a.findViewById(R.id.mConfirmButton).isEnabled());
        tapWord(a.getWindow().getDecorView(), "我已阅读并同意以上协议");
        tapWord(a.getWindow().getDecorView(), "确认签署");
        View pen = signOnPad();
        waitFor(() -> shown(a).contains("已生效"));
        waitFor(() -> shown(a).contains("签约日期:"));
        ImageView signature = a.findViewById(R.id.iv_sign_name);
        waitFor(() -> signature.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the stored signature, loaded back
        assertFalse("a signed agreement shows no 我已阅读并同意以上协议 (ticked above)", a.findViewById(R.id.mCheckBoxAgreement).isShown());
        android.graphics.Bitmap shownSign = ((android.graphics.drawable.BitmapDrawable) signature.getDrawable()).getBitmap();
        assertTrue(signature.getHeight() + " " + shownSign.getWidth() + "x" + shownSign.getHeight(), signature.getHeight() > 100 && shownSign.getHeight() > 100);
        // The stored file's key is built from the signed-in patient id, so a lookup under another
        // user's id finds nothing.
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(BaseHandler.ossFiles(server).get("agreement_sign/patientId_" + AccountManager.getPatientId() + "_r1_sign_painter.jpg")));
        // scale maps pad pixels to stored pixels. For example, a 900 px wide pad stored 450 px
        // wide gives 0.5, and the stored height must then be the pad height times 0.5, within 2
        // px.
        double scale = (double) stored.getWidth() / pen.getWidth();
        assertEquals("the pad's own shape", pen.getHeight() * scale, stored.getHeight(), 2);
        // (70, 120) in pad coordinates lies on the stroke. signOnPad's first segment runs from
        // (40, 60) to (100, 180), and its midpoint is exactly that point. The low byte is the blue
        // channel, and below 128 counts as dark ink.
        assertTrue("the stroke drawn", (stored.getRGB((int) (70 * scale), (int) (120 * scale)) & 0xff) < 128);

        // Signing in as another user and reopening the page must show no agreement in force.
        signIn("13900001718");
        UserServiceAgreementActivity other = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(other).contains("¥3000.00"));
        assertFalse(shown(other).contains("已生效"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the agreement's words at their drawn heights
    public void prescriptionSignedFromOrdersToPayIsStoredForThatUser() {
        signIn("13900001719");
        PayWaitConsumeNewActivity orders = start(PayWaitConsumeNewActivity.class);
        // Page 0 of the pager holds the to-pay list, and the test waits for both of its rows to be
        // laid out.
        RecyclerView toPay = ((ViewGroup) orders.findViewById(R.id.mViewPager)).getChildAt(0).findViewById(R.id.mPublishRecycler);
        waitFor(() -> allRowsShown(toPay, 2));
        tapWord(toPay.getChildAt(0), "查看协议"); // o1's 深层清洁护理, a prescription still to sign
        // The tap only records the intent, so the signing screen is built from it.
        UserServiceAgreementConfirmActivity a = start(UserServiceAgreementConfirmActivity.class, Shadows.shadowOf(orders.getApplication()).getNextStartedActivity());
        waitFor(() -> shown(a).contains("【已选择】2.分次付款方式")); // that item's agreement's pay type
        assertTrue(shown(a), shown(a).contains("|签约类目：|深层清洁护理|签约金额：|280.00元 (未支付：¥280.00）|")); // the item's name and level, its price
        assertTrue(readable(a, R.id.tvQianyueLeimu, R.id.tvQianyueMoney));
        TextView sign = a.findViewById(R.id.mConfirmButton);
        assertTrue("确认签署: off until ticked, its word whole", !sign.isEnabled() && sign.getHeight() >= sign.getLineHeight());
        tapWord(a.getWindow().getDecorView(), "我已阅读并同意以上协议");
        tapWord(a.getWindow().getDecorView(), "确认签署");
        signOnPad();
        // The toast is polled because the submit finishes after the pad's 确定 tap returns.
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(shown(a), a.findViewById(R.id.imgName).isShown() && shown(a).contains("签约日期 : "));

        PayWaitConsumeNewActivity again = start(PayWaitConsumeNewActivity.class); // the order, now placed, lists its signed agreement
        RecyclerView placed = ((ViewGroup) again.findViewById(R.id.mViewPager)).getChildAt(0).findViewById(R.id.mPublishRecycler);
        waitFor(() -> allRowsShown(placed, 2));
        tapWord(placed.getChildAt(0), "查看协议");
        // Once the order is signed, the same 查看协议 link opens UserServiceAgreementActivity instead
        // of the signing screen.
        assertEquals(UserServiceAgreementActivity.class.getName(), nextStarted(again)); // the user's agreements, no more the screen to sign
        UserServiceAgreementActivity list = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(list).contains("已生效"));
        assertTrue(shown(list), shown(list).contains("深层清洁护理") && shown(list).contains("[已选择]2.分次付款方式"));
        assertTrue(shown(list), shown(list).contains("|签约金额：|¥300.00 (未支付: ¥280.00)|")); // signing is not paying: the order is still unpaid
        signIn("13900001720");
        UserServiceAgreementActivity other = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(other).contains("¥3000.00"));
        assertFalse(shown(other).contains("已生效"));
    }

    /** Each MergeTextView's label and value can be scrolled into sight and are drawn at a readable height. */
    private static boolean readable(android.app.Activity a, int... ids) {
        // Any id whose key or value fails a check makes the whole call false. It returns true only
        // when every line passes.
        for (int id : ids) {
            com.module.library.utils.MergeTextView line = a.findViewById(id);
            for (TextView t : new TextView[]{line.getTextViewKey(), line.getTextViewValue()}) {
                // A view fails if its text is empty, it cannot be scrolled into sight, or it is 20
                // px tall or less.
                if (t.length() == 0 || !reachable(t) || t.getHeight() <= 20) return false;
            }
        }
        return true;
    }

    /** A finger's zigzag stroke on the signing pad, then 确定; answers the pad's drawing view. */
    private static View signOnPad() {
        // This takes the latest dialog shown and expects it to be the signing pad opened by the
        // 确认签署 tap.
        Dialog pad = ShadowDialog.getLatestDialog();
        View padRoot = pad.getWindow().getDecorView(), pen = pad.findViewById(R.id.mPainterView);
        int[] at = new int[2];
        // Events go to the dialog's decor view, so the pen's offset in its window is added to
        // every point.
        pen.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // This sends 11 events 16 ms apart: DOWN at i = 0, MOVE for 1 to 9, UP at 10. x runs from
        // 40 to 640 in steps of 60, and y alternates 60 and 180 below the pen's top, which draws a
        // zigzag.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            padRoot.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, at[0] + 40 + i * 60, at[1] + (i % 2 == 0 ? 60 : 180), 0));
        }
        // The stroke is kept only once 确定 is tapped, which is why callers wait for the saved
        // result afterwards.
        tapWord(padRoot, "确定");
        return pen;
    }
}
