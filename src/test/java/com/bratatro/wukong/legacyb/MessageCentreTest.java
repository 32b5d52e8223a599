package com.bratatro.wukong.legacyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.model.SystemDBHelp;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.main.view.CommentDetailActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.view.MessageListActivity;
import com.bratatro.wukong.ui.main.view.ReplyDetailActivity;
import com.bratatro.wukong.ui.main.view.SystemMessageDetailActivity;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.LegacyScreensBHandler;

/** L20: the older message centre (system messages, comments and replies, IM chats and contacts). */
public class MessageCentreTest extends LegacyBTestBase {

    private MessageListActivity openFromHome() {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        home.findViewById(R.id.iv_message).performClick();
        return start(MessageListActivity.class, next(home, MessageListActivity.class));
    }

    private static int nextNote = 8100;

    /** A note of the signed-in user on the server; returns its id. */
    private String myNote(String title) {
        Map<String, Object> n = new ConcurrentHashMap<>();
        n.put("id", nextNote++);
        n.put("userId", userId);
        n.put("userName", "悟空用户");
        n.put("title", title);
        n.put("content", "第三周，痘痘少了。");
        n.put("createTime", "2026-12-12 10:00:00");
        n.put("praiseNum", 0);
        n.put("browseNum", 0);
        LegacyScreensBHandler.notes(server).add(n);
        return String.valueOf(n.get("id"));
    }

    /** Signs in as another user (or back); returns the previous user id. */
    private static String signInAs(String id, String nick) {
        String was = Utils.getUserId();
        SPUtils.getInstance("dbs_sp").put("userId", id);
        SPUtils.getInstance("dbs_sp").put("nickName", nick);
        return was;
    }

    private static void commentOnNote(String noteId, String text) {
        NoteDetailActivity note = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", noteId));
        note.findViewById(R.id.tv_input).performClick();
        type(note, R.id.et_reply, text);
        note.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(root(note)).contains(text));
    }

    @Test
    public void aCommentOnMyNoteShowsInTheCommentsTabAndLeadsToTheNote() {
        String noteId = myNote("我的祛痘日记");
        String me = signInAs("900", "小悟");
        commentOnNote(noteId, "看起来好多了");
        signInAs(me, "悟空用户");

        MessageListActivity list = openFromHome();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> texts(root(list)).contains("看起来好多了"));
        assertTrue(texts(root(list)).contains("我的祛痘日记"));
        clickText(root(list), "看起来好多了");
        CommentDetailActivity detail = start(CommentDetailActivity.class, next(list, CommentDetailActivity.class));
        assertTrue(texts(root(detail)).contains("看起来好多了"));
        detail.findViewById(R.id.ll_content).performClick();
        assertEquals(noteId, next(detail, NoteDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void myReplyToACommentIsStoredAndShowsInTheCommentersReplyDetail() {
        String noteId = myNote("祛痘第四周");
        String me = signInAs("900", "小悟");
        commentOnNote(noteId, "用的什么产品");
        signInAs(me, "悟空用户");

        NoteDetailActivity note = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", noteId));
        waitFor(() -> texts(root(note)).contains("用的什么产品"));
        ((android.view.ViewGroup) note.findViewById(R.id.lv_comment)).getChildAt(0).findViewById(R.id.cl_comment).performClick();
        type(note, R.id.et_reply, "店里的祛痘精华");
        note.findViewById(R.id.tv_send).performClick();
        waitFor(() -> LegacyScreensBHandler.replies(server).stream().anyMatch(r -> "店里的祛痘精华".equals(r.get("content"))));

        signInAs("900", "小悟");
        MessageListActivity list = start(MessageListActivity.class, null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> texts(root(list)).contains("店里的祛痘精华"));
        assertTrue(texts(root(list)).contains("用的什么产品"));
        clickText(root(list), "店里的祛痘精华");
        ReplyDetailActivity reply = start(ReplyDetailActivity.class, next(list, ReplyDetailActivity.class));
        waitFor(() -> texts(root(reply)).contains("店里的祛痘精华"));
        assertTrue(texts(root(reply)).contains("用的什么产品"));
    }

    @Test
    public void systemMessagesShowWithTheirUnreadCountUntilRead() {
        SystemDBHelp.insert(RuntimeEnvironment.getApplication(), "2026-12-10 09:00", "您的预约已确认");
        SystemDBHelp.insert(RuntimeEnvironment.getApplication(), "2026-12-11 09:00", "积分已到账");
        Utils.putUnReadMsgCount(2);
        MessageListActivity list = openFromHome();
        waitFor(() -> texts(root(list)).contains("2"));
        list.findViewById(R.id.ll_sys_message).performClick();
        Intent detail = next(list, SystemMessageDetailActivity.class);
        SystemMessageDetailActivity messages = start(SystemMessageDetailActivity.class, detail);
        assertTrue(texts(root(messages)).contains("您的预约已确认"));
        assertTrue(texts(root(messages)).contains("积分已到账"));
        assertEquals(0, Utils.getUnReadMsgCount());
    }
}
