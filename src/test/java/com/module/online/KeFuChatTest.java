/*
 * Robolectric tests for the customer-service chat. The chat is opened from a plain host activity,
 * either through KeFuCommonHelper or by its ARouter path, and is then built from the intent that
 * the host started. The user comes from AccountPreference: its patient id keys the server's stored
 * records, and its nickname is the name the agent's reply greets. The first test leaves through
 * the back key and the confirm dialog, and expects the client disconnected and the session closed.
 * The second test logs one user out through settings and checks that the next user's chat carries
 * none of the first user's messages.
 */
package com.module.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bratatro.wukong.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.module.base.account.AccountManager;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.storage.AccountPreference;
import com.module.mine.settings.UserSettingsActivity;
import com.sytenix.oslib.OnlineServiceClient;

import java.util.List;
import java.util.Map;

import module.mivatra.common.type.KeFuCommonHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The brand customer-service chat connects, shows the history, sends a text, gets the agent's answer and closes. */
public class KeFuChatTest extends AppTestBase {

    @Test
    public void chatShowsHistorySendsTextAndClosesOnLeaving() {
        AccountPreference.getInstance().savePatientId("u1001");
        AccountPreference.getInstance().saveUserNickName("阿花");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeFuCommonHelper.openKeFuChat(host);
        // The host may start the chat after openKeFuChat returns, so the test waits for it.
        // Peeking leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        KeFuChatActivity chat = Robolectric.buildActivity(KeFuChatActivity.class, intent).setup().get();
        View root = chat.getWindow().getDecorView();

        // The history and the agent's greeting come from the stub server after connecting, so both
        // are awaited before typing.
        waitFor(() -> texts(root).contains("您好，上次的护肤问题还有疑问吗？") && texts(root).contains("客服小美为您服务"));
        ((EditText) chat.findViewById(R.id.kefu_input)).setText("脸上长痘怎么办");
        chat.findViewById(R.id.kefu_send).performClick();
        waitFor(() -> texts(root).contains("阿花，您的第1个问题「脸上长痘怎么办」已收到，小美正在为您解答"));
        assertTrue(texts(root).contains("脸上长痘怎么办"));
        List<JsonObject> records = ((Map<String, List<JsonObject>>) server.state.get("online.records")).get("u1001");
        // The sent text is expected second from the end of this user's records, with one more
        // record stored after it.
        assertEquals("脸上长痘怎么办", records.get(records.size() - 2).get("content").getAsString());

        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        DialogFragment dialog = null;
        // The loop keeps the last DialogFragment it finds, which is taken as the leave-confirm
        // dialog.
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        dialog.getView().findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        // Confirming must disconnect the client, finish the screen and close the session; all
        // three are checked.
        waitFor(() -> !OnlineServiceClient.isConnected());
        assertTrue(chat.isFinishing());
        assertFalse(OnlineServiceClient.isSessionOpen());
    }

    @Test
    public void aSecondUserSignedInAfterTheFirstSignedOutChatsAsThemself() {
        View first = chatAs("u2001", "用户2001", false, "第一位的问题");
        waitFor(() -> texts(first).contains("用户2001，您的第1个问题「第一位的问题」已收到，小美正在为您解答"));
        // settings -> 退出登录, the chat still linked
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        settings.findViewById(com.module.mine.R.id.mLoginOutButton).performClick();
        settle();
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(PromptAlertDialog.FLAG))
                .getView().findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // Logout counts as confirmed only once the login screen has been started.
        assertEquals("com.module.mine.login.LoginActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        View second = chatAs("u2002", "用户2002", true, "第二位的问题");
        // The reply numbers questions per user, so the second user's first question is also number
        // 1.
        waitFor(() -> texts(second).contains("用户2002，您的第1个问题「第二位的问题」已收到，小美正在为您解答"));
        // The second user's chat must show none of the first user's text.
        assertFalse(texts(second).contains("第一位的问题"));
        Map<String, List<JsonObject>> records = (Map<String, List<JsonObject>>) server.state.get("online.records");
        // The first user keeps exactly two records, and the second user's first record is their
        // own question.
        assertEquals(2, records.get("u2001").size());
        assertEquals("第二位的问题", records.get("u2002").get(0).get("content").getAsString());
    }

    /** Signs in as this user, opens the chat (from a customer-service button or by its route) and sends the text once the agent has taken it. */
    private View chatAs(String patientId, String nickName, boolean byRoute, String text) {
        // The sign state is set before the ids are saved, because the second call comes after a
        // logout.
        AccountManager.setSignState(true);
        AccountPreference.getInstance().savePatientId(patientId);
        AccountPreference.getInstance().saveUserNickName(nickName);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (byRoute) ARouter.getInstance().build("/online/KeFuChatActivity").navigation(host);
        else KeFuCommonHelper.openKeFuChat(host);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        KeFuChatActivity chat = Robolectric.buildActivity(KeFuChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = chat.getWindow().getDecorView();
        // Sending waits for the agent's greeting, so the text goes out only once an agent has
        // taken the session.
        waitFor(() -> texts(root).contains("客服小美为您服务"));
        ((EditText) chat.findViewById(R.id.kefu_input)).setText(text);
        chat.findViewById(R.id.kefu_send).performClick();
        // The decor view is returned so the caller can keep polling the chat's texts for the
        // reply.
        return root;
    }
}
