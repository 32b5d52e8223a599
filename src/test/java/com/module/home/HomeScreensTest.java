/*
 * Drives the home module's screens with Robolectric against the stub server from the base class.
 * Each test starts an activity, or hosts the home fragment from its route, waits for text that the
 * server's answers produce, and then checks either the layout or which screen the app asked to
 * open. A started screen does not run by itself: nextStarted takes the intent the app fired and
 * start builds that screen, so steps that chain screens call them in that order. Tests that change
 * a server route put the seed handlers back in finally blocks.
 */
package com.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.bratatro.wukong.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.module.base.service.MusicService;
import com.module.base.ui.webview.WebViewHtmlActivity;
import com.module.home.ui.face.FaceTestActivity;
import com.module.home.ui.face.FaceTestListActivity;
import com.module.home.ui.face.FaceTestSelectActivity;
import com.module.home.ui.face.SkinDetectWaitActivity;
import com.module.home.ui.face.SkinTestDetailsActivity;
import com.module.home.ui.message.HomeMessageTabActivity;
import com.module.home.ui.news.NewsTabActivity;
import com.module.home.ui.radio.RadioActivity;
import com.module.home.ui.skin.SkinCareActivity;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stub.server.Api;
import stub.server.CircleHandler;
import stub.server.HomeHandler;

/** The home module's screens against the stub server. */
public class HomeScreensTest extends AppTestBase {

    /**
     * Builds the activity through setup with the given intent (null means none), then calls settle
     * before returning, so callers begin after the first round of pending work has run.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Takes the next intent the app passed to startActivity that no earlier call has read, or null
     * if there is none. Each call consumes one intent, so two calls check two different starts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Hosts the fragment that the /home/HomeFragment route returns inside a bare FragmentActivity.
     * commitNow makes its view exist at once. It then waits until both the caller's text and the
     * news title 新店开业 are rendered.
     */
    private static Fragment homeFeed(String waitForText) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> texts(home.getView()).contains(waitForText) && texts(home.getView()).contains("新店开业"));
        return home;
    }

    /**
     * Runs at 360dp by 640dp at xxhdpi, which is 3 px per dp, with native graphics so text
     * measuring and layout give real pixel sizes. This is why the 32dp avatar is expected to be 96
     * px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void homeFeedShowsTheServersContentAndOpensTheSkinWiki() {
        Fragment home = homeFeed("坚持洁面一个月，闭口少了很多");
        waitFor(() -> texts(home.getView()).containsAll(java.util.Arrays.asList("小芳", "案例", "痤疮"))); // the cases come in their own answer
        android.widget.TextView notice = home.getView().findViewById(module.mivatra.common.R.id.tv_news_title); // the header's rotating notices
        // Either seeded notice is accepted, because the header may already have rotated by the
        // time the wait starts.
        waitFor(() -> java.util.Arrays.asList("王女士 预约了 城东店 3分钟前", "李先生 到访了 城西店 10分钟前").contains(notice.getText().toString()));
        View avatar = ((View) notice.getParent()).findViewById(module.mivatra.common.R.id.ad_user_avatar);
        String first = notice.getText().toString();
        for (boolean next : new boolean[] {false, true}) { // each notice in turn shows its whole words on one line, on screen beside the 32dp avatar
            // With next false, it waits for the first notice while it is still shown and laid out.
            // With next true, it waits for the rotation to a different text, so the loop checks
            // both notices.
            waitFor(() -> !notice.isLayoutRequested() && next != first.equals(notice.getText().toString()));
            int[] at = new int[2];
            notice.getLocationOnScreen(at);
            // Passes only when the text takes one line, the view is at least as wide as the
            // measured text, its right edge stays within the root width, and the avatar is 96 by
            // 96 px.
            assertTrue(notice.getText() + " in " + notice.getWidth() + " px", notice.getLayout().getLineCount() == 1 && notice.getWidth() >= notice.getPaint().measureText(notice.getText().toString())
                    && at[0] + notice.getWidth() <= notice.getRootView().getWidth() && avatar.getWidth() == 96 && avatar.getHeight() == 96);
        }
        com.youth.banner.Banner news = home.getView().findViewById(R.id.mBannerNewsView); // the news banner is as wide as the screen, each page as wide as the banner (one shows at a time), its titles whole
        // Child 0 of a ViewPager2 is its internal RecyclerView, and that view's children are the
        // pages currently laid out.
        RecyclerView pages = (RecyclerView) news.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) for (int id : new int[] {R.id.tv_news_title1, R.id.tv_news_title2}) {
            android.widget.TextView t = pages.getChildAt(i).findViewById(id);
            assertTrue(pages.getChildAt(i).getWidth() + " of " + news.getWidth() + ", " + t.getText() + " in " + t.getWidth(), news.getWidth() == news.getRootView().getWidth() && pages.getChildAt(i).getWidth() == news.getWidth() && t.getWidth() >= t.getPaint().measureText(t.getText().toString()));
        }
        // Only the intent is checked here; the wiki screen itself is not started.
        clickText(home.getView(), "护肤百科");
        assertEquals(SkinCareActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeFeedShowsPostedEssaysAndOpensThem() {
        // An essay with an empty theme and illustration, zero counts and the current time. It is
        // inserted at index 0 of the stub's essay list so that it heads the list the feed loads.
        JsonObject posted = new JsonObject();
        posted.addProperty("id", "e-home-1");
        posted.addProperty("userId", "U7");
        posted.addProperty("userName", "小雨");
        posted.addProperty("content", "敷完面膜记得洗脸");
        posted.addProperty("themeId", "");
        posted.addProperty("illustrationTyep", 1);
        posted.addProperty("illustrationInfo", "");
        posted.addProperty("createTime", System.currentTimeMillis());
        posted.addProperty("praiseNum", 0);
        posted.addProperty("browseNum", 0);
        CircleHandler.list(server, "essays").add(0, posted);
        Fragment home = homeFeed("敷完面膜记得洗脸");
        clickText(home.getView(), "敷完面膜记得洗脸");
        // The feed tap only fires an intent. Its id extra is checked, and then that same intent
        // starts the essay detail screen.
        Intent open = nextStarted();
        assertEquals("e-home-1", open.getStringExtra("id"));
        Activity essay = start(com.module.circle.ui.activity.InformalEssayDetailsActivity.class, open);
        waitFor(() -> texts(root(essay)).contains("小雨"));
        // The detail must show the author and must not show the not-found text 随笔不存在. The full
        // text list is the failure message.
        assertTrue(texts(root(essay)).toString(), !texts(root(essay)).contains("随笔不存在"));
    }

    @Test
    public void skinWikiListsTheEntries() {
        SkinCareActivity a = start(SkinCareActivity.class, null);
        waitFor(() -> texts(root(a)).contains("什么是闭口粉刺"));
        assertTrue(texts(root(a)).contains("如何正确洁面"));
    }

    @Test
    public void skinWikiListsAnEntryWithoutACover() {
        // A wiki entry with an empty imageUrl, added first and removed in finally. The seeded
        // entries must still render next to it.
        JsonObject w = new JsonObject();
        w.addProperty("id", "b-home-1");
        w.addProperty("bigTitle", "晒后如何修护");
        w.addProperty("title", "晒后");
        w.addProperty("content", "<p>先冷敷。</p>");
        w.addProperty("baikeType", 1);
        w.addProperty("imageUrl", "");
        CircleHandler.list(server, "wikis").add(0, w);
        try {
            SkinCareActivity a = start(SkinCareActivity.class, null);
            waitFor(() -> texts(root(a)).contains("晒后如何修护"));
            assertTrue(texts(root(a)).contains("什么是闭口粉刺"));
        } finally {
            CircleHandler.list(server, "wikis").remove(w);
        }
    }

    @Test
    public void newsListOpensTheArticlePage() {
        NewsTabActivity a = start(NewsTabActivity.class, null);
        waitFor(() -> texts(root(a)).contains("新店开业"));
        clickText(root(a), "新店开业");
        // Only the end of the class name is compared, so the package of WebViewHtmlActivity plays
        // no part.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("WebViewHtmlActivity"));
    }

    /** A failed first load of the news leaves the loading layout for the empty one. */
    @Test
    public void newsFirstLoadThatFailsEndsLoading() {
        // Every request for a news page gets a failure answer with code 500 in this test.
        server.route("/mivatra-api/eventsApi/getBigEventsListByPage", req -> Api.fail(500, "服务繁忙"));
        try {
            NewsTabActivity a = start(NewsTabActivity.class, null);
            // The appearance of the status layout's empty image is the sign that loading has
            // ended.
            waitFor(() -> a.findViewById(com.module.library.R.id.status_empty_img) != null);
        } finally {
            HomeHandler.register(server); // the seed's news again for the class's other tests
        }
    }

    /** A news page whose load failed ends its spinner, and pulling up again asks for that page once more. */
    @Test
    public void newsPageWhoseLoadFailedIsAskedForAgain() {
        // A copy-on-write list, so the route handler and the test's checks can both touch it
        // without locking.
        java.util.List<Integer> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.route("/mivatra-api/eventsApi/getBigEventsListByPage", req -> { // twelve events, ten a page; page 2 fails once
            int page = req.intParam("page", 1);
            asked.add(page);
            // Right after the first request for page 2 is recorded, its frequency is 1, so only
            // that request fails. The retry makes the count 2 and is answered normally.
            if (page == 2 && java.util.Collections.frequency(asked, 2) == 1) return Api.fail(500, "服务繁忙");
            JsonArray list = new JsonArray();
            // Page 1 yields ids 1 to 10 and page 2 yields ids 11 to min(12, 20), which is 12, so
            // the list holds 12 events in all.
            for (int i = (page - 1) * 10 + 1; i <= Math.min(12, page * 10); i++) {
                JsonObject e = new JsonObject();
                e.addProperty("id", i);
                e.addProperty("bigTitle", "活动" + i);
                e.addProperty("eventsType", 1);
                e.addProperty("createTime", 1765000000000L);
                e.addProperty("content", "<p>内容" + i + "</p>");
                e.addProperty("faceImgUrl", "{\"url\":\"\"}");
                list.add(e);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", 12);
            data.add("bigEventsList", list);
            return Api.ok(data);
        });
        try {
            NewsTabActivity a = start(NewsTabActivity.class, null);
            RecyclerView list = a.findViewById(R.id.mNewsRecyclerView);
            SmartRefreshLayout refresh = a.findViewById(R.id.mRefreshLayout);
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            refresh.autoLoadMore();
            // Waits until the failing page-2 request has been made and the refresh layout is back
            // in its idle state.
            waitFor(() -> asked.contains(2) && refresh.getState() == RefreshState.None);
            refresh.autoLoadMore(); // the user pulls up again
            waitFor(() -> list.getAdapter().getItemCount() == 12);
            // Exactly one request for page 1 and two for page 2. The failure did not advance the
            // page, and nothing extra was asked for.
            assertEquals(java.util.Arrays.asList(1, 2, 2), asked);
        } finally {
            HomeHandler.register(server); // the seed's news again for the class's other tests
        }
    }

    /**
     * A 2400dp-tall screen, so the news list lays out more rows at once.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void videoEventOpensItsPlayer() {
        NewsTabActivity a = start(NewsTabActivity.class, null);
        waitFor(() -> texts(root(a)).contains("会员日活动"));
        clickText(root(a), "会员日活动");
        WebViewHtmlActivity page = start(WebViewHtmlActivity.class, nextStarted());
        GoodsDetailBannerPlayer player = page.findViewById(com.module.base.R.id.mCaseVideoPlayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's current URL must be the server's base URL followed by the relative video
        // path.
        assertEquals(server.url() + "video/events3.mp4", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void skinTestStopsAtTheFaceLicenceAndReportsTheRetry() {
        // The camera and storage permissions are granted on the application shadow before the
        // selection screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FaceTestSelectActivity select = start(FaceTestSelectActivity.class, null);
        clickText(root(select), "测自己");
        Intent face = nextStarted();
        assertEquals(FaceTestActivity.class.getName(), face.getComponent().getClassName());
        // Starting the face screen at once fires the wait screen, which must show the retry text
        // 未能识别到脸部，再试试.
        start(FaceTestActivity.class, face);
        Intent wait = nextStarted();
        assertEquals(SkinDetectWaitActivity.class.getName(), wait.getComponent().getClassName());
        SkinDetectWaitActivity w = start(SkinDetectWaitActivity.class, wait);
        assertTrue(texts(root(w)).contains("未能识别到脸部，再试试"));
    }

    @Test
    public void skinTestBehindTheLicenceUploadsAndShowsTheReport() {
        // The face screen starts directly with the witch extra set to oneself. The nextStarted
        // call drops whatever it fires on start, so the later wait reads only what follows
        // completion.
        FaceTestActivity face = start(FaceTestActivity.class, new Intent().putExtra("witch", "oneself"));
        nextStarted();
        // An 8 by 8 bitmap of one colour, encoded as PNG and then as Base64 without line breaks.
        // It is handed to onLivenessCompletion under the key bestImage0 with an OK status.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFE0B090);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        face.onLivenessCompletion(FaceStatusEnum.OK, "", images);
        Intent[] wait = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait. The
        // one-element array lets the lambda write it.
        waitFor(() -> (wait[0] = nextStarted()) != null);
        assertEquals(SkinDetectWaitActivity.class.getName(), wait[0].getComponent().getClassName());
        assertNotNull(wait[0].getStringExtra("status"));

        FaceTestListActivity list = start(FaceTestListActivity.class, null);
        RecyclerView records = list.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        // Measures and lays out the list by hand at 1000 by 2000 px, so that its first row exists
        // as a child that can be clicked.
        records.measure(0, 0);
        records.layout(0, 0, 1000, 2000);
        records.getChildAt(0).performClick();
        Intent report = nextStarted();
        assertEquals(SkinTestDetailsActivity.class.getName(), report.getComponent().getClassName());
        SkinTestDetailsActivity details = start(SkinTestDetailsActivity.class, report);
        waitFor(() -> texts(root(details)).stream().anyMatch(t -> t.contains("毛孔")));
        // getDayOfWeek gives 1 for Monday through 7 for Sunday. Monday picks index 0, 一, and
        // Sunday picks index 6, 日. Both the list and the report must show today's weekday.
        String today = "星期" + "一二三四五六日".charAt(java.time.LocalDate.now().getDayOfWeek().getValue() - 1);
        assertTrue(texts(root(list)).toString(), texts(root(list)).stream().anyMatch(t -> t.endsWith(today)));
        assertTrue(texts(root(details)).toString(), texts(root(details)).stream().anyMatch(t -> t.contains(today)));
    }

    @Test
    public void radioPlaysTheLiveRoomOfTheHost() {
        // Every media source reports a duration of 60,000 ms and a preparation delay of 0 ms, so
        // the shadow player can prepare any URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Robolectric.buildService(MusicService.class).create();
        RadioActivity a = Robolectric.buildActivity(RadioActivity.class).setup().get();
        // The play button turning GONE is the condition the test waits on before it checks the
        // title.
        waitFor(() -> a.findViewById(R.id.mPlayButton).getVisibility() == View.GONE);
        assertEquals("晚间电台", String.valueOf(a.getTitle()));
    }

    @Test
    public void messageCentreShowsItsThreeTabs() {
        HomeMessageTabActivity a = start(HomeMessageTabActivity.class, null);
        // Checked right after start, with no wait, so all three tab titles must exist once setup
        // is done.
        assertTrue(texts(root(a)).containsAll(java.util.Arrays.asList("系统通知", "评论", "交易物流")));
    }
}
