package com.bratatro.wukong.legacya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.view.WebViewActivity;
import com.bratatro.wukong.ui.ordermanager.view.FirstOrderActivity;
import com.bratatro.wukong.ui.ordermanager.view.NormalOrderActivity;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stub.server.LegacyScreensAHandler;

/** L2 login, L3 home and the home's booking branch. */
public class LegacyHomeTest extends LegacyATestBase {

    @Test
    public void phoneLoginFromTheLoginScreenSignsInAndOpensTheHome() {
        Utils.logoutData();
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_login).performClick();
        Intent home = next(login, MainActivity.class);
        assertEquals(LoginActivity.PHONE_TYPE, home.getStringExtra("type"));

        MainActivity main = start(MainActivity.class, home);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000009");
        dialog.findViewById(R.id.tv_getCode).performClick();
        waitFor(() -> LegacyScreensAHandler.codes(server).containsKey("13900000009"));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(LegacyScreensAHandler.codes(server).get("13900000009"));
        dialog.findViewById(R.id.tv_login).performClick();
        waitFor(Utils::isLogin);
        assertEquals("13900000009", Utils.getMobile());
        assertTrue(LegacyScreensAHandler.users(server).containsKey("13900000009"));
        waitFor(() -> "立即预约".equals(((TextView) main.findViewById(R.id.tv_order_manager)).getText().toString()));
    }

    @Test
    public void homeShowsBarrageUnreadCountAndBookingState() {
        // frames run as the test's clock moves: the barrage rolls a row every 3 s
        ShadowChoreographer.setPaused(true);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        waitFor(() -> texts(root(main)).contains("张*预约了祛痘护理"));
        assertTrue(texts(root(main)).contains("3"));
        assertEquals("立即预约", ((TextView) main.findViewById(R.id.tv_order_manager)).getText().toString());
    }

    @Test
    public void homeShowsTheCampaignsAndOneOpensItsPage() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        waitFor(() -> findText(root(main), "春季祛痘节") != null);
        assertTrue(texts(root(main)).contains("闭口"));
        clickText(root(main), "春季祛痘节");
        Intent page = next(main, WebViewActivity.class);
        assertEquals("https://h5.host.example/event/1", page.getStringExtra("path"));
        assertEquals(1, page.getIntExtra("id", 0));
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("春季祛痘节", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bookingButtonSendsNewCustomersToPickAShopAndOldOnesStraightToTheSlots() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        main.findViewById(R.id.iv_bg).performClick();
        assertEquals(false, next(main, NormalOrderActivity.class).getBooleanExtra("isChangeAppoint", true));
        settle();

        SPUtils.getInstance("dbs_sp").put("userType", 1);
        main.findViewById(R.id.iv_bg).performClick();
        next(main, FirstOrderActivity.class);
    }
}
