/*
 * Robolectric tests that drive the older screens around chat, expert complaints, skin photos and
 * tests, skin reports and the location service. They start activities or a service, act through
 * clicks, text entry or direct callback calls, and then check on-screen text, launched intents and
 * what the stub server recorded. Server records are read through the static accessors of
 * LegacyHomeBookingHandler on the shared server field, so several tests note a list's size before
 * acting and read the entry at that index afterwards. Tests that depend on login, user type or
 * position write the dbs_sp preferences or the GPS string in Utils before starting the screen that
 * reads them.
 */
package com.bratatro.wukong.homebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.bratatro.wukong.R;
import com.bratatro.wukong.baidu.FaceLivenessExpActivity;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.chat.OrderActivity;
import com.bratatro.wukong.ui.main.view.GetLocationService;
import com.bratatro.wukong.ui.main.view.LoadingActivity;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.ui.main.view.MessageListActivity;
import com.bratatro.wukong.ui.skindetect.view.ComplaintActivity;
import com.bratatro.wukong.ui.skindetect.view.ExpertInfoActivity;
import com.bratatro.wukong.ui.skindetect.view.SkinDetectActivity;
import com.bratatro.wukong.ui.skindetect.view.SkinDetectMainActivity;
import com.bratatro.wukong.ui.skindetect.view.SkinDetectWaitActivity;
import com.bratatro.wukong.ui.usercenter.view.SkinTestDetailActivity;
import com.bratatro.wukong.ui.usercenter.view.SettingActivity;
import com.bratatro.wukong.ui.usercenter.view.SkinTestHistoryActivity;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.LegacyHomeBookingHandler;

/** Guide pages, chats, expert and complaint, skin test, reports, location service. */
public class LegacyChatSkinTest extends HomeBookingTestBase {

    @Test
    public void guideLastPageOpensLogin() {
        LoadingActivity loading = start(LoadingActivity.class, null);
        ((ViewPager) loading.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Idling the main looper lets the pager's move to index 3, the fourth page, settle before
        // the image on it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        loading.findViewById(R.id.image).performClick();
        next(loading, LoginActivity.class);
        // Besides opening login, the tap must leave the loading-page flag that Utils reports set.
        assertTrue(Utils.getLoadingPage());
    }

    @Test
    public void complaintChatOpensOnTheComplaintQueue() {
        // Both the queue name and the service IM number point at the complaint queue; the
        // complaint title and the fragment tagged chatFragment show the chat screen took that
        // route.
        NormalChatActivity chat = start(NormalChatActivity.class, intent(NormalChatActivity.class)
                .putExtra("queueName", "mivatra_complaint").putExtra("extra_service_im_number", "mivatra_complaint"));
        assertTrue(texts(root(chat)).contains("投诉"));
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("chatFragment"));
    }

    @Test
    public void eachSignedInUserSeesOnlyTheirOwnChat() {
        // userType 1 is in place for the first user's chat, and it is written again after the
        // second sign-in below.
        SPUtils.getInstance("dbs_sp").put("userType", 1);
        ask(openOnlineChat(), "第一位的问题");
        // 设置 -> 退出登录
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.rl_loginOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(settings::isFinishing);

        // The second user is written straight into the preferences rather than through the login
        // dialog, giving the list and chat a different userId and mobile.
        SPUtils sp = SPUtils.getInstance("dbs_sp");
        sp.put("isLogin", true);
        sp.put("userId", "1002");
        sp.put("mobile", "13800000002");
        sp.put("userType", 1);
        MessageListActivity list = start(MessageListActivity.class, null);
        assertTrue(texts(root(list)).contains("在线咨询"));
        // The first user's question must be absent from the list preview and, below, from the chat
        // history.
        assertFalse(texts(root(list)).contains("第一位的问题"));
        clickText(root(list), "在线咨询");
        NormalChatActivity chat = start(NormalChatActivity.class, next(list, NormalChatActivity.class));
        assertFalse(texts(root(chat)).contains("第一位的问题"));
        ask(chat, "第二位的问题");
        // The conversation stored under douboshivip must have the second user's mobile as sender,
        // so the message went out under the account signed in at that moment.
        EMMessage last = EMClient.getInstance().chatManager().getAllConversations().get("douboshivip").getLastMessage();
        assertEquals("13800000002", last.getFrom());
        // A shop chat opened on the same IM number shows that conversation, holding the second
        // question and not the first.
        OrderActivity shop = start(OrderActivity.class, intent(OrderActivity.class).putExtra("id", 2).putExtra("extra_service_im_number", "douboshivip"));
        assertTrue(texts(root(shop)).contains("第二位的问题"));
        assertFalse(texts(root(shop)).contains("第一位的问题"));
    }

    /** 消息 -> 在线咨询. */
    private static NormalChatActivity openOnlineChat() {
        // Robolectric records a started activity without running it, so the intent the tapped
        // entry launched is used to start the chat screen here.
        MessageListActivity list = start(MessageListActivity.class, null);
        clickText(root(list), "在线咨询");
        return start(NormalChatActivity.class, next(list, NormalChatActivity.class));
    }

    /**
     * Takes the first focusable EditText in the chat's view tree as the input box, types the text,
     * taps the send label and asserts the text is then on screen; the Optional get fails the test
     * when no input box exists.
     */
    private static void ask(NormalChatActivity chat, String text) {
        ((EditText) root(chat).getFocusables(View.FOCUS_FORWARD).stream().filter(v -> v instanceof EditText).findFirst().get()).setText(text);
        clickText(root(chat), "发送");
        assertTrue(texts(root(chat)).contains(text));
    }

    @Test
    public void shopChatShowsTheShopAndNavigatesToIt() {
        OrderActivity chat = start(OrderActivity.class, intent(OrderActivity.class).putExtra("id", 2).putExtra("extra_service_im_number", "shop2"));
        // The shop's name appears only after the data for shop id 2 has loaded, so the test polls
        // for it.
        waitFor(() -> texts(root(chat)).toString().contains("悟空祛痘(海淀店)"));
        // no map app here: the web map from the stored position to the shop's
        Utils.putGPS("116.40-39.90-北京市");
        chat.findViewById(R.id.btn_go).performClick();
        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The stored GPS string puts longitude first (116.40-39.90), while the link's destination
        // is the shop's point in latitude,longitude order (39.98,116.31).
        assertTrue(map.getDataString(), map.getData().toString().contains("destination=latlng:39.98,116.31"));
    }

    @Test
    public void skinPhotoIsTakenByTheCameraIntoAFileItMayWrite() {
        SkinDetectActivity detect = start(SkinDetectActivity.class, null);
        detect.findViewById(R.id.btn_select).performClick();
        // The camera is launched for a result; its EXTRA_OUTPUT must be a content URI under the
        // app's file provider authority, not a file path.
        Intent camera = shadowOf(detect).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        assertEquals("com.bratatro.dbs.fileprovider", out.getAuthority());
    }

    @Test
    public void expertPageAndComplaintAboutTheExpert() {
        ExpertInfoActivity expert = start(ExpertInfoActivity.class, intent(ExpertInfoActivity.class).putExtra("nickName", "张医生"));
        // Waiting for the profile text means the expert's data has loaded before the complaint
        // button is checked and tapped.
        waitFor(() -> texts(root(expert)).contains("皮肤科主治医师,从事祛痘十年。"));
        assertTrue(expert.findViewById(R.id.rl_right).isShown());
        expert.findViewById(R.id.rl_right).performClick();

        ComplaintActivity complaint = start(ComplaintActivity.class, next(expert, ComplaintActivity.class));
        ((EditText) complaint.findViewById(R.id.et_content)).setText("迟到半小时");
        complaint.findViewById(R.id.btn_commit).performClick();
        waitFor(complaint::isFinishing);
        // The newest complaint the server stored is checked; its eId of 7 does not come from the
        // intent, which carries only a nickname.
        Map<String, Object> last = LegacyHomeBookingHandler.complaints(server).get(LegacyHomeBookingHandler.complaints(server).size() - 1);
        assertEquals("迟到半小时", last.get("content"));
        assertEquals("7", last.get("eId"));
    }

    @Test
    public void skinTestStartsLivenessAndUploadsThePhotoItTook() {
        SkinDetectMainActivity main = start(SkinDetectMainActivity.class, null);
        main.findViewById(R.id.btn_myself).performClick();
        Intent liveness = next(main, FaceLivenessExpActivity.class);

        // the placeholder licence refuses: the test begins behind it with a plain photo
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, liveness).create().get();
        // A blank 300x300 bitmap is compressed to PNG and Base64 encoded without line breaks, then
        // passed in the image map under the key bestImage0.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        // Calling the completion callback with OK runs the success path directly, which must open
        // the wait screen with status success.
        face.onLivenessCompletion(FaceStatusEnum.OK, "", images);
        Intent wait = next(face, SkinDetectWaitActivity.class);
        assertEquals("success", wait.getStringExtra("status"));

        // The size is noted first so the upload this test causes is the entry at index before.
        int before = LegacyHomeBookingHandler.skinTests(server).size();
        SkinDetectWaitActivity waiting = start(SkinDetectWaitActivity.class, wait);
        // Ten seconds of looper time let the wait screen's delayed steps run before the server is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> LegacyHomeBookingHandler.skinTests(server).size() > before);
        assertEquals(OLD_USER, LegacyHomeBookingHandler.skinTests(server).get(before).get("userId"));
        waitFor(waiting::isFinishing);
    }

    @Test
    public void reportsListOpensTheReport() {
        String userId = signInAsNewOldCustomer();
        Map<String, Object> t = new ConcurrentHashMap<>();
        // The id is 900 plus the current count, e.g. 903 when three reports are stored, so it
        // moves on as more reports are added.
        t.put("id", 900 + LegacyHomeBookingHandler.skinTests(server).size());
        t.put("userId", userId);
        t.put("createTime", "2026-12-01 10:00");
        // The week value 2 and the create time come back together as the report's header line
        // checked below.
        t.put("week", 2);
        t.put("score", 87);
        LegacyHomeBookingHandler.skinTests(server).add(t);

        SkinTestHistoryActivity history = start(SkinTestHistoryActivity.class, null);
        // The score 87 is the row's visible text, so it serves both as the wait condition and as
        // the tap target.
        waitFor(() -> findText(root(history), "87") != null);
        clickText(root(history), "87");
        Intent detail = next(history, SkinTestDetailActivity.class);
        // The detail page is built through a controller and fully set up so that its lifecycle can
        // be ended at the end of the test.
        org.robolectric.android.controller.ActivityController<SkinTestDetailActivity> page = Robolectric.buildActivity(SkinTestDetailActivity.class, detail).setup();
        SkinTestDetailActivity report = page.get();
        waitFor(() -> texts(root(report)).contains("2026-12-01 10:00 周二"));
        // At least one line of the report must begin with the pore heading, showing the detail
        // body was drawn.
        assertTrue(texts(root(report)).stream().anyMatch(line -> line.startsWith("毛孔    毛孔指数")));
        assertTrue(report.findViewById(R.id.rl_right).isShown());
        report.findViewById(R.id.rl_right).performClick();
        // The right-hand button must open a ShareDialog and keep it showing; each share target in
        // it then needs a drawable.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.bratatro.wukong.share.ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        // each tap target shows its picture
        for (int id : new int[] {R.id.iv_wechat, R.id.iv_moments, R.id.iv_qq, R.id.iv_sina, R.id.iv_cancel})
            assertNotNull(((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(id)).getDrawable());
        page.destroy();
    }

    @Test
    public void locationServiceStoresThePosition() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled and given a last known position of longitude 116.4,
        // latitude 39.9; creating the service must store it, and only the first two fields of the
        // stored string are checked.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(116.4);
        here.setLatitude(39.9);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Robolectric.buildService(GetLocationService.class).create();
        waitFor(() -> Utils.getGPS().startsWith("116.4-39.9-"));
    }

    @Test
    public void locationServiceStartedKeepsStoringLaterPositions() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        org.robolectric.android.controller.ServiceController<GetLocationService> service =
                Robolectric.buildService(GetLocationService.class).create().startCommand(0, 1);
        settle();
        // started as the home starts it, the service stays on and records the next position
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        Location later = new Location(LocationManager.NETWORK_PROVIDER);
        later.setLongitude(116.5);
        later.setLatitude(40.0);
        // simulateLocation reaches listeners registered with the LocationManager, so the stored
        // string changes only if the service registered one and stayed running.
        shadowOf(lm).simulateLocation(later);
        waitFor(() -> Utils.getGPS().startsWith("116.5-40.0-"));
        // Destroying the controller ends the service so it does not keep listening into later
        // tests.
        service.destroy();
    }
}
