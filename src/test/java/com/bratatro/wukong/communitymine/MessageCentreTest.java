/*
 * These tests drive the message list screen through Robolectric against the stub server: helpers
 * seed notes, switch the stored user, post comments through the note screen, and find rows or edit
 * fields by walking the view tree. Each test builds its own data, opens the list from the home's
 * message icon or directly, picks a pager page (1 for contacts, 2 for comments and replies), and
 * waits for server answers. It then checks which screen a tap starts through the next started
 * intent. Shared state includes the server handlers' note and reply lists, the "dbs_sp" user keys,
 * the chat client's conversations and the static note counter.
 */
package com.bratatro.wukong.communitymine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import com.bratatro.wukong.R;
import com.bratatro.wukong.im.ChatActivity;
import com.bratatro.wukong.im.fragment.ContactListFragment;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.main.model.SystemDBHelp;
import com.bratatro.wukong.ui.main.view.CommentDetailActivity;
import com.bratatro.wukong.ui.main.view.FlashActivity;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.ui.main.view.MainActivity;
import com.bratatro.wukong.ui.main.view.MessageListActivity;
import com.bratatro.wukong.ui.main.view.ReplyDetailActivity;
import com.bratatro.wukong.ui.main.view.SystemMessageDetailActivity;
import com.bratatro.wukong.ui.usercenter.view.SettingActivity;
import com.bratatro.wukong.utils.SPUtils;
import com.bratatro.wukong.utils.Utils;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.LegacyHomeBookingHandler;
import stub.server.LegacyCommunityMineHandler;

/** The older message centre (system messages, comments and replies, IM chats and contacts). */
public class MessageCentreTest extends CommunityMineTestBase {

    /**
     * The home is built with an empty "type" extra, and its message icon's click is read back as
     * the next started intent; next throws if the home started a different class.
     */
    private MessageListActivity openFromHome() {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class).putExtra("type", ""));
        home.findViewById(R.id.iv_message).performClick();
        return start(MessageListActivity.class, next(home, MessageListActivity.class));
    }

    /**
     * Each myNote call takes the current value and then advances it, so notes made in one run get
     * distinct ids, e.g. 8100 then 8101.
     */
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
        // The picture path is derived from the id, e.g. id 8100 gives server.url() +
        // "img/note8100.jpg"; the reply test expects exactly this string as the "img" extra.
        n.put("imageUrl1", server.url() + "img/note" + n.get("id") + ".jpg");
        // Adding to the handler's note list makes the note visible to the app's later requests
        // without going through the UI.
        LegacyCommunityMineHandler.notes(server).add(n);
        return String.valueOf(n.get("id"));
    }

    /** Signs in as another user (or back); returns the previous user id. */
    private static String signInAs(String id, String nick) {
        // The old id is read before it is overwritten so the caller can switch back; only userId
        // and nickName change, other stored keys such as isLogin stay as they were.
        String was = Utils.getUserId();
        SPUtils.getInstance("dbs_sp").put("userId", id);
        SPUtils.getInstance("dbs_sp").put("nickName", nick);
        return was;
    }

    private static void commentOnNote(String noteId, String text) {
        // The comment goes through the note screen's own input, so it is sent as whichever user
        // signInAs stored last.
        NoteDetailActivity note = start(NoteDetailActivity.class, intent(NoteDetailActivity.class).putExtra("id", noteId));
        note.findViewById(R.id.tv_input).performClick();
        type(note, R.id.et_reply, text);
        note.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(note.findViewById(R.id.lv_comment)).contains(text)); // the list, not the input
    }

    /**
     * Only the rows currently laid out as children are searched, and the child index is passed as
     * both position and id of the item click.
     */
    private static void tapRow(ListView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).toString().contains(text)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                return;
            }
        }
        // The failure message lists every visible text of the list, which shows what was there
        // instead.
        throw new AssertionError("no row '" + text + "' in " + texts(rows));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when there is
     * none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void aCommentOnMyNoteShowsInTheCommentsTabAndLeadsToTheNote() {
        String noteId = myNote("我的祛痘日记");
        // User 900 comments on a note owned by the signed-in user, then the original user is
        // restored before the list is opened.
        String me = signInAs("900", "小悟");
        commentOnNote(noteId, "看起来好多了");
        signInAs(me, "悟空用户");

        MessageListActivity list = openFromHome();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> texts(root(list)).contains("看起来好多了"));
        assertTrue(texts(root(list)).contains("我的祛痘日记"));
        // Tapping the comment row starts CommentDetailActivity; its content area then leads back
        // to the note with the same id string.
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
        ((ViewGroup) note.findViewById(R.id.lv_comment)).getChildAt(0).findViewById(R.id.cl_comment).performClick();
        type(note, R.id.et_reply, "店里的祛痘精华");
        note.findViewById(R.id.tv_send).performClick();
        // Success is checked in the server's stored replies, not on screen, so the test proves the
        // reply was kept.
        waitFor(() -> LegacyCommunityMineHandler.replies(server).stream().anyMatch(r -> "店里的祛痘精华".equals(r.get("content"))));

        signInAs("900", "小悟");
        // A null intent is replaced by an empty one in start, so the list opens as the commenter
        // without going through the home.
        MessageListActivity list = start(MessageListActivity.class, null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> texts(root(list)).contains("店里的祛痘精华"));
        assertTrue(texts(root(list)).contains("用的什么产品"));
        clickText(root(list), "店里的祛痘精华");
        Intent open = next(list, ReplyDetailActivity.class);
        assertEquals(server.url() + "img/note" + noteId + ".jpg", open.getStringExtra("img"));
        ReplyDetailActivity reply = start(ReplyDetailActivity.class, open);
        waitFor(() -> texts(root(reply)).contains("店里的祛痘精华"));
        assertTrue(texts(root(reply)).contains("用的什么产品"));
    }

    @Test
    public void chatWithAContactIsKeptAndListedAmongTheConversations() {
        MessageListActivity list = openFromHome();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> texts(root(list)).contains("张医生 (主治医师)"));
        // Fragment index 1 is taken to be the contacts page selected just above.
        ContactListFragment contacts = (ContactListFragment) list.getSupportFragmentManager().getFragments().get(1);
        tapRow((ListView) contacts.getView(), "张医生 (主治医师)");
        ChatActivity chat = start(ChatActivity.class, next(list, ChatActivity.class));
        assertTrue(texts(root(chat)).contains("张医生"));
        findEditText(root(chat)).setText("下周可以复诊吗");
        clickText(root(chat), "发送");
        assertTrue(texts(root(chat)).contains("下周可以复诊吗"));
        // The conversation keyed "expert7" must hold exactly the one message sent, so a second
        // send or a lost message fails here.
        assertEquals(1, EMClient.getInstance().chatManager().getAllConversations().get("expert7").getAllMessages().size());

        // Reopening shows the conversations list, which must now carry the sent text and the
        // contact's name.
        MessageListActivity again = start(MessageListActivity.class, null);
        ListView conversations = again.findViewById(R.id.list_view);
        waitFor(() -> texts(conversations).contains("下周可以复诊吗"));
        assertTrue(texts(conversations).contains("张医生 (主治医师)"));
        tapRow(conversations, "下周可以复诊吗");
        ChatActivity reopened = start(ChatActivity.class, next(again, ChatActivity.class));
        assertTrue(texts(root(reopened)).contains("下周可以复诊吗"));
    }

    @Test
    public void systemMessagesShowWithTheirUnreadCountUntilRead() {
        // Two rows go into the local system message store and the unread count is set to match, so
        // the badge should read "2".
        SystemDBHelp.insert(RuntimeEnvironment.getApplication(), "2026-12-10 09:00", "您的预约已确认");
        SystemDBHelp.insert(RuntimeEnvironment.getApplication(), "2026-12-11 09:00", "积分已到账");
        Utils.putUnReadMsgCount(2);
        MessageListActivity list = openFromHome();
        TextView badge = list.findViewById(R.id.tv_system_message);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        list.findViewById(R.id.ll_sys_message).performClick();
        Intent detail = next(list, SystemMessageDetailActivity.class);
        SystemMessageDetailActivity messages = start(SystemMessageDetailActivity.class, detail);
        waitFor(() -> texts(root(messages)).contains("您的预约已确认")); // read off the main thread
        assertTrue(texts(root(messages)).contains("积分已到账"));
        // Opening the detail screen resets the stored unread count to 0, which makes the badge
        // hidden on the next list.
        assertEquals(0, Utils.getUnReadMsgCount());

        MessageListActivity again = start(MessageListActivity.class, null);
        waitFor(() -> again.findViewById(R.id.tv_system_message).getVisibility() == View.GONE);
    }

    /** 设置 -> 退出登录 -> 确定, as the app signs out; returns the login screen it leads to. */
    private static LoginActivity signOut() {
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.rl_loginOut).performClick();
        // The confirm button is taken from the latest dialog, which is the sign-out prompt opened
        // by the tap above.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The next started activity is only read once the settings screen is finishing, after the
        // sign-out has gone through.
        waitFor(settings::isFinishing);
        return start(LoginActivity.class, next(settings, LoginActivity.class));
    }

    /** 手机号登录 with a new number; returns the home, once it has signed in to chat as that user. */
    private static MainActivity signInByPhone(LoginActivity login, String mobile) {
        // After sign-out, the login screen's button opens the home, which shows the phone sign-in
        // dialog read below.
        login.findViewById(R.id.tv_login).performClick();
        MainActivity home = start(MainActivity.class, next(login, MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(mobile);
        dialog.findViewById(R.id.tv_getCode).performClick();
        // The code is read from the server's code map keyed by mobile, so the wait ends once the
        // code request has reached the server.
        waitFor(() -> LegacyHomeBookingHandler.codes(server).containsKey(mobile));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(LegacyHomeBookingHandler.codes(server).get(mobile));
        dialog.findViewById(R.id.tv_login).performClick();
        // The sign-in counts as done only when the chat client's user is "im" plus the mobile,
        // e.g. "im13900000101".
        waitFor(() -> ("im" + mobile).equals(EMClient.getInstance().getCurrentUser()));
        return home;
    }

    /** 消息 -> 通讯录: the rows, once the server's list is in. */
    private static List<String> contacts(MainActivity home) {
        home.findViewById(R.id.iv_message).performClick();
        MessageListActivity list = start(MessageListActivity.class, next(home, MessageListActivity.class));
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        View rows = list.getSupportFragmentManager().getFragments().get(1).getView();
        // The wait for the doctor's row makes sure the server's contact list has arrived before
        // the rows are returned.
        waitFor(() -> texts(rows).contains("张医生 (主治医师)"));
        return texts(rows);
    }

    @Test
    public void afterASignOutTheNextUserSeesOnlyTheContactsTheServerGivesThem() {
        // The start screen is given the phone-state permission and confirmation flag, and its 2 s
        // delay is run so it moves on to the home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Utils.flashConfirm();
        FlashActivity flash = start(FlashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        start(MainActivity.class, next(flash, MainActivity.class)); // the session the app starts with ends first

        MainActivity a = signInByPhone(signOut(), "13900000101");
        assertEquals(List.of("张医生 (主治医师)"), contacts(a));
        // The second user signs in on the same client right after the first; the rows must equal
        // the server's one-entry list exactly.
        MainActivity b = signInByPhone(signOut(), "13900000202");
        assertEquals(List.of("张医生 (主治医师)"), contacts(b)); // not 用户0101
    }
}
