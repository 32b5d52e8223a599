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

import com.bratatro.wukong.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.module.base.storage.AccountPreference;
import com.sytenix.oslib.OnlineServiceClient;

import java.util.List;
import java.util.Map;

import module.mivatra.common.type.KeFuCommonHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** O1: the brand customer-service chat connects, shows the history, sends a text, gets the agent's answer and closes. */
public class KeFuChatTest extends AppTestBase {

    @Test
    public void chatShowsHistorySendsTextAndClosesOnLeaving() {
        AccountPreference.getInstance().savePatientId("u1001");
        AccountPreference.getInstance().saveUserNickName("阿花");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeFuCommonHelper.openKeFuChat(host);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        KeFuChatActivity chat = Robolectric.buildActivity(KeFuChatActivity.class, intent).setup().get();
        View root = chat.getWindow().getDecorView();

        waitFor(() -> texts(root).contains("您好，上次的护肤问题还有疑问吗？") && texts(root).contains("客服小美为您服务"));
        ((EditText) chat.findViewById(R.id.kefu_input)).setText("脸上长痘怎么办");
        chat.findViewById(R.id.kefu_send).performClick();
        waitFor(() -> texts(root).contains("阿花，您的第1个问题「脸上长痘怎么办」已收到，小美正在为您解答"));
        assertTrue(texts(root).contains("脸上长痘怎么办"));
        List<JsonObject> records = ((Map<String, List<JsonObject>>) server.state.get("online.records")).get("u1001");
        assertEquals("脸上长痘怎么办", records.get(records.size() - 2).get("content").getAsString());

        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        DialogFragment dialog = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        dialog.getView().findViewById(com.module.base.R.id.mConfirmBtn).performClick();
        waitFor(() -> !OnlineServiceClient.isConnected());
        assertTrue(chat.isFinishing());
        assertFalse(OnlineServiceClient.isSessionOpen());
    }
}
