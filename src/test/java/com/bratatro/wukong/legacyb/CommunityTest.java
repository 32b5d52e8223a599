package com.bratatro.wukong.legacyb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baike.view.ImageTextDetailActivity;
import com.bratatro.wukong.ui.baitai.view.DouQuanMainActivity2;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.SearchActivity;

import org.junit.Test;

import stub.server.LegacyScreensBHandler;

/** L12-L14, L17: the community feed, search, a note and its comments, the encyclopedia. */
public class CommunityTest extends LegacyBTestBase {

    @Test
    public void feedShowsTopicsAndNotes() {
        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, null);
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
        NoteDetailActivity note = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", "101"));
        waitFor(() -> texts(root(note)).contains("补水、防晒、少熬夜。"));
        note.findViewById(R.id.tv_input).performClick();
        type(note, R.id.et_reply, "很有用，谢谢");
        note.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(root(note)).contains("很有用，谢谢"));
        assertTrue(LegacyScreensBHandler.comments(server).stream().anyMatch(c -> userId.equals(c.get("userId"))));
    }

    @Test
    public void encyclopediaArticleShowsItsSections() {
        Activity article = start(ImageTextDetailActivity.class, intent(ImageTextDetailActivity.class).putExtra("id", 301));
        waitFor(() -> texts(root(article)).contains("皮脂氧化堵塞毛孔。"));
    }
}
