/*
 * Drives the community screens end to end against the stub server's legacy handlers, signed in as
 * the fresh user that CommunityMineTestBase sets up. Most tests start a screen with start(), wait
 * for text the server supplies, act by clicks or typed text, and then check both the screen and
 * the handler's stored lists: comments, replies, notes, marks, scores and rewards. A screen that a
 * tap opens is taken with next(), which also checks its class, and is then started by hand.
 * Per-user state is checked by rewriting userId in the dbs_sp preferences and reopening a screen,
 * so the acting user sees the action as their own while another user sees only the count.
 */
package com.bratatro.wukong.communitymine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baike.view.ImageTextDetailActivity;
import com.bratatro.wukong.ui.baike.view.VideoPlayActivity;
import com.bratatro.wukong.ui.baitai.view.AllNoteCommentActivity;
import com.bratatro.wukong.ui.baitai.model.CommentItemBean;
import com.bratatro.wukong.ui.baitai.view.DouQuanMainActivity2;
import com.bratatro.wukong.ui.baitai.view.LookCommentActivity;
import com.bratatro.wukong.ui.baitai.view.MultiPhotoViewActivity;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.PhotoViewActivity;
import com.bratatro.wukong.ui.baitai.view.PublishNotesActivity;
import com.bratatro.wukong.ui.baitai.view.PublishNotesSuccessActivity;
import com.bratatro.wukong.ui.baitai.view.ReceivedRewardActivity;
import com.bratatro.wukong.ui.baitai.view.ReceivedSuccessActivity;
import com.bratatro.wukong.ui.baitai.view.SearchActivity;
import com.bratatro.wukong.ui.baitai.view.TopicDetailActivity;
import com.bratatro.wukong.ui.caseanalysis.view.CaseVideoPlayActivity;
import com.bratatro.wukong.ui.main.view.FlashActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.widget.ExchangeDialog;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.LegacyCommunityMineHandler;

/**
 * The tall screen lets lists lay out many rows without scrolling, so text searches over laid-out
 * views can find rows further down.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
/** The community feed, search, notes, topics, publishing and its reward, the encyclopedia, cases, photos. */
public class CommunityTest extends CommunityMineTestBase {

    @Test
    public void feedShowsTopicsAndNotes() {
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, null);
        // The feed's notes arrive from the server, so the note title is waited for rather than
        // asserted at once.
        waitFor(() -> texts(root(feed)).contains("换季护肤心得"));

    }

    @Test
    public void searchFindsNotesByKeyword() {
        start(DouQuanMainActivity2.class, null).findViewById(R.id.headBar);
        SearchActivity search = start(SearchActivity.class, null);
        ((android.support.v4.view.ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        type(search, R.id.et_search, "护肤");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> texts(root(search)).contains("换季护肤心得"));
    }

    @Test
    public void commentOnANoteShowsUnderIt() {
        // Note 101 is the seeded note, whose body and praise count of 3 other tests in this class
        // also rely on.
        NoteDetailActivity note = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", "101"));
        waitFor(() -> texts(root(note)).contains("补水、防晒、少熬夜。"));
        // Tapping tv_input brings up the reply box before text is typed into et_reply.
        note.findViewById(R.id.tv_input).performClick();
        type(note, R.id.et_reply, "很有用，谢谢");
        note.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(note.findViewById(R.id.lv_comment)).contains("很有用，谢谢"));
        // The stored comment is matched by this test's userId, as the handler's list can hold
        // comments from other users.
        assertTrue(LegacyCommunityMineHandler.comments(server).stream().anyMatch(c -> userId.equals(c.get("userId"))));

        // another user replies to that comment from its row on the comments page
        SPUtils.getInstance("dbs_sp").put("userId", userId + "1");
        note.findViewById(R.id.tv_total_comment).performClick();
        // next() both checks that the tap started AllNoteCommentActivity and returns the intent
        // that start() then launches.
        AllNoteCommentActivity all = start(AllNoteCommentActivity.class, next(note, AllNoteCommentActivity.class));
        waitFor(() -> texts(root(all)).contains("很有用，谢谢"));
        // Tapping the comment's text aims the reply at that comment rather than at the note.
        clickText(root(all), "很有用，谢谢");
        type(all, R.id.et_reply, "同感");
        all.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(all.findViewById(R.id.recyclerView)).contains("同感"));
        // replierId is the switched userId, which is the original id followed by 1.
        assertTrue(LegacyCommunityMineHandler.replies(server).stream().anyMatch(r -> (userId + "1").equals(r.get("replierId"))));
    }

    /** A finger's tap at the view's centre (scrolled into reach first), sent to its window as the device sends it. */
    private static void fingerTap(View v) {
        // A view that reachable() cannot bring on screen fails the test here rather than taking a
        // tap at a wrong point.
        assertTrue(v + " out of reach", reachable(v));
        Rect r = new Rect();
        // The global visible rect is measured against the root view, which is the same space the
        // root's dispatchTouchEvent takes.
        v.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP carry the same down time and event time, so the gesture is a tap with no
        // time for a long press.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            // Each obtained event is recycled after dispatch, since MotionEvent.obtain takes it
            // from a shared pool.
            e.recycle();
        }
        // Idling the main looper runs what the UP posted; a View performs its click through a
        // posted runnable, so without this the click would not have happened yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list header holding v is as wide as its two-column list (1080 px here), not one column. */
    private static boolean spansTheList(View v) {
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // The loop climbs from v to the child whose parent is a RecyclerView, and is null when v
        // is in none. On the finger test's xxhdpi 360dp screen, 360 × 3 = 1080 px, so both the
        // list and the header must span the full width.
        return v != null && ((View) v.getParent()).getWidth() == 1080 && v.getWidth() == 1080;
    }

    /** The view shows whole in its window, as it is, without scrolling. */
    private static boolean wholly(View v) {
        Rect r = new Rect();
        // A visible rect equal to the view's own size means neither a parent nor the window edge
        // clips it; a null view counts as not whole.
        return v != null && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /**
     * This is the only test with its own qualifiers: a phone-sized xxhdpi screen, where real
     * touches and layout decide whether rows are in reach.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFingerCommentsOnANoteFromTheSplash() {
        // Set before the splash starts; the splash is then expected to start MainActivity within
        // the two seconds idled below.
        Utils.flashConfirm();
        FlashActivity flash = start(FlashActivity.class, null);
        // Idling the main looper for two seconds runs the splash's delayed work, after which
        // next() finds the MainActivity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = start(MainActivity.class, next(flash, MainActivity.class));
        fingerTap(main.findViewById(R.id.ll_douquan));
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, next(main, DouQuanMainActivity2.class));
        waitFor(() -> findText(root(feed), "换季护肤心得") != null);
        waitFor(() -> spansTheList(feed.findViewById(R.id.rv_topic))); // the topic strip over the two columns of notes
        waitFor(() -> wholly(findText(root(feed), "冬季如何防干燥")) && wholly(findText(root(feed), "痘印多久能消"))); // topics side by side
        assertTrue(wholly(findText(root(feed), "换季护肤心得"))); // a short strip: the first note row shows on the first screen
        View row = findText(root(feed), "换季护肤心得");
        while (row.getId() != R.id.ll_item) row = (View) row.getParent();
        // The tap goes to the ll_item row that holds the title, found by climbing parents from the
        // title's text view.
        fingerTap(row);
        NoteDetailActivity note = start(NoteDetailActivity.class, next(feed, NoteDetailActivity.class));
        waitFor(() -> texts(root(note)).contains("补水、防晒、少熬夜。"));
        waitFor(() -> spansTheList(note.findViewById(R.id.tv_input))); // the note over the two columns of recommended notes
        // The title is looked up within the pager's parent, the note header, so that a tv_title
        // elsewhere on the page is not taken.
        View pager = note.findViewById(R.id.viewPager), title = ((View) pager.getParent()).findViewById(R.id.tv_title); // the header's title
        assertTrue(pager.getHeight() > 0 && pager.getBottom() <= title.getTop() && "换季护肤心得".contentEquals(((android.widget.TextView) title).getText())); // pictures above it
        fingerTap(note.findViewById(R.id.tv_input)); // 写评论: the bar shows its box (with a hint) and 发送 side by side
        EditText box = note.findViewById(R.id.et_reply);
        View send = findText(root(note), "发送");
        Rect b = new Rect(), s = new Rect();
        assertTrue(send != null && reachable(box) && box.getHint().length() > 0 && reachable(send));
        assertTrue(box.getGlobalVisibleRect(b) && send.getGlobalVisibleRect(s) && !Rect.intersects(b, s));
        type(note, R.id.et_reply, "很有用，谢谢");
        fingerTap(send);
        // The toast and the new row are waited for together, because either can arrive last.
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && texts(note.findViewById(R.id.lv_comment)).contains("很有用，谢谢"));
        assertTrue(LegacyCommunityMineHandler.comments(server).stream().anyMatch(c -> userId.equals(c.get("userId")) && "很有用，谢谢".equals(c.get("content"))));
    }

    @Test
    public void notePraiseIsCountedForEveryoneAndShownToItsUser() {
        NoteDetailActivity note = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", "101"));
        // The seeded count for note 101 is 3, so one praise should take it to 4.
        waitFor(() -> "3".equals(text(note, R.id.tv_detail_praiseNum)));
        note.findViewById(R.id.ll_detail_praise).performClick();
        waitFor(() -> "4".equals(text(note, R.id.tv_detail_praiseNum)));
        // The note is reopened as this user and as another; both see the count of 4, and only the
        // user who praised sees the selected icon.
        for (String user : new String[] {userId, userId + "1"}) {
            SPUtils.getInstance("dbs_sp").put("userId", user);
            NoteDetailActivity again = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", "101"));
            waitFor(() -> "4".equals(text(again, R.id.tv_detail_praiseNum)));
            assertEquals(user.equals(userId) ? R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal, picture(again, R.id.iv_detail_praise));
        }
    }

    @Test
    public void replyToSomeonesCommentShowsUnderIt() {
        // A comment by user 900 is put straight into the handler's list; kind 2 and target 101
        // match the type and id the comments page is opened with below.
        Map<String, Object> c = new java.util.concurrent.ConcurrentHashMap<>();
        // The id grows with the list's size, so comments added this way do not share an id.
        c.put("id", 8000 + LegacyCommunityMineHandler.comments(server).size());
        c.put("kind", 2);
        c.put("target", "101");
        c.put("userId", "900");
        c.put("uNickName", "小悟");
        c.put("uImageUrl", "");
        c.put("content", "请问坚持了多久");
        c.put("createTime", "2026-12-01 10:00:00");
        LegacyCommunityMineHandler.comments(server).add(c);

        AllNoteCommentActivity all = start(AllNoteCommentActivity.class, intent(AllNoteCommentActivity.class)
                .putExtra("type", 2).putExtra("id", "101").putExtra("total", 1));
        waitFor(() -> findText(root(all), "请问坚持了多久") != null);
        ((View) findText(root(all), "请问坚持了多久").getParent()).findViewById(R.id.cl_comment).performClick();
        type(all, R.id.et_reply, "两个月");
        all.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(all.findViewById(R.id.recyclerView)).toString().contains("两个月")); // the list, not the input
        // byReplierId 900 shows that the reply was addressed to that comment's author rather than
        // to the note.
        assertTrue(LegacyCommunityMineHandler.replies(server).stream().anyMatch(r -> "两个月".equals(r.get("content")) && "900".equals(r.get("byReplierId"))));
    }

    @Test
    public void cancellingTheDeleteOfOwnCommentLeavesNoLoading() {
        CommentItemBean own = new CommentItemBean(); // as the comments page passes it on "look at all replies"
        own.discussId = 8500 + LegacyCommunityMineHandler.comments(server).size();
        own.type = 2;
        // authorId is this user, so the comment is the user's own and tapping it offers a delete.
        own.authorId = userId;
        own.authorName = "悟空用户";
        own.authorContent = "我的评论";
        LookCommentActivity look = start(LookCommentActivity.class, intent(LookCommentActivity.class).putExtra("data", own));
        // Waiting first for no loading dialog makes the final check measure only what the cancel
        // leaves behind.
        waitFor(() -> !loading());
        look.findViewById(R.id.cl_comment).performClick();
        // tv_cancel on the latest dialog is the delete prompt's cancel button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        settle();
        assertTrue(!loading());
    }

    private static boolean loading() {
        // getShownDialogs still lists dialogs that have been dismissed, so only a ProgressDialog
        // that is still showing counts as loading.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing());
    }

    @Test
    public void encyclopediaArticleShowsItsSections() {
        Activity article = start(ImageTextDetailActivity.class, intent(ImageTextDetailActivity.class).putExtra("id", 301));
        // Article 301 is seeded with 5 praises; its body text and its count are both waited for.
        waitFor(() -> texts(root(article)).contains("皮脂氧化堵塞毛孔。") && "5".equals(text(article, R.id.tv_praiseNum)));
        waitFor(() -> findText(root(article), "正确洗脸") != null); // the other article is recommended, not the open one
        View in = findText(root(article), "正确洗脸");
        while (!(in.getParent() instanceof android.support.v7.widget.RecyclerView)) in = (View) in.getParent();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) in.getParent();
        List<String> rows = new ArrayList<>();
        // The child at adapter position 0 is the header with the open article, so only later
        // positions belong to the recommended list.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAdapterPosition(list.getChildAt(i)) > 0) rows.addAll(texts(list.getChildAt(i))); // past the header
        assertTrue(rows.toString(), rows.contains("正确洗脸") && !rows.contains("黑头"));
        ((View) article.findViewById(R.id.tv_praiseNum).getParent()).performClick();
        // The praise is clicked through tv_praiseNum's parent, and one praise moves the count from
        // 5 to 6.
        waitFor(() -> "6".equals(text(article, R.id.tv_praiseNum)));
        // reopened, the praise is counted for everyone and shown as praised only to its user
        for (String user : new String[] {userId, userId + "1"}) {
            SPUtils.getInstance("dbs_sp").put("userId", user);
            Activity again = start(ImageTextDetailActivity.class, intent(ImageTextDetailActivity.class).putExtra("id", 301));
            waitFor(() -> "6".equals(text(again, R.id.tv_praiseNum)));
            assertEquals(user.equals(userId) ? R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal, picture(again, R.id.image));
        }
    }

    private static String text(Activity a, int id) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        return String.valueOf(((android.widget.TextView) a.findViewById(id)).getText());
    }

    /** The resource of the picture the image view shows. */
    private static int picture(Activity a, int id) {
        // The shadow records the resource id the drawable was created from, which the praise and
        // collection checks compare against mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void topicFromTheFeedTakesAComment() {
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, null);
        waitFor(() -> texts(root(feed)).contains("冬季如何防干燥"));
        clickText(root(feed), "冬季如何防干燥");
        TopicDetailActivity topic = start(TopicDetailActivity.class, next(feed, TopicDetailActivity.class));
        waitFor(() -> texts(root(topic)).contains("天气转冷，皮肤容易干燥。"));
        topic.findViewById(R.id.tv_input).performClick();
        type(topic, R.id.et_reply, "多喝水，用保湿霜");
        topic.findViewById(R.id.tv_send).performClick();
        // The new comment and the topic's updated count text are waited for together.
        waitFor(() -> texts(root(topic)).contains("多喝水，用保湿霜") && texts(root(topic)).contains("已有1人参加"));
        // A comment with kind 1 and target "1" is a comment on topic 1, the topic opened from the
        // feed.
        assertTrue(LegacyCommunityMineHandler.comments(server).stream().anyMatch(c -> c.get("kind").equals(1) && "1".equals(c.get("target"))));
    }

    @Test
    public void publishedNoteEarnsPointsAndShowsInTheFeed() throws Exception {
        // The camera and storage permissions are granted before the image slot is tapped, so the
        // screen can go on to start the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PublishNotesActivity publish = start(PublishNotesActivity.class, null);
        publish.findViewById(R.id.image1).performClick();
        // next() confirms that the tap started ImageGridActivity, and its intent is kept so the
        // picker can be answered.
        Intent pick = next(publish, ImageGridActivity.class);
        ImageItem photo = new ImageItem();
        // The picked image is a small file written in the cache directory; its path is what the
        // result carries back.
        photo.path = Files.write(new File(publish.getCacheDir(), "face.jpg").toPath(), new byte[] {1, 2, 3}).toString();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        // The picker's result is delivered by hand, using ImagePicker's own result code and extra
        // key.
        shadowOf(publish).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        settle();
        type(publish, R.id.et_topic, "我的祛痘日记");
        type(publish, R.id.et_content, "坚持三个月，痘痘少了很多。");
        publish.findViewById(R.id.btn_publish).performClick();
        // Publishing ends in an ExchangeDialog; confirming it is followed by the score check and
        // the feed that the publish screen starts.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(150, LegacyCommunityMineHandler.score(server, userId).get("availableScore"));
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, next(publish, DouQuanMainActivity2.class));
        waitFor(() -> texts(root(feed)).contains("我的祛痘日记"));
    }

    @Test
    public void noteWithoutAPictureIsNotSent() {
        PublishNotesActivity publish = start(PublishNotesActivity.class, null);
        type(publish, R.id.et_topic, "我的祛痘日记");
        type(publish, R.id.et_content, "坚持三个月，痘痘少了很多。");
        publish.findViewById(R.id.btn_publish).performClick();
        settle();
        assertEquals("图片不能为空哦", ShadowToast.getTextOfLatestToast());
        // After the refusal, the server's notes hold none by this user.
        assertTrue(LegacyCommunityMineHandler.notes(server).stream().noneMatch(n -> userId.equals(n.get("userId"))));
    }

    @Test
    public void rewardIsClaimedAtAShop() {
        PublishNotesSuccessActivity done = start(PublishNotesSuccessActivity.class, intent(PublishNotesSuccessActivity.class).putExtra("flag", true));
        done.findViewById(R.id.btn_go).performClick();
        ReceivedRewardActivity reward = start(ReceivedRewardActivity.class, next(done, ReceivedRewardActivity.class));
        waitFor(() -> texts(root(reward)).contains("补水面膜一片"));
        ListView list = reward.findViewById(R.id.myListView);
        // performItemClick on child 1 picks the second shop row, with position 1 and id 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        reward.findViewById(R.id.btn_received).performClick();
        // The next screen is waited for because it starts only once the claim has gone through.
        waitFor(() -> shadowOf(reward).peekNextStartedActivity() != null);
        Activity shop = start(ReceivedSuccessActivity.class, next(reward, ReceivedSuccessActivity.class));
        waitFor(() -> texts(root(shop)).contains("悟空祛痘（中原店）"));
        // no map app here: the web map to the shop, its position read as the screen reads it (lon,lat)
        Utils.putGPS("113.60-34.70-郑州市");
        shop.findViewById(R.id.btn_go).performClick();
        // The started intent's data is the web map URL, and its destination gives the shop's
        // latitude first, then its longitude.
        assertTrue(shadowOf(shop).getNextStartedActivity().getDataString().contains("destination=latlng:34.75,113.62"));
        // The claimed reward is read from the server state under legacyB.rewards and matched by
        // goods name and by this user.
        List<Map<String, Object>> kept = (List<Map<String, Object>>) server.state.get("legacyB.rewards");
        assertTrue(kept.stream().anyMatch(r -> "补水面膜一片".equals(r.get("goodsName")) && userId.equals(String.valueOf(r.get("userId")))));
    }

    @Test
    public void encyclopediaVideoFromTheFeedPlaysAndTakesAPraise() {
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, null);
        waitFor(() -> texts(root(feed)).contains("痘痘肌怎样洗脸"));
        clickText(root(feed), "痘痘肌怎样洗脸");
        VideoPlayActivity video = start(VideoPlayActivity.class, next(feed, VideoPlayActivity.class));
        // The title and the tag line both come with the record of video 302, the video the feed
        // row opens.
        waitFor(() -> texts(root(video)).contains("正确洗脸") && texts(root(video)).contains("#清洁   #洗脸"));
        video.findViewById(R.id.iv_praise_).performClick();
        // A single praise takes the video's count to 3.
        waitFor(() -> "3".equals(text(video, R.id.tv_praiseNum)));
        for (String user : new String[] {userId, userId + "1"}) {
            SPUtils.getInstance("dbs_sp").put("userId", user);
            VideoPlayActivity again = start(VideoPlayActivity.class, intent(VideoPlayActivity.class).putExtra("id", 302));
            waitFor(() -> "3".equals(text(again, R.id.tv_praiseNum)));
            assertEquals(user.equals(userId) ? R.mipmap.icon_al_praise_selected2 : R.mipmap.icon_al_praise_normal2, picture(again, R.id.iv_praise_));
        }
        // the feed counts it too
        DouQuanMainActivity2 list = start(DouQuanMainActivity2.class, null);
        waitFor(() -> texts(root(list)).contains("痘痘肌怎样洗脸"));
        View row = findText(root(list), "痘痘肌怎样洗脸");
        while (row.findViewById(R.id.tv_collectionCount) == null) row = (View) row.getParent();
        // The feed row's tv_collectionCount shows the same count of 3; the row is found by
        // climbing from the title to the first ancestor that holds that view.
        assertEquals("3", String.valueOf(((android.widget.TextView) row.findViewById(R.id.tv_collectionCount)).getText()));
    }

    @Test
    public void collectedVideoShowsCollectedAndATapWithdrawsIt() {
        VideoPlayActivity video = start(VideoPlayActivity.class, intent(VideoPlayActivity.class).putExtra("id", 302));
        waitFor(() -> texts(root(video)).contains("正确洗脸"));
        video.findViewById(R.id.iv_collection_).performClick();
        // The collect is waited for as the 2:302 entry in this user's collect marks on the server.
        waitFor(() -> stub.server.LegacyHandler.marks(server, "collect", userId).contains("2:302"));
        VideoPlayActivity again = start(VideoPlayActivity.class, intent(VideoPlayActivity.class).putExtra("id", 302));
        waitFor(() -> texts(root(again)).contains("正确洗脸"));
        assertEquals(R.mipmap.icon_bk_collection_selected, picture(again, R.id.iv_collection_));
        again.findViewById(R.id.iv_collection_).performClick();
        // A second tap on the reopened screen takes the entry out again.
        waitFor(() -> !stub.server.LegacyHandler.marks(server, "collect", userId).contains("2:302"));
    }

    @Test
    public void caseVideoFromTheFeedShowsTheCase() {
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, null);
        waitFor(() -> texts(root(feed)).contains("中度痤疮三个月改善"));
        clickText(root(feed), "中度痤疮三个月改善");
        settle();
        CaseVideoPlayActivity video = start(CaseVideoPlayActivity.class, next(feed, CaseVideoPlayActivity.class));
        // The count texts include their labels, so one praise turns 赞 8 into 赞 9 and one collect
        // gives 收藏 3.
        waitFor(() -> texts(root(video)).contains("规范护理后明显改善。") && "赞 8".equals(text(video, R.id.tv_praiseNum)));
        video.findViewById(R.id.ll_praise).performClick();
        video.findViewById(R.id.ll_collection).performClick();
        waitFor(() -> "赞 9".equals(text(video, R.id.tv_praiseNum)) && "收藏 3".equals(text(video, R.id.tv_collectionCount)));
        // reopened, both are counted for everyone and shown as done only to their user
        for (String user : new String[] {userId, userId + "1"}) {
            SPUtils.getInstance("dbs_sp").put("userId", user);
            CaseVideoPlayActivity again = start(CaseVideoPlayActivity.class, intent(CaseVideoPlayActivity.class).putExtra("id", 201));
            waitFor(() -> "赞 9".equals(text(again, R.id.tv_praiseNum)) && "收藏 3".equals(text(again, R.id.tv_collectionCount)));
            boolean own = user.equals(userId);
            assertEquals(own ? R.mipmap.icon_al_praise_selected2 : R.mipmap.icon_al_praise_normal2, picture(again, R.id.iv_praise));
            assertEquals(own ? R.mipmap.icon_bk_collection_selected : R.mipmap.icon_bk_collection_normal, picture(again, R.id.iv_collection));
        }
        // a new customer's chat: the full player has no head bar and no chat; the chat opens under the head bar and a
        // quarter-height player, and its close returns to the full player
        SPUtils.getInstance("dbs_sp").put("userType", 1);
        // userType 1 is set before this start, so the screen opens in the chat-capable layout
        // described above.
        CaseVideoPlayActivity chatting = start(CaseVideoPlayActivity.class, intent(CaseVideoPlayActivity.class).putExtra("id", 201));
        View bar = chatting.findViewById(R.id.headBar), player = chatting.findViewById(R.id.caseVideoPlayer), chat = chatting.findViewById(R.id.ll_chat_container);
        // full is the screen height in pixels less the status bar height, the height the full
        // player must reach.
        int full = DisplayUtils.getScreenHeightPixels(chatting) - DisplayUtils.getStatusBarHeight(chatting);
        waitFor(() -> player.getHeight() == full);
        assertTrue(!bar.isShown() && !chat.isShown() && chatting.findViewById(R.id.ll_chat).isShown());
        chatting.findViewById(R.id.ll_chat).performClick();
        // The cast truncates, so a full height of 1001 px gives a chat player of 250 px rather
        // than 250.25.
        waitFor(() -> bar.isShown() && chat.isShown() && player.getHeight() == (int) (0.25f * full));
        View close = chatting.findViewById(R.id.iv_close);
        // From top to bottom: head bar, player, chat; the close icon has a size and a picture and
        // sits above the chat's container, which has a height.
        assertTrue(bar.getBottom() <= player.getTop() && player.getBottom() <= chat.getTop() && close.getHeight() > 0 && ((ImageView) close).getDrawable() != null
                && close.getBottom() <= chat.findViewById(R.id.container).getTop() && chat.findViewById(R.id.container).getHeight() > 0);
        close.performClick();
        waitFor(() -> !bar.isShown() && !chat.isShown() && player.getHeight() == full);
    }

    @Test
    public void topicPictureOpensFullScreenAndPhotosPage() {
        TopicDetailActivity topic = start(TopicDetailActivity.class, intent(TopicDetailActivity.class).putExtra("id", 1));
        waitFor(() -> texts(root(topic)).contains("冬季如何防干燥"));
        topic.findViewById(R.id.iv_header).performClick();
        PhotoViewActivity photo = start(PhotoViewActivity.class, next(topic, PhotoViewActivity.class));
        waitFor(() -> ((ImageView) photo.findViewById(R.id.photoView)).getDrawable() != null);

        ArrayList<String> paths = new ArrayList<>();
        // Three image URLs on the stub server; position 1 opens the viewer on the second one.
        for (String n : new String[] {"a", "b", "c"}) paths.add(server.url() + "img/" + n + ".jpg");
        MultiPhotoViewActivity photos = start(MultiPhotoViewActivity.class,
                intent(MultiPhotoViewActivity.class).putStringArrayListExtra("path", paths).putExtra("position", 1));
        // The counter is 1-based: position 1 shows 2/3, and paging to index 2 shows 3/3.
        assertTrue(texts(root(photos)).contains("2/3"));
        ((ViewPager) photos.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertTrue(texts(root(photos)).contains("3/3"));
    }
}
