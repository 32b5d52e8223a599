package com.bratatro.wukong.legacyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baike.view.ImageTextDetailActivity;
import com.bratatro.wukong.ui.baitai.view.DouQuanMainActivity2;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.PublishNotesActivity;
import com.bratatro.wukong.ui.baitai.view.SearchActivity;
import com.bratatro.wukong.ui.baitai.view.TopicDetailActivity;
import com.bratatro.wukong.ui.usercenter.view.MyNotesActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;

import stub.server.LegacyScreensBHandler;

/** L12-L17: the community feed, search, notes with their comments, topics, publishing, the encyclopedia. */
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

    @org.junit.Ignore("WIP")
    @Test
    public void topicCommentShowsInTheTopic() {
        TopicDetailActivity topic = start(TopicDetailActivity.class, intent(TopicDetailActivity.class).putExtra("id", 1));
        waitFor(() -> texts(root(topic)).contains("冬季如何防干燥"));
        topic.findViewById(R.id.tv_input).performClick();
        type(topic, R.id.et_reply, "多喝水");
        topic.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(root(topic)).contains("多喝水"));
    }

    @org.junit.Ignore("WIP")
    @Test
    public void publishedNoteShowsInTheFeedAndInMyNotes() throws Exception {
        PublishNotesActivity publish = start(PublishNotesActivity.class, null);
        type(publish, R.id.et_topic, "我的祛痘日记");
        type(publish, R.id.et_content, "坚持三个月，效果不错");
        File jpg = File.createTempFile("note", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ImageItem item = new ImageItem();
        item.path = jpg.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        publish.findViewById(R.id.image1).performClick();
        shadowOf(publish).receiveResult(next(publish, com.lzy.imagepicker.ui.ImageGridActivity.class), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor(() -> LegacyScreensBHandler.notes(server).stream().anyMatch(n -> "我的祛痘日记".equals(n.get("title"))));
        assertEquals(150, LegacyScreensBHandler.score(server, userId).get("availableScore"));

        DouQuanMainActivity2 feed = start(DouQuanMainActivity2.class, null);
        waitFor(() -> texts(root(feed)).contains("我的祛痘日记"));
        MyNotesActivity mine = start(MyNotesActivity.class, null);
        waitFor(() -> texts(root(mine)).contains("我的祛痘日记"));
    }

    @Test
    public void encyclopediaArticleShowsItsSections() {
        Activity article = start(ImageTextDetailActivity.class, intent(ImageTextDetailActivity.class).putExtra("id", 301));
        waitFor(() -> texts(root(article)).contains("皮脂氧化堵塞毛孔。"));
    }
}
