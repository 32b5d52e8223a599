package com.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.circle.ui.activity.AllTopicActivity;
import com.module.circle.ui.activity.SearchActivity;
import com.module.circle.ui.activity.TopicDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import stub.server.CircleHandler;

/** Search, topics and a topic's detail, driven from the Circle tab against the stub server. */
public class CircleSearchTopicsTest extends CircleTestBase {

    @Before
    public void login() {
        signIn();
    }

    /** Search from the tab: hot words, then a keyword's results across the tabs. */
    @Test
    public void searchFindsEssaysAndWiki() {
        AppCompatActivity tab = circleTab();
        tab.findViewById(R.id.rlv_search).performClick();
        SearchActivity search = next();
        see(search, "刷酸");
        EditText box = search.findViewById(R.id.rlv_search);
        box.setText("闭口");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ViewPager pager = search.findViewById(R.id.mViewPager);
        pager.setCurrentItem(1);
        see(search, "坚持洁面一个月，闭口少了很多");
        pager.setCurrentItem(4);
        see(search, "什么是闭口粉刺");
        assertTrue(!shown(search).contains("控油喷雾真好用"));
        // a second search on the same screen shows its own results
        box.setText("洁面");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        pager.setCurrentItem(4);
        see(search, "如何正确洁面");
        assertTrue(shown(search).toString(), !shown(search).contains("什么是闭口粉刺"));
    }

    /** All topics; following one is kept by the server and shown. */
    @Test
    public void allTopicsFollow() {
        AppCompatActivity tab = circleTab();
        tap(tab.getWindow().getDecorView(), "全部话题");
        AllTopicActivity all = next();
        see(all, "痘痘日记");
        int before = CircleHandler.list(server, "themes").get(1).get("collectNum").getAsInt();
        withText(rowOf(all.getWindow().getDecorView(), "痘痘日记"), "+关注").performClick();
        waitFor(() -> CircleHandler.list(server, "themes").get(1).get("collectNum").getAsInt() == before + 1);
        waitFor(() -> withText(rowOf(all.getWindow().getDecorView(), "痘痘日记"), "已关注") != null);
    }

    /** A topic's detail with its posts (a post's picture shows in the list); a comment on a post shows under it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void topicDetailCommentAndFollow() {
        AppCompatActivity tab = circleTab();
        tapRow(tab.getWindow().getDecorView(), "夏日控油");
        TopicDetailsActivity topic = next();
        see(topic, "控油喷雾真好用", "12人·关注");
        assertTrue(reachable(rowOf(topic.getWindow().getDecorView(), "控油喷雾真好用"))); // the post's row wholly on screen at 360x640dp
        androidx.recyclerview.widget.RecyclerView photos = rowOf(topic.getWindow().getDecorView(), "控油喷雾真好用").findViewById(R.id.recycler_photo);
        assertTrue(photos.getChildCount() == 1 && reachable(photos.getChildAt(0))); // the seeded post's one picture
        tap(topic.getWindow().getDecorView(), "+关注");
        see(topic, "已关注");
        rowOf(topic.getWindow().getDecorView(), "控油喷雾真好用").findViewById(R.id.tv_comments).performClick();
        later();
        EditText et = dialogView().findViewById(R.id.et_content);
        et.setText("我也在用");
        dialogView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> shown(topic).toString().contains("我也在用"));
    }

    /** Search history: a keyword searched twice is kept once and offered next time; 清空历史 clears it. */
    @Test
    public void searchHistoryKeptOnceAndCleared() {
        for (int i = 0; i < 2; i++) {
            SearchActivity search = open(ARouter.getInstance().build("/circle/search/SearchActivity"));
            EditText box = search.findViewById(R.id.rlv_search);
            box.setText("洁面");
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        SearchActivity again = open(ARouter.getInstance().build("/circle/search/SearchActivity"));
        see(again, "洁面", "清空历史");
        assertEquals(1, java.util.Collections.frequency(shown(again), "洁面"));
        tap(again.getWindow().getDecorView(), "清空历史");
        assertFalse(shown(again).contains("洁面"));
    }
}
