package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.belmevio.appointment.ui.activity.NewClientSelectCityActivity;
import com.module.mine.databinding.ActivitySigninBinding;
import com.module.mine.signin.CurrencyDetailsActivity;
import com.module.mine.signin.ExchangeCompleteActivity;
import com.module.mine.signin.ExchangeDetailsActivity;
import com.module.mine.signin.ExchangeOnlineActivity;
import com.module.mine.signin.ExchangeRecordsActivity;
import com.module.mine.signin.ExchangeStoreActivity;
import com.module.mine.signin.SignInActivity;
import com.module.ui.dialog.AppointmentDialog;
import com.module.ui.dialog.SignInDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.MineHandler;

/** Opening the sign-in screen signs in for the day; the coins it adds show in the total and in the user's own dated records; exchanging goods online or at a store of a picked city. */
public class CoinsTest extends MineTestBase {

    @Test
    public void signInAddsCoins() {
        signIn("13900008881");
        int before = MineHandler.coins(server);
        SignInActivity a = start(SignInActivity.class);
        waitFor(() -> MineHandler.coins(server) == before + 5);
        // the total may have been read before the sign-in landed: the success dialog's button reloads it
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // the button shows its word
        ActivitySigninBinding b = binding(a);
        waitFor(() -> String.valueOf(before + 5).contentEquals(b.tvPoxCoinNum.getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void exchangeListIsReachedByScrollingDownAndTheExchangeGoesOn() {
        signIn("13900008884");
        SignInActivity a = start(SignInActivity.class);
        ActivitySigninBinding b = binding(a);
        waitFor(() -> b.mSignRecyclerView.getChildCount() > 0 && b.rvEarnmoney.getChildCount() > 0); // the lists above it are filled and laid out
        View exchange = findText(b.rvConvert, "立即兑换");
        assertTrue("no exchange row laid out", exchange != null && exchange.getHeight() > 0);
        exchange.requestRectangleOnScreen(new Rect(0, 0, exchange.getWidth(), exchange.getHeight()), true); // the page scrolls to it
        settle();
        Rect onScreen = new Rect();
        assertTrue(exchange.getGlobalVisibleRect(onScreen));
        assertEquals(exchange.getHeight(), onScreen.height());
        clickText(b.rvConvert, "立即兑换");
        android.content.Intent i;
        do {
            i = org.robolectric.Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
        } while (!ExchangeDetailsActivity.class.getName().equals(i.getComponent().getClassName()));
        ExchangeDetailsActivity d = start(ExchangeDetailsActivity.class, i);
        waitFor(() -> shown(d).contains("活能补水水光精华"));
        assertTrue(shown(d), shown(d).contains("200"));
        clickText(d.getWindow().getDecorView(), "在线兑换");
        assertEquals(ExchangeOnlineActivity.class.getName(), nextStarted(d));
        // at a store: the seed has none in the default 北京市, so the user picks a city (the main screen stored a fix)
        clickText(d.getWindow().getDecorView(), "门店兑换");
        org.robolectric.Shadows.shadowOf(a.getApplication()).grantPermissions(com.module.library.utils.PermissionUtils.PERMISSION_LOCATION);
        com.baidu.location.LocationClient.setFixedLocation(new com.baidu.location.BDLocation(112.55, 37.86, "太原市")); // the user is in 太原市
        ExchangeStoreActivity store = start(ExchangeStoreActivity.class, org.robolectric.Shadows.shadowOf(a.getApplication()).getNextStartedActivity());
        com.module.base.storage.GpsPreference.getInstance().setGPS("112.55-37.86-太原市");
        clickText(store.getWindow().getDecorView(), "北京市");
        i = org.robolectric.Shadows.shadowOf(store).getNextStartedActivityForResult().intent;
        NewClientSelectCityActivity city = start(NewClientSelectCityActivity.class, i);
        waitFor(() -> findText(city.findViewById(com.business.appointment.R.id.mCityRecycler), "太原市") != null);
        clickText(city.findViewById(com.business.appointment.R.id.mCityRecycler), "太原市");
        org.robolectric.Shadows.shadowOf(store).receiveResult(i, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(city).getResultIntent());
        View list = store.findViewById(R.id.rvExchange);
        waitFor(() -> shown(list).contains("太原长风店") && shown(list).contains("太原柳巷店"));
        for (String name : new String[] {"太原长风店", "太原柳巷店"}) {
            View row = (View) findText(list, name).getParent().getParent();
            for (int id : new int[] {R.id.tv_tel, R.id.btn_operation}) assertTrue(name, reachable(row.findViewById(id)) && ((android.widget.TextView) row.findViewById(id)).length() > 0); // tapped: sized, worded
        }
        com.baidu.location.LocationClient.setFixedLocation(null);
        assertFalse(shown(list), shown(list).matches("(?s).*据您\\d{3,}(\\.\\d+)?km.*")); // measured from the user, not from 0,0
        clickText(list, "预约领取");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppointmentDialog);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预约成功"));
    }

    /** The goods page shows each of the goods' description pictures once (the seed's goods has one). */
    @Test
    public void goodsDetailShowsEachDescriptionPictureOnce() {
        ExchangeDetailsActivity d = start(ExchangeDetailsActivity.class, new android.content.Intent().putExtra("goods_id", "1"));
        waitFor(() -> shown(d).contains("活能补水水光精华"));
        assertEquals(1, ((android.view.ViewGroup) d.findViewById(R.id.mGoodsDetailContainer)).getChildCount());
    }

    /** A user who allows location only when the store screen asks: the stores of a picked city are measured from where the user is. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void storesAreMeasuredFromTheUserOnceLocationIsAllowedWhenAsked() {
        signIn("13900008887");
        com.baidu.location.LocationClient.setFixedLocation(new com.baidu.location.BDLocation(112.55, 37.86, "太原市"));
        ExchangeStoreActivity store = start(ExchangeStoreActivity.class);
        String[] location = com.module.library.utils.PermissionUtils.PERMISSION_LOCATION;
        org.robolectric.Shadows.shadowOf(store.getApplication()).grantPermissions(location);
        store.onRequestPermissionsResult(1022, location, new int[location.length]); // all PERMISSION_GRANTED
        settle();
        com.baidu.location.LocationClient.setFixedLocation(null);
        clickText(store.getWindow().getDecorView(), "北京市");
        org.robolectric.Shadows.shadowOf(store).receiveResult(org.robolectric.Shadows.shadowOf(store).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("city", "太原市"));
        View list = store.findViewById(R.id.rvExchange);
        waitFor(() -> shown(list).contains("太原长风店"));
        assertFalse(shown(list), shown(list).matches("(?s).*据您\\d{3,}(\\.\\d+)?km.*")); // measured from the user, not from 0,0
    }

    /** After a failed store load, the stores of a city picked next are shown. */
    @Test
    public void storesShowAfterAFailedLoad() {
        signIn("13900008888");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.module.library.utils.PermissionUtils.PERMISSION_LOCATION);
        com.baidu.location.LocationClient.setFixedLocation(new com.baidu.location.BDLocation(112.55, 37.86, "太原市"));
        server.action("city_store", req -> stub.server.Api.fail(500, "服务繁忙"));
        ExchangeStoreActivity store;
        try {
            store = start(ExchangeStoreActivity.class);
            waitFor(() -> store.findViewById(com.module.library.R.id.status_empty_img) != null);
        } finally {
            com.baidu.location.LocationClient.setFixedLocation(null);
            stub.server.AppointmentHandler.register(server); // the server answers again
        }
        clickText(store.getWindow().getDecorView(), "北京市");
        org.robolectric.Shadows.shadowOf(store).receiveResult(org.robolectric.Shadows.shadowOf(store).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("city", "太原市"));
        waitFor(() -> shown(store).contains("太原长风店"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void exchangeCompleteShowsBothItsButtons() {
        ExchangeCompleteActivity done = start(ExchangeCompleteActivity.class);
        for (int id : new int[] {R.id.btnCancel, R.id.btn_remind_deliver_goods}) assertTrue(reachable(done.findViewById(id))); // side by side, each with its share
        clickText(done.getWindow().getDecorView(), "提醒发货");
        assertEquals("已帮您提示发货！", toast());
    }

    /** Both records of a new user are laid out on screen, and a finger dragging up at the list's end adds none again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void coinRecordsAllShowAndTheEndAddsNoneAgain() {
        signIn("13900008885");
        SignInActivity s = start(SignInActivity.class);
        waitFor(() -> MineHandler.coinRecords(server).size() == 2);
        clickText(s.getWindow().getDecorView(), "痘币明细");
        CurrencyDetailsActivity d = start(CurrencyDetailsActivity.class, org.robolectric.Shadows.shadowOf(s.getApplication()).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = d.findViewById(R.id.rv_record);
        waitFor(() -> shown(list).contains("+5"));
        Rect r = new Rect();
        for (String coin : new String[] {"+5", "+30"}) {
            View row = findText(list, coin) == null ? list : (View) findText(list, coin).getParent();
            assertTrue(coin + " not wholly on screen", row != list && row.getGlobalVisibleRect(r) && r.height() == row.getHeight());
        }
        View decor = d.getWindow().getDecorView();
        int x = decor.getWidth() / 2, y = decor.getHeight() - 40; // the list fills the screen: a finger low on it drags up its end
        long down = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16, android.view.MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
        waitFor(() -> shown(d).contains("没有更多数据了"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** 导航到店 on the 待领取 record: with no map installed it tells so and opens the map's store page, and the app goes on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void navigateToStoreOpensTheMapsStorePage() {
        signIn("13900008886");
        SignInActivity s = start(SignInActivity.class);
        clickText(s.getWindow().getDecorView(), "兑换记录");
        ExchangeRecordsActivity records = start(ExchangeRecordsActivity.class, org.robolectric.Shadows.shadowOf(s.getApplication()).getNextStartedActivity());
        View row = (View) findText(records.findViewById(R.id.rv_record), "待领取").getParent();
        finger(findText(row, "导航到店"));
        assertEquals("您尚未安装高德地图", toast());
        assertEquals("market://details?id=com.autonavi.minimap", org.robolectric.Shadows.shadowOf(records).getNextStartedActivity().getDataString());
    }

    @Test
    public void coinRecordsAreTheUsersOwnAndDated() {
        signIn("13900008882");
        start(SignInActivity.class);
        waitFor(() -> MineHandler.coinRecords(server).size() == 2);
        CurrencyDetailsActivity mine = start(CurrencyDetailsActivity.class);
        waitFor(() -> shown(mine).contains("+5"));
        assertTrue(shown(mine), shown(mine).contains(java.time.LocalDate.now() + " "));
        signIn("13900008883");
        CurrencyDetailsActivity other = start(CurrencyDetailsActivity.class);
        waitFor(() -> shown(other).contains("+30"));
        assertFalse(shown(other).contains("+5"));
    }
}
