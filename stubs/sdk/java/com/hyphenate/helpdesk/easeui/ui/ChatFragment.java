// Stand-in for the Hyphenate helpdesk EaseUI ChatFragment: the chat with the service number given in the
// arguments ("extra_service_im_number"): its text messages, an input line and a send button.
package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

public class ChatFragment extends BaseFragment {
    protected String toChatUsername;
    protected Conversation conversation;
    protected TextView titleView;
    protected LinearLayout messageList;
    protected EditText inputView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getContext());
        titleView.setText(args.getString(IntentBuilder.EXTRA_TITLE_NAME, toChatUsername));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(getContext());
        inputView = new EditText(getContext());
        inputRow.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> sendTextMessage(inputView.getText().toString()));
        inputRow.addView(send);
        root.addView(inputRow);
        watchKeyboard(root);
        showMessages();
        return root;
    }

    protected void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text.trim())) return;
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, toChatUsername));
        inputView.setText("");
        showMessages();
        onMessageSent();
    }

    /**
     * Only text bodies are drawn as plain rows; image, voice and other messages are skipped here,
     * unlike EaseUI, which renders each kind in its own bubble.
     */
    protected void showMessages() {
        messageList.removeAllViews();
        for (final EMMessage m : conversation.getAllMessages()) {
            if (!(m.getBody() instanceof EMTextMessageBody)) continue;
            TextView row = new TextView(getContext());
            row.setText(((EMTextMessageBody) m.getBody()).getMessage());
            boolean received = m.direct() == EMMessage.Direct.RECEIVE;
            row.setGravity(received ? Gravity.START : Gravity.END);
            // The stub has no avatar images, so tapping the whole text of a received message
            // stands in for tapping the agent's avatar.
            if (received) row.setOnClickListener(v -> onAvatarClick(m.getFrom()));
            messageList.addView(row);
        }
        conversation.markAllMessagesAsRead();
    }

    protected void onAvatarClick(String username) {
    }

    /** Scrolls to the newest message. */
    public void onMessageSent() {
        if (messageList != null && messageList.getParent() instanceof ScrollView) {
            ((ScrollView) messageList.getParent()).fullScroll(View.FOCUS_DOWN);
        }
    }

    /** True when the screen may close (nothing of the chat to close first). */
    public boolean onBackPressed() {
        return true;
    }
}
