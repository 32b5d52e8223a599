/*
 * Covers publishing and the circle detail screens end to end through CircleTestBase helpers. Each
 * test signs in, opens the Circle tab or a routed screen, finds rows by their text, taps them, and
 * takes the started activity with next(). Results are checked both on screen and in the stub
 * server's stored lists read through CircleHandler, with stored() picking one record by id. Some
 * tests add discussions or answers to those lists. Several run at a 360x640dp xxhdpi configuration
 * to check that views fit on a phone-sized screen, and the picture tests use native graphics.
 */
package com.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.module.circle.ui.activity.AllReleaseActivity;
import com.module.circle.ui.activity.CaseDetailsActivity;
import com.module.circle.ui.activity.EncyclopediasDetailsActivity;
import com.module.circle.ui.activity.InformalEssayDetailsActivity;
import com.module.circle.ui.activity.LetMeAnswerActivity;
import com.module.circle.ui.activity.QuestionsAnswersDetailsActivity;
import com.module.circle.ui.activity.TopicDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.CircleHandler;

import static org.robolectric.Shadows.shadowOf;

/** Publishing and the detail screens, reached from the Circle tab. */
public class CircleContentTest extends CircleTestBase {

    /**
     * Every test here needs a signed-in account, so sign-in runs before each one.
     */
    @Before
    public void login() {
        signIn();
    }

    /**
     * Does a linear search of the server's list for the given kind by its id field; a missing id
     * fails the test with the kind and id instead of returning null. Ids are compared as strings.
     */
    private static JsonObject stored(String kind, String id) {
        for (JsonObject o : CircleHandler.list(server, kind)) if (o.get("id").getAsString().equals(id)) return o;
        throw new AssertionError("no " + kind + " " + id);
    }

    /** Write an essay with a picture: it is uploaded, stored, listed on the tab, and its picture shows in its detail. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void publishEssayWithPicture() throws Exception {
        AppCompatActivity tab = circleTab();
        // The release button opens a chooser dialog; its 写随笔 entry starts the release screen.
        tab.findViewById(R.id.iv_releasecontent).performClick();
        tap(dialogView(), "写随笔");
        AllReleaseActivity release = next();
        ((EditText) release.findViewById(R.id.rt_context)).setText("今天的护肤打卡");
        // Permissions are granted before the photo button is pressed, so the tap can go on to
        // start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        release.findViewById(R.id.rb_photo).performClick();
        // The picker itself is never run: its request is taken and answered with a PictureSelector
        // result that holds the temp PNG from photo().
        Intent gallery = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo()))));
        androidx.recyclerview.widget.RecyclerView grid = release.findViewById(R.id.recycler);
        // The grid fills after the result arrives, so the test waits for exactly one cell.
        waitFor(() -> grid.getChildCount() == 1);
        android.view.View delete = findText(grid.getChildAt(0), "删除");
        assertTrue(delete != null && reachable(delete)); // the picked picture's cell has a size and its delete button a word
        android.widget.TextView publish = release.findViewById(R.id.mTvSave); // its word wholly inside the height the toolbar gives it
        // The word's text layout height plus its top and bottom padding must fit within the view's
        // height; the failure message shows the measured height in pixels.
        assertTrue(publish.getHeight() + " px", reachable(publish) && publish.getLayout().getHeight() + publish.getTotalPaddingTop() + publish.getTotalPaddingBottom() <= publish.getHeight());
        publish.performClick();
        // The screen finishing is taken as the sign that upload and post are done; the server list
        // is read only after that.
        waitFor(() -> release.isFinishing());
        // The first entry of the essays list is taken to be the new essay.
        JsonObject essay = CircleHandler.list(server, "essays").get(0);
        assertEquals("今天的护肤打卡", essay.get("content").getAsString());
        // The picture field holds the uploaded file's address, whose path contains /oss/.
        assertTrue(essay.get("illustrationInfo").getAsString().contains("/oss/"));
        // Back on the tab, the new essay must be listed before its row is tapped.
        comeBack(tab);
        see(tab, "今天的护肤打卡");
        tapRow(tab.getWindow().getDecorView(), "今天的护肤打卡");
        // The first child of the banner's ViewPager2 is its internal RecyclerView, whose children
        // are the picture pages.
        android.view.ViewGroup pages = (android.view.ViewGroup) ((com.youth.banner.Banner<?, ?>) next().findViewById(R.id.mBannerView)).getViewPager2().getChildAt(0);
        // Passes only once the first page is laid out and its ImageView holds a BitmapDrawable,
        // that is, once the picture has been fetched and decoded.
        waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(0).getHeight() > 0 // the uploaded picture, loaded from its address, shows in the post's detail
                && ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** Publishing needs a picture or a video: without one nothing is sent. */
    @Test
    public void publishWithoutMediaIsRefused() {
        // The count taken here is compared at the end, so the test does not depend on how many
        // essays were seeded.
        int before = CircleHandler.list(server, "essays").size();
        // Opened directly by route with type 1, not through the tab's chooser.
        AllReleaseActivity release = open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/circle/AllReleaseActivity").withInt("type", 1));
        ((EditText) release.findViewById(R.id.rt_context)).setText("只有文字");
        // Save is triggered through the menu callback with a fake item, rather than by a tap on a
        // toolbar view.
        release.onOptionsItemSelected(new RoboMenuItem(R.id.action_item_save));
        settle();
        assertEquals("请选择媒体文件！", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that no essay was stored.
        assertEquals(before, CircleHandler.list(server, "essays").size());
    }

    /**
     * Writes an 8x8 PNG to a temp file and wraps it as picked media; both path fields point at
     * that file, and the mime type and size match it.
     */
    private static LocalMedia photo() throws Exception {
        File f = File.createTempFile("circle", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType("image/png");
        m.setSize(f.length());
        return m;
    }

    /** An essay's detail: its comments; a new comment shows under it. */
    @Test
    public void essayDetailComment() {
        AppCompatActivity tab = circleTab();
        see(tab, "坚持洁面一个月，闭口少了很多");
        tapRow(tab.getWindow().getDecorView(), "坚持洁面一个月，闭口少了很多");
        InformalEssayDetailsActivity detail = next();
        // The essay's text, a seeded comment and the count 3 must all be on the detail before
        // commenting.
        see(detail, "坚持洁面一个月，闭口少了很多", "请问用的什么洁面？", "3");
        // Tapping the comment prompt opens a dialog; the text is typed into its field and sent
        // with its send button.
        tap(detail.getWindow().getDecorView(), "说点什么吧");
        ((EditText) dialogView().findViewById(R.id.et_content)).setText("谢谢分享");
        dialogView().findViewById(R.id.tv_send).performClick();
        see(detail, "谢谢分享");
    }

    /** At 360x640dp an essay's count shows 点赞 beside it; a tap on the word likes, a tap on the count takes the like back. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void essayDetailLike() {
        AppCompatActivity tab = circleTab();
        see(tab, "坚持洁面一个月，闭口少了很多");
        tapRow(tab.getWindow().getDecorView(), "坚持洁面一个月，闭口少了很多");
        InformalEssayDetailsActivity detail = next();
        see(detail, "3");
        // Tapping the word beside the like count must turn the count from 3 to 4, and the server's
        // stored praiseNum must follow.
        tapWordBeside(detail, "点赞", R.id.XLikeNum, "4");
        assertEquals(4, stored("essays", "e1").get("praiseNum").getAsInt());
        // A tap on the count itself takes the like back; the server is polled until praiseNum
        // returns to 3.
        tap(detail.getWindow().getDecorView(), "4");
        waitFor(() -> stored("essays", "e1").get("praiseNum").getAsInt() == 3);
    }

    /** A reply to a comment on an essay is posted to that comment and shows under it. */
    @Test
    public void replyToAnEssayCommentPosts() {
        AppCompatActivity tab = circleTab();
        see(tab, "坚持洁面一个月，闭口少了很多");
        tapRow(tab.getWindow().getDecorView(), "坚持洁面一个月，闭口少了很多");
        InformalEssayDetailsActivity detail = next();
        see(detail, "请问用的什么洁面？");
        // Tapping an existing comment opens a reply dialog for that comment instead of a new
        // top-level comment.
        tap(detail.getWindow().getDecorView(), "请问用的什么洁面？");
        ((EditText) dialogView().findViewById(R.id.et_content)).setText("氨基酸洁面乳");
        dialogView().findViewById(R.id.tv_send).performClick();
        // The reply shows under the comment, prefixed by a name and a colon.
        see(detail, "小明: 氨基酸洁面乳");
        // The stored reply is found by its content; get() fails the test if none was posted.
        JsonObject reply = CircleHandler.list(server, "replies").stream()
                .filter(r -> r.has("content") && "氨基酸洁面乳".equals(r.get("content").getAsString())).findFirst().get();
        // The reply's discussId must lead to a stored discussion whose essayId is e1, which ties
        // the reply to a comment on that essay.
        assertEquals(stored("discuss", reply.get("discussId").getAsString()).get("essayId").getAsString(), "e1");
        assertEquals(1, reply.get("replyType").getAsInt());
    }

    /** At 360x640dp 查看更多 under a topic post opens its comments: each shows or scrolls into view in the popup, its reply box and 回复 too. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void topicPostMoreCommentsShowsEveryRow() {
        // Four copies of discussion d1 are added under essay e2, each with its own id and content,
        // so the popup has several comments to list; they stay in the server's list afterwards.
        for (int i = 1; i <= 4; i++) {
            JsonObject d = stored("discuss", "d1").deepCopy();
            d.addProperty("id", "dm" + i);
            d.addProperty("essayId", "e2");
            d.addProperty("content", "控油评论" + i);
            CircleHandler.list(server, "discuss").add(d);
        }
        AppCompatActivity tab = circleTab();
        tapRow(tab.getWindow().getDecorView(), "夏日控油");
        TopicDetailsActivity topic = next();
        see(topic, "控油喷雾真好用");
        // Only the 查看更多 inside this post's own row is tapped, so another post's link cannot be
        // hit.
        tap(rowOf(topic.getWindow().getDecorView(), "控油喷雾真好用"), "查看更多");
        waitFor(() -> findText(dialogView(), "控油评论1") != null);
        // Each of the four added comments must be reachable in the popup, checked by its own text.
        for (int i = 1; i <= 4; i++) assertTrue("控油评论" + i, reachable(findText(dialogView(), "控油评论" + i)));
        assertTrue(reachable(dialogView().findViewById(R.id.reply_Edit)) && reachable(findText(dialogView(), "回复")));
    }

    /** A question's detail, answering it; the answer shows when coming back, named as 我的 names its author. */
    @Test
    public void questionDetailAndAnswer() {
        // Two accounts are signed in on the server; only the second one's details are saved
        // locally, so the answer is posted as that account.
        stub.server.MineHandler.signInForTest(server, "13800000001");
        JsonObject me = stub.server.MineHandler.signInForTest(server, "13800000002"); // the second account on this phone
        Profile p = new Profile();
        // id and patientId both take the server's patientId, and the token and nickname come from
        // the same reply, so the local profile matches that account.
        p.id = p.patientId = me.get("patientId").getAsString();
        p.token = me.get("token").getAsString();
        p.nickName = me.get("nickName").getAsString();
        com.module.base.account.AccountManager.saveUserProfile(p);
        AppCompatActivity tab = circleTab();
        ((ViewPager) tab.findViewById(R.id.mViewPager)).setCurrentItem(1);
        see(tab, "敏感肌可以刷酸吗？");
        tapRow(tab.getWindow().getDecorView(), "敏感肌可以刷酸吗？");
        QuestionsAnswersDetailsActivity qa = next();
        see(qa, "敏感肌可以刷酸吗？");
        qa.findViewById(R.id.XMeanswer).performClick();
        LetMeAnswerActivity answer = next();
        ((EditText) answer.findViewById(R.id.xContent)).setText("建议先建立耐受");
        // Submitted through the menu callback; the wait below treats the screen finishing as the
        // sign that the answer was posted.
        answer.onOptionsItemSelected(new RoboMenuItem(R.id.action_item_save));
        waitFor(answer::isFinishing);
        comeBack(qa);
        // Back on the question, the answer, the 1次回答 count and the saved nickname must all show.
        see(qa, "建议先建立耐受", "1次回答", p.nickName);
    }

    /** Answers loaded a page further by a finger's drag are listed once each after coming back to the question. */
    @Test
    public void questionAnswersListedOnceAfterComingBack() {
        java.util.List<JsonObject> answers = CircleHandler.list(server, "answers");
        // Adds twelve answers to q1 with ids qa1 to qa12, so the finally block can remove them by
        // their prefix.
        for (int i = 1; i <= 12; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", "qa" + i);
            a.addProperty("questionId", "q1");
            a.addProperty("content", "回答" + i);
            a.addProperty("userId", "U9");
            a.addProperty("username", "小芳");
            a.addProperty("createTime", System.currentTimeMillis());
            a.addProperty("praiseNum", 0);
            answers.add(a);
        }
        try {
            AppCompatActivity tab = circleTab();
            ((ViewPager) tab.findViewById(R.id.mViewPager)).setCurrentItem(1);
            see(tab, "敏感肌可以刷酸吗？");
            tapRow(tab.getWindow().getDecorView(), "敏感肌可以刷酸吗？");
            QuestionsAnswersDetailsActivity qa = next();
            com.module.circle.ui.adapter.AnswerAdapter list = (com.module.circle.ui.adapter.AnswerAdapter) ((androidx.recyclerview.widget.RecyclerView) qa.findViewById(R.id.rv_answer)).getAdapter();
            // The test waits for 10 loaded answers before it drags.
            waitFor(() -> list.getData().size() == 10);
            android.view.View decor = qa.getWindow().getDecorView(), refresh = qa.findViewById(R.id.mRefreshView);
            // Up to five drags, stopping as soon as the count is no longer 10. Each drag presses
            // 20 px above the refresh view's bottom, makes ten moves of 60 px, 16 ms apart, and
            // releases 620 px up (20 + 10 × 60).
            for (int drag = 0; drag < 5 && list.getData().size() == 10; drag++) { // a finger drags the list up to its end
                android.graphics.Rect r = new android.graphics.Rect();
                refresh.getGlobalVisibleRect(r);
                decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.bottom - 20, 0));
                for (int step = 1; step <= 10; step++) decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0, step * 16, android.view.MotionEvent.ACTION_MOVE, r.centerX(), r.bottom - 20 - step * 60, 0));
                decor.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 176, android.view.MotionEvent.ACTION_UP, r.centerX(), r.bottom - 620, 0));
                settle();
            }
            // The count reaches 12 only after the drags have loaded more answers.
            waitFor(() -> list.getData().size() == 12);
            comeBack(qa);
            settle();
            java.util.List<String> listed = new ArrayList<>();
            for (com.module.circle.entity.newbeans.QuestionAnswerCommentBean b : list.getData()) listed.add(b.content);
            // A duplicated content would make the set smaller than the list; the list's text is
            // used as the failure message.
            assertEquals(listed.toString(), new java.util.HashSet<>(listed).size(), listed.size());
        } finally {
            // Runs even when the test fails, so later tests see the answers list without these
            // additions.
            answers.removeIf(a -> a.get("id").getAsString().startsWith("qa"));
        }
    }

    /** A case's detail; a like moves its count. */
    @Test
    public void caseDetailLike() {
        AppCompatActivity tab = circleTab();
        ((ViewPager) tab.findViewById(R.id.mViewPager)).setCurrentItem(2);
        see(tab, "三个月告别痘痘");
        tapRow(tab.getWindow().getDecorView(), "三个月告别痘痘");
        CaseDetailsActivity c = next();
        // The case's title, 痤疮 and the count 12 must be on the detail before liking.
        see(c, "三个月告别痘痘", "痤疮", "12");
        // Tapping the count likes the case: the screen must show 13, and the server must store 13.
        tap(c.getWindow().getDecorView(), "12");
        see(c, "13");
        assertEquals(13, stored("cases", "c1").get("praiseNum").getAsInt());
    }

    /** A wiki article; like and collect (taps on 点赞 / 收藏 beside their counts) move their counts. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void wikiDetailLikeAndCollect() {
        AppCompatActivity tab = circleTab();
        ((ViewPager) tab.findViewById(R.id.mViewPager)).setCurrentItem(3);
        see(tab, "如何正确洁面");
        tapRow(tab.getWindow().getDecorView(), "如何正确洁面");
        EncyclopediasDetailsActivity w = next();
        // The like count 5 and the collect count 0 show before any tap.
        see(w, "5", "0");
        android.webkit.WebView page = w.findViewById(R.id.webView);
        // The article body is shown in a visible WebView, whose loaded data must hold the article
        // text.
        assertEquals(android.view.View.VISIBLE, page.getVisibility());
        assertTrue(String.valueOf(shadowOf(page).getLastLoadDataWithBaseURL().data).contains("洁面水温以微温为宜。"));
        // Like, then collect, each through the word beside its count: like goes from 5 to 6,
        // collect from 0 to 1.
        tapWordBeside(w, "点赞", R.id.XLikeNum, "6");
        tapWordBeside(w, "收藏", R.id.XAttentionNum, "1");
        assertEquals(1, stored("wikis", "b2").get("collectNum").getAsInt());
    }
}
