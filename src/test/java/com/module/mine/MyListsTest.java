/*
 * Checks the user's own lists (joined topics, essays, questions, likes and collects) against
 * records seeded into the stub's circle store, often with two users to show neither sees the
 * other's. Records are published by inserting JSON at the head of the stub's lists with ids
 * beginning "mine-". Likes, collects and joins go through stub calls whose reverse call is queued
 * in undo. The After method replays those reverses and strips every "mine-" record. Helpers find
 * the outermost visible list under a view and compare on-screen bounds to check that a list fills
 * its page and lays out every row.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.module.mine.collect.CollectTabActivity;
import com.module.mine.essays.EssaysTabActivity;
import com.module.mine.praise.MinePraiseTabActivity;
import com.module.mine.question.QuestionAnswerTabActivity;
import com.module.mine.topic.MineTopicActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stub.server.CircleHandler;
import stub.server.MineHandler;

/** The "my" lists show what this user published, joined, liked and collected in the circle, and no one else's. */
public class MyListsTest extends MineTestBase {

    /**
     * Returns the whole screen text once the expected text appears, so callers can then assert
     * what is absent.
     */
    private static String shows(Class<? extends Activity> c, String text) {
        Activity a = start(c);
        waitFor(() -> shown(a).contains(text));
        return shown(a);
    }

    /**
     * The returned patientId is what the stub's records and mark calls use as userId.
     */
    private static String signedIn(String mobile) {
        signIn(mobile);
        return MineHandler.user(server).get("patientId").getAsString();
    }

    private static void publish(String kind, String userId, String content) {
        JsonObject o = new JsonObject();
        // The id is "mine-" plus kind plus the content's hash, so a test can rebuild it later, as
        // the liked-essay loops do with "mine-essays" + hashCode.
        o.addProperty("id", "mine-" + kind + content.hashCode());
        o.addProperty("userId", userId);
        o.addProperty("content", content);
        o.addProperty("themeId", "");
        o.addProperty("illustrationTyep", 1);
        o.addProperty("illustrationInfo", "");
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("discussNum", 0);
        o.addProperty("browseNum", 0);
        o.addProperty("praiseNum", 0);
        // Inserting at index 0 puts the record at the head of the stub's list.
        CircleHandler.list(server, kind).add(0, o);
    }

    /** The circle records this class added or marked, undone afterwards (the circle's tests read the same store). */
    private final java.util.List<String> undo = new java.util.ArrayList<>();

    @org.junit.After
    public void undo() {
        // JUnit creates a new instance for each test, so undo holds only this test's reverse
        // calls.
        for (String u : undo) call(u);
        // Every record added with a "mine-" id is removed from all four lists, whichever test
        // added it.
        CircleHandler.list(server, "essays").removeIf(o -> o.get("id").getAsString().startsWith("mine-"));
        CircleHandler.list(server, "questions").removeIf(o -> o.get("id").getAsString().startsWith("mine-"));
        CircleHandler.list(server, "answers").removeIf(o -> o.get("id").getAsString().startsWith("mine-"));
        CircleHandler.list(server, "cases").removeIf(o -> o.get("id").getAsString().startsWith("mine-"));
    }

    /**
     * Applies the mark now and queues the matching removal for the same user.
     */
    private void mark(String on, String off, String userId) {
        call(on + "&userId=" + userId);
        undo.add(off + "&userId=" + userId);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eachUserSeesOnlyItsOwnArticlesAndQuestions() {
        // b signs in first, so a is the session in place while records are checked; signing in
        // again later switches to b.
        String b = signedIn("13900007772");
        String a = signedIn("13900007771");
        publish("essays", a, "甲的护肤随笔");
        publish("essays", b, "乙的护肤随笔");
        publish("questions", a, "甲的提问?");
        publish("questions", b, "乙的提问?");
        assertFalse(shows(EssaysTabActivity.class, "甲的护肤随笔").contains("乙的护肤随笔"));
        assertFalse(shows(QuestionAnswerTabActivity.class, "甲的提问?").contains("乙的提问?"));
        // The release button must still be reachable below the lists.
        assertTrue(reachable(start(QuestionAnswerTabActivity.class).findViewById(R.id.mReleaseBtn))); // below the lists, not pushed out by them
        signIn("13900007772");
        assertFalse(shows(EssaysTabActivity.class, "乙的护肤随笔").contains("甲的护肤随笔"));
        assertFalse(shows(QuestionAnswerTabActivity.class, "乙的提问?").contains("甲的提问?"));
    }

    @Test
    public void joinedTopicsLikesAndCollectionsAreTheUsersOwn() {
        String join = "mivatra-api/api/v2/userCollect/addCollect?collectType=3&targetId=", leave = "mivatra-api/api/v2/userCollect/unCollect?collectType=3&targetId=";
        String b = signedIn("13900007774");
        // b joins t2 before a signs in, so a's topic list must leave out a topic joined by another
        // user.
        mark(join + "t2", leave + "t2", b);
        String a = signedIn("13900007773");
        mark(join + "t1", leave + "t1", a);
        mark("mivatra-api/api/v2/userPraise/addPraise?praiseType=3&targetId=e1", "mivatra-api/api/v2/userPraise/unPraise?praiseType=3&targetId=e1", a);
        mark("mivatra-api/api/v2/userCollect/addCollect?collectType=1&targetId=c1", "mivatra-api/api/v2/userCollect/unCollect?collectType=1&targetId=c1", a);
        assertFalse(shows(MineTopicActivity.class, "夏日控油").contains("痘痘日记"));
        shows(MinePraiseTabActivity.class, "坚持洁面一个月，闭口少了很多");
        shows(CollectTabActivity.class, "三个月告别痘痘");
        signIn("13900007774");
        assertFalse(shows(MineTopicActivity.class, "痘痘日记").contains("夏日控油"));
    }

    @Test
    public void collectedCasesPastTheFirstPageLoadWhenTheListIsPulledUp() {
        String a = signedIn("13900007778");
        for (int i = 1; i <= 11; i++) { // eleven collected cases: a page of ten and one more
            // Each new case is a deep copy of the first seeded case with only its id replaced, so
            // it renders like a real case.
            JsonObject c = CircleHandler.list(server, "cases").get(0).deepCopy();
            c.addProperty("id", "mine-case" + i);
            CircleHandler.list(server, "cases").add(c);
            mark("mivatra-api/api/v2/userCollect/addCollect?collectType=1&targetId=mine-case" + i, "mivatra-api/api/v2/userCollect/unCollect?collectType=1&targetId=mine-case" + i, a);
        }
        Activity tabs = start(CollectTabActivity.class);
        android.view.View page = ((android.view.ViewGroup) tabs.findViewById(R.id.mViewPager)).getChildAt(0); // the case tab
        androidx.recyclerview.widget.RecyclerView cases = page.findViewById(R.id.mCollectionRecycler);
        // Eleven collected cases give a first page of exactly ten rows.
        waitFor(() -> cases.getAdapter().getItemCount() == 10);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.findViewById(R.id.mRefreshView)).autoLoadMore(); // pulled up at the list's end
        waitFor(() -> cases.getAdapter().getItemCount() == 11);
    }

    /** Taps the row (or hub item) showing this text: the nearest view up from it that takes a tap. */
    private static void tap(Activity a, String text) {
        // The view is looked up again after the wait because the lambda cannot hand it back.
        waitFor(() -> findText(a.getWindow().getDecorView(), text) != null);
        android.view.View v = findText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
    }

    @Test
    public void hubCountsEveryLikeMyLikesListsAndEachRowOpensItsDetail() {
        String a = signedIn("13900007776");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "mine-answer");
        answer.addProperty("questionId", "q1");
        answer.addProperty("content", "可以，从低浓度开始");
        answer.addProperty("username", "小明");
        answer.addProperty("createTime", System.currentTimeMillis());
        answer.addProperty("praiseNum", 0);
        CircleHandler.list(server, "answers").add(0, answer);
        String like = "mivatra-api/api/v2/userPraise/addPraise?praiseType=", unlike = "mivatra-api/api/v2/userPraise/unPraise?praiseType=";
        mark(like + "3&targetId=e1", unlike + "3&targetId=e1", a);
        mark(like + "1&targetId=c1", unlike + "1&targetId=c1", a);
        mark(like + "2&targetId=b1", unlike + "2&targetId=b1", a);
        // Answer likes go to a separate endpoint with type 5, on the answer inserted above.
        mark("mivatra-api/api/discussPraise/addPraise?praiseType=5&targetId=mine-answer", "mivatra-api/api/discussPraise/unPraise?praiseType=5&targetId=mine-answer", a);
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment hub = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/MineFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        // Four likes across four types must be counted together beside the like label.
        waitFor(() -> shown(hub.getView()).contains("4|点赞"));
        tap(host, "点赞");
        assertEquals(MinePraiseTabActivity.class.getName(), nextStarted(host));
        MinePraiseTabActivity likes = start(MinePraiseTabActivity.class);
        String[][] rows = {{"坚持洁面一个月，闭口少了很多", "InformalEssayDetailsActivity"}, {"可以，从低浓度开始", "QuestionsAnswersDetailsActivity"},
                {"三个月告别痘痘", "CaseDetailsActivity"}, {"什么是闭口粉刺", "EncyclopediasDetailsActivity"}};
        // The row shown on pager tab tabs[i] is rows[i]; tab 1 is not visited.
        int[] tabs = {0, 2, 3, 4};
        for (int i = 0; i < rows.length; i++) {
            ((com.module.mine.databinding.ActivityPraiseTabBinding) binding(likes)).mViewPager.setCurrentItem(tabs[i]);
            tap(likes, rows[i][0]);
            String opened = nextStarted(likes);
            // String.valueOf turns a null result into "null", so the assertion fails with that
            // message instead of throwing.
            assertTrue(opened, String.valueOf(opened).endsWith("." + rows[i][1]));
        }
    }

    @Test
    public void likedCaseShowsInTheLikesCaseTab() {
        String a = signedIn("13900007775");
        mark("mivatra-api/api/v2/userPraise/addPraise?praiseType=1&targetId=c1", "mivatra-api/api/v2/userPraise/unPraise?praiseType=1&targetId=c1", a);
        MinePraiseTabActivity likes = start(MinePraiseTabActivity.class);
        ((com.module.mine.databinding.ActivityPraiseTabBinding) binding(likes)).mViewPager.setCurrentItem(3);
        waitFor(() -> shown(likes).contains("三个月告别痘痘"));
    }

    /** More liked articles than one page (10): a finger dragging up at the list's end brings the rest. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void likedArticlesBeyondOnePageComeWhenTheListEndIsDraggedUp() {
        String a = signedIn("13900007778"), praise = "mivatra-api/api/v2/userPraise/";
        // Twelve liked essays is more than the page size of ten, so two remain for the second
        // page.
        for (int i = 1; i <= 12; i++) {
            publish("essays", a, "甲赞过的随笔" + i);
            // The target id is rebuilt the same way publish builds it.
            String t = "3&targetId=mine-essays" + ("甲赞过的随笔" + i).hashCode();
            mark(praise + "addPraise?praiseType=" + t, praise + "unPraise?praiseType=" + t, a);
        }
        MinePraiseTabActivity likes = start(MinePraiseTabActivity.class);
        android.view.View page = likes.findViewById(R.id.mViewPager);
        waitFor(() -> list(page) != null && list(page).getAdapter().getItemCount() == 10);
        androidx.recyclerview.widget.RecyclerView list = list(page);
        // The list is scrolled to its last loaded row so the drag happens at the list's end.
        list.scrollToPosition(9);
        settle();
        android.view.View decor = likes.getWindow().getDecorView();
        // The finger starts at the centre column, 40 pixels above the bottom of the window.
        int x = decor.getWidth() / 2, y = decor.getHeight() - 40;
        long down = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each 60 pixels higher than the last, drag the finger 600 pixels
        // up.
        for (int step = 1; step <= 10; step++) decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16, android.view.MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        // The finger lifts at 176 ms, 600 pixels above where it went down.
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
        // Twelve rows means the second page of two was loaded and appended.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /** On each tab (or the screen) the list fills its page to the page's end and lays out all its rows (two or more) wholly on screen. */
    private static void fillsWithEveryRow(Class<? extends Activity> c, int... tabs) {
        Activity a = start(c);
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.mViewPager);
        android.view.View page = pager != null ? pager : a.findViewById(android.R.id.content);
        for (int tab : tabs) {
            if (pager != null) pager.setCurrentItem(tab, false);
            // The wait requires a list with no pending layout and at least two rows, so the checks
            // below measure a settled list.
            waitFor(() -> list(page) != null && !list(page).isLayoutRequested() && list(page).getAdapter().getItemCount() >= 2);
            androidx.recyclerview.widget.RecyclerView list = list(page);
            String where = c.getSimpleName() + " tab " + tab;
            // Equal bottom edges mean the list reaches the end of its page.
            assertEquals(where, bounds(page).bottom, bounds(list).bottom);
            // A child count equal to the item count means every row is laid out at once, none
            // recycled off screen.
            assertEquals(where, list.getAdapter().getItemCount(), list.getChildCount());
            // A row whose visible height equals its full height is wholly on screen.
            for (int i = 0; i < list.getChildCount(); i++) assertEquals(where, list.getChildAt(i).getHeight(), bounds(list.getChildAt(i)).height());
        }
    }

    /** The outermost list on screen under the view. */
    private static androidx.recyclerview.widget.RecyclerView list(android.view.View v) {
        // getGlobalVisibleRect is false for views off screen, such as other pager pages, so only a
        // visible list matches; the depth-first search returns the first match, the outermost in
        // tree order.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.getGlobalVisibleRect(new android.graphics.Rect())) return (androidx.recyclerview.widget.RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView l = list(((android.view.ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /**
     * Returns the visible part of the view in global screen coordinates.
     */
    private static android.graphics.Rect bounds(android.view.View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eachListFillsTheScreenBelowItsTabsWithEveryRow() {
        String a = signedIn("13900007777"), collect = "mivatra-api/api/v2/userCollect/", praise = "mivatra-api/api/v2/userPraise/";
        // Two joined topics (type 3) and two collects of type 2 give the topic and collect screens
        // two rows each.
        for (String t : new String[] {"3&targetId=t1", "3&targetId=t2", "2&targetId=b1", "2&targetId=b2"}) mark(collect + "addCollect?collectType=" + t, collect + "unCollect?collectType=" + t, a);
        // Four likes over two types give the like tabs at least two rows each.
        for (String t : new String[] {"2&targetId=b1", "2&targetId=b2", "3&targetId=e1", "3&targetId=e2"}) mark(praise + "addPraise?praiseType=" + t, praise + "unPraise?praiseType=" + t, a);
        for (int i = 1; i <= 3; i++) { // three essays: two rows of the two-column grid; the comments and answers on them go with them afterwards
            publish("essays", a, "甲的随笔" + i);
            publish("questions", a, "甲的提问" + i);
            // Each essay and question gets one comment or answer from this user, giving the
            // comment and answer tabs rows of their own.
            call("mivatra-api/api/v2/essayDiscuss/insert?essayId=mine-essays" + ("甲的随笔" + i).hashCode() + "&content=nice&userId=" + a);
            call("mivatra-api/api/questiondiscuss/save?questionId=mine-questions" + ("甲的提问" + i).hashCode() + "&content=yes&userId=" + a);
        }
        // The tab indices name the pager pages to check on each screen, such as tabs 0 and 4 of
        // the like screen and tab 1 of the collect screen.
        fillsWithEveryRow(MineTopicActivity.class, 0);
        fillsWithEveryRow(EssaysTabActivity.class, 0, 1, 2);
        fillsWithEveryRow(QuestionAnswerTabActivity.class, 0, 1);
        fillsWithEveryRow(MinePraiseTabActivity.class, 0, 4);
        fillsWithEveryRow(CollectTabActivity.class, 1);
    }
}
