/*
 * Hosts a customer-service chat screen. initView picks one of two queue names from the launching
 * intent and sets the header title to match. It then embeds a CustomChatFragment under the tag
 * "chatFragment" and sends a CMD message telling the service side which queue to use.
 * sendCMDMessage reads both queueName and toChatUsername, so the call must stay after both are set
 * in initView. A static instance field exposes the live activity between initView and onDestroy.
 */
package com.bratatro.wukong.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.example.julong.kefu.ui.CustomChatFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.skindetect.view.ExpertInfoActivity;
import com.bratatro.wukong.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalChatActivity extends BaseActivity {
    private ChatFragment chatFragment;
    String toChatUsername;

    @BindView(R.id.headBar)
    HeadBar headBar;

    /**
     * Holds the most recently initialised activity. It is set in initView and reset to null in
     * onDestroy, so any reader must handle null.
     */
    public static NormalChatActivity instance;

    String queueName;

    /**
     * Returns null before initView. Afterwards it always returns one of the two literal queue
     * names assigned there, never the raw intent extra.
     */
    public String getQueueName() {
        return queueName;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        instance = this;
        queueName = getIntent().getStringExtra("queueName");
        // Either spelling of the first queue, the Chinese literal or "mivatra_complaint", is
        // mapped to the Chinese literal. Any other value, including a missing extra (null), takes
        // the else branch and becomes the second queue name.
        if ("悟空祛痘投诉".equals(queueName) || "mivatra_complaint".equals(queueName)) {
            headBar.setTitle("投诉");
            queueName = "悟空祛痘投诉";
        } else {
            queueName="悟空祛痘测试";
            headBar.setTitle("客服解答");
        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toChatUsername = bundle.getString("extra_service_im_number");
        }
        // Reuses a fragment the manager restored after the activity was recreated. Only when none
        // exists is a new one created with the intent extras as arguments, so a second copy is not
        // added to the container.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chatFragment").commit();
            ((CustomChatFragment) chatFragment).setShowTitleBar(false);
        }
        headBar.setLeftImageClickListener(v -> finish());

        ((CustomChatFragment) chatFragment).setAvatarClickListener((nickName) -> {
            // Tapping an avatar in the chat opens ExpertInfoActivity with the tapped nickname
            // passed as the "nickName" extra.
            Intent intent = new Intent(mContext, ExpertInfoActivity.class);
            intent.putExtra("nickName", nickName);
            startActivity(intent);
        });
        // Runs once per initView, after the fragment is attached. A JSON failure is only printed,
        // so the chat still opens without the queue message.
        try {
            sendCMDMessage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the helpdesk notifier each time the chat screen returns to the foreground.
        UIProvider.getInstance().getNotifier().reset();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        instance = null;
    }

    /**
     * Restarts the activity when a chat with a different service number is requested.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String username = intent.getStringExtra("extra_service_im_number");
        // If the new intent names the same service number, the current screen stays. Otherwise the
        // activity finishes and starts again with the new intent, so initView reruns with its
        // extras.
        if (toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment's onBackPressed returns true, back is handled by the activity as
        // usual. False means the fragment consumed it.
        if (chatFragment == null || chatFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_chat_layout;
    }

    // Sends a CMD message carrying the queue name and, for the test queue, the visitor info
    private void sendCMDMessage() throws JSONException {
        // The body's action string is "action" and the message is addressed to toChatUsername. For
        // the second queue only, a "cmd" attribute is added with the shape
        // {"updateVisitorInfoSrc":{"params":{...}}}.
        Message message = Message.createSendMessage(Message.Type.CMD);
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody("action");
        message.setBody(cmdMessageBody);
        message.setTo(toChatUsername);
        if ("悟空祛痘测试".equals(queueName)) {
            JSONObject params = new JSONObject();
            params.put("userName", Utils.getName());
            params.put("nickName", Utils.getNick());
            params.put("sex", Utils.getSex());
            params.put("mobile", Utils.getMobile());
            // source is 5 here, while OrderActivity sends 2 in the same field.
            params.put("source", 5);
            params.put("userId", Utils.getUserId());
            params.put("token", Utils.getToken());
            JSONObject paramsRoot = new JSONObject();
            paramsRoot.put("params", params);
            JSONObject src = new JSONObject();
            src.put("updateVisitorInfoSrc", paramsRoot);
            message.setAttribute("cmd", src);
        }

        // The "weichat" attribute is set on every call and carries the normalised queueName.
        JSONObject weichat = new JSONObject();
        Log.e("aaaa",queueName);
        weichat.put("queueName", queueName);
        message.setAttribute("weichat", weichat);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

}
