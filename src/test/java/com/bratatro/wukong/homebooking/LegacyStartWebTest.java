/*
 * Robolectric tests for the splash and privacy consent, the campaign web page with its payment
 * flow, the member page, the barrage screens, the user agreement and the share sheet. The payment
 * plugin's test answer is static and shared across tests, so the method run after each test resets
 * it. Campaign tests open the same WebViewActivity intent through one helper, and taps on the pay
 * screen go through a helper that idles the main looper after each click.
 */
package com.bratatro.wukong.homebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.share.ShareDialog;
import com.bratatro.wukong.ui.main.version.PrivacyDialog;
import com.bratatro.wukong.ui.main.view.DanMu2Activity;
import com.bratatro.wukong.ui.main.view.DanMuActivity;
import com.bratatro.wukong.ui.main.view.DanMuHelper;
import com.bratatro.wukong.ui.main.view.EventActivity;
import com.bratatro.wukong.ui.main.view.FlashActivity;
import com.bratatro.wukong.ui.main.view.LoadingActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.view.UserProtocolActivity;
import com.bratatro.wukong.ui.main.view.WebViewActivity;
import com.bratatro.wukong.ui.usercenter.view.ConsumptionDetailActivity;
import com.bratatro.wukong.ui.usercenter.view.VipCenterActivity;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;
import com.chinaums.pppay.unify.UnifyPayPlugin;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.LegacyHomeBookingHandler;

/** Splash and privacy, campaign page and pay, member page, barrage and agreement, share sheet. */
public class LegacyStartWebTest extends HomeBookingTestBase {

    @After
    public void unpaid() {
        // A success answer set by one test would otherwise make payments succeed in the tests
        // after it.
        UnifyPayPlugin.setTestResult(null, null);
    }

    @Test
    public void firstLaunchAsksForPrivacyConsentThenShowsTheGuide() {
        // With isLogin false, the splash must show the privacy dialog and, once it is confirmed,
        // record consent and move to the guide.
        SPUtils.getInstance("dbs_sp").put("isLogin", false);
        FlashActivity flash = start(FlashActivity.class, null);
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("用户协议和隐私政策"));

        privacy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Utils.isFlashConfirm());
        next(flash, LoadingActivity.class);
        assertTrue(flash.isFinishing());
    }

    @Test
    public void laterLaunchSignedInOpensTheHomeAfterTwoSeconds() {
        // Consent recorded up front keeps the dialog from showing; after two seconds the home
        // opens with an empty type.
        Utils.flashConfirm();
        FlashActivity flash = start(FlashActivity.class, null);
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", next(flash, MainActivity.class).getStringExtra("type"));
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebViewActivity campaign() {
        // The campaign is opened with id 1 and an empty link; the tests below assert the loaded
        // URL, the bridge and the share text from these values.
        return start(WebViewActivity.class, intent(WebViewActivity.class).putExtra("type", WebViewActivity.CAMPAIGN)
                .putExtra("title", "春季祛痘节").putExtra("path", "https://h5.host.example/event/1").putExtra("link", "").putExtra("id", 1));
    }

    @Test
    public void campaignPageSignsUpAndPaysOnlyWhenThePaymentGoesThrough() {
        WebViewActivity web = campaign();
        WebView page = web.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The loaded URL must carry the signed-in user and the activity id as query parameters and
        // end with the old-user flag of 2.
        assertTrue(url, url.startsWith("https://h5.host.example/event/1?userId=" + OLD_USER + "&activityId=1&"));
        assertTrue(url, url.endsWith("&oldUser=2"));
        // The activity itself is the page's JavaScript bridge under the name mivatra; the test
        // then calls order directly, as the page would.
        assertEquals(web, shadowOf(page).getJavascriptInterface("mivatra"));

        web.order("401");
        Intent payIntent = next(web, EventActivity.class);
        assertEquals(401, payIntent.getIntExtra("id", 0));
        EventActivity pay = start(EventActivity.class, payIntent);
        List<Map<String, Object>> payments = LegacyHomeBookingHandler.payments(server);
        // The size is noted first, so this test's two payments are the entries at before and
        // before + 1.
        int before = payments.size();

        // the pay stand-in answers unpaid: the screen stays
        tap(pay.findViewById(R.id.ll_wechat));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> "微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The payment record holds the order id and channel even though the plugin answered
        // unpaid.
        assertEquals("401", payments.get(before).get("orderId"));
        assertEquals("wxpay", payments.get(before).get("channel"));
        assertFalse(pay.isFinishing());

        // With the plugin answering success, paying through the other channel must finish the
        // screen and open the consumption detail.
        UnifyPayPlugin.setTestResult(UnifyPayPlugin.CODE_SUCCESS, "");
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(pay::isFinishing);
        assertEquals("alipay", payments.get(before + 1).get("channel"));
        next(pay, ConsumptionDetailActivity.class);
        // the plugin is shared: a later payment's answer (the shop's) no longer reaches this page
        UnifyPayPlugin.getInstance(null).sendPayRequest(new com.chinaums.pppay.unify.UnifyPayRequest());
        // No launch may follow the later request, because the finished page no longer receives the
        // plugin's answers.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void campaignPageOpensLinksToOtherSitesOutsideTheApp() {
        WebViewActivity web = campaign();
        WebView page = web.findViewById(R.id.webView);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // a link on the campaign's own site opens in the page, with the bridge
        assertFalse(client.shouldOverrideUrlLoading(page, "https://h5.host.example/event/1/rules"));
        // Staying on the campaign's own site must not hand the link to any other activity.
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        // a link to another site goes to the browser
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.example.com/news"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://www.example.com/news", out.getDataString());
    }

    @Test
    public void shareSheetHandsTheCampaignLinkToWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under that name makes that one share target's app look installed;
        // the other target's app is not registered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        WebViewActivity web = campaign();
        assertTrue(web.findViewById(R.id.rl_right).isShown());
        web.findViewById(R.id.rl_right).performClick();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.iv_qq).performClick();
        // Tapping a target whose app is missing shows the not-installed toast and closes the
        // sheet, so it is reopened below.
        assertEquals("您未安装手机QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        web.findViewById(R.id.rl_right).performClick();
        sheet.findViewById(R.id.iv_wechat).performClick();
        Intent sent = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("春季祛痘节", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must end with the campaign path followed by share=1.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://h5.host.example/event/1?share=1"));
    }

    @Test
    public void memberPageOffersChatOnceLoaded() {
        VipCenterActivity vip = start(VipCenterActivity.class, null);
        WebView page = vip.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The shadow WebView loads nothing, so onPageFinished is called by hand with the loaded
        // URL; the chat button must be visible afterwards.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        View chat = vip.findViewById(R.id.btn);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        // The chat it opens must use the queue name ChatUtils holds.
        assertEquals(ChatUtils.queueName, next(vip, NormalChatActivity.class).getStringExtra("queueName"));
    }

    @Test
    public void barrageScreensFromTheHomeShowItsEntries() {
        // frames run as the test's clock moves, not at once (the barrage animates without end)
        ShadowChoreographer.setPaused(true);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        waitFor(() -> texts(root(main)).contains("张*预约祛痘护理"));
        tap(main.findViewById(R.id.itemLayout));
        // the entries the home loaded show at once, before the screen's own request, and slide as the clock moves
        org.robolectric.android.controller.ActivityController<DanMuActivity> screen =
                org.robolectric.Robolectric.buildActivity(DanMuActivity.class, next(main, DanMuActivity.class)).setup();
        DanMuActivity danmu = screen.get();
        // Only 100 ms of clock time pass before the entries must already be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(root(danmu)).containsAll(List.of("张*", "祛痘护理预约")));
        // the back bar on top, the barrage below it
        View bar = danmu.findViewById(R.id.headBar);
        assertTrue(bar.getHeight() > 0 && danmu.findViewById(R.id.danmuContainerView).getTop() >= bar.getBottom());
        View entry = ((android.view.ViewGroup) danmu.findViewById(R.id.danmuContainerView)).getChildAt(0);
        float x = entry.getTranslationX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A smaller translationX after another 100 ms means the first entry is moving left.
        assertTrue(entry.getTranslationX() < x);
        // The screen is taken through pause, stop and destroy, ending its lifecycle before the
        // list screen is built.
        screen.pause().stop().destroy();

        DanMu2Activity list = org.robolectric.Robolectric.buildActivity(DanMu2Activity.class).setup().get();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list starts with one row; each poll advances the clock 300 ms until at least four
        // rows have rolled in.
        assertEquals(1, rows.getAdapter().getItemCount());
        // a row rolls in every 1.5 s, growing in from the left
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return rows.getAdapter().getItemCount() >= 4;
        });
        assertTrue(rows.getChildCount() >= 2 && texts(root(list)).containsAll(List.of("海淀店", "完成", "深层清洁")));
    }

    @Test
    public void barrageListOpenedWithNoEntriesWaitingFetchesAndShowsThem() {
        // Clearing the shared static entries leaves the list screen nothing preloaded, so it must
        // fetch its own.
        DanMuHelper.danmuData.clear();
        DanMu2Activity list = org.robolectric.Robolectric.buildActivity(DanMu2Activity.class).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return texts(root(list)).containsAll(List.of("海淀店", "深层清洁"));
        });
    }

    @Test
    public void userAgreementShowsTheProtocol() {
        UserProtocolActivity protocol = start(UserProtocolActivity.class, null);
        // The full text is passed as the message so that a failure shows what the screen held.
        assertTrue(texts(root(protocol)).toString(), texts(root(protocol)).toString().contains("使用本应用即表示您同意本协议。"));
    }
}
