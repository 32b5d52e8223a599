/*
 * Customer-service chat screen built on the online service client. After the view is created it
 * registers message and event listeners, then connects: it registers the visitor if needed, opens
 * the IM link, marks the visitor ready and loads recent history. Texts and picked images are
 * appended at once with a sending state and updated when the send callback reports success or
 * failure. Client callbacks are sent to the main thread through ui(). onDestroyView removes the
 * listeners and pending posts, and closeSession lets the host end the chat.
 */
package com.module.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.account.AccountManager;
import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.OnlineConnectResultCallback;
import com.sytenix.oslib.listener.OnlineEventListener;
import com.sytenix.oslib.listener.OnlineMessageHistoryCallback;
import com.sytenix.oslib.listener.OnlineSendMessageCallback;
import com.sytenix.oslib.listener.VisitorReadyListener;
import com.sytenix.oslib.model.bean.SessionInfo;
import com.sytenix.oslib.model.message.OnlineMessage;
import com.sytenix.oslib.model.message.content.ImageMessage;
import com.sytenix.oslib.model.message.content.OnlineServiceMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONException;

/**
 * The chat of KeFuChatActivity: connects the visitor (token, IM link, visitor ready), shows the
 * history and the session events, sends texts and images, and closes the session on leaving.
 */
public class KeFuChatFragment extends Fragment {
    /**
     * Request code that tells the image picker's result apart in onActivityResult.
     */
    private static final int PICK_IMAGE = 31;

    /**
     * Main-thread handler used by ui(); onDestroyView clears its queue so late callbacks do not
     * touch dead views.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private TextView mNotice;
    private EditText mInput;
    private RecyclerView mList;
    private BaseQuickAdapter<OnlineMessage, BaseViewHolder> mAdapter;

    /**
     * Factory that attaches the given arguments before the fragment is added.
     */
    public static KeFuChatFragment instance(Bundle args) {
        KeFuChatFragment fragment = new KeFuChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kefu_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mNotice = view.findViewById(R.id.kefu_notice);
        mInput = view.findViewById(R.id.kefu_input);
        mList = view.findViewById(R.id.kefu_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds OnlineMessage items in display order, oldest first, and all row
        // drawing goes to bindMessage.
        mAdapter = new BaseQuickAdapter<OnlineMessage, BaseViewHolder>(R.layout.item_kefu_message) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, OnlineMessage item) {
                bindMessage(holder, item);
            }
        };
        mList.setAdapter(mAdapter);
        view.findViewById(R.id.kefu_send).setOnClickListener(v -> sendText());
        // Opens any app that returns image content; the result comes back in onActivityResult
        // under PICK_IMAGE.
        view.findViewById(R.id.kefu_image).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));

        // Listeners are set before connect() so no incoming message or event is missed; each one
        // sends its work to the main thread via ui().
        OnlineServiceClient.setOnlineMessageListener(message -> ui(() -> addMessage(message)));
        OnlineServiceClient.setOnlineEventListener(new OnlineEventListener() {
            @Override
            public void chatQueue(OnlineMessage message) {
                ui(() -> showEvent(message));
            }

            @Override
            public void chatBridge(OnlineMessage message) {
                ui(() -> showEvent(message));
            }

            // Closing is shown only as a banner; the message list is kept.
            @Override
            public void chatClose(OnlineMessage message) {
                ui(() -> notice(getString(R.string.kefu_session_closed)));
            }
        });
        // Connection starts once the views and adapter exist, because the callbacks write into
        // them.
        connect();
    }

    /**
     * Token first when there is no visitor yet (opened by route) or it is another user's, then the IM link.
     */
    private void connect() {
        // Shared last step: on success ready() marks the visitor ready, on failure the error
        // message is shown in the banner.
        OnlineConnectResultCallback linked = new OnlineConnectResultCallback() {
            @Override
            public void onSuccess() {
                ready();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ui(() -> notice(getString(R.string.kefu_connect_failed, errMsg)));
            }
        };
        // The cached visitor counts as the same user only when its visitor id equals the current
        // patient id; no cached visitor means false.
        boolean sameUser = OnlineServiceClient.getCurrentUserInfo() != null
                && TextUtils.equals(AccountManager.getPatientId(), OnlineServiceClient.getCurrentUserInfo().getVisitorId());
        // Three cases: same user and already connected skips straight to ready(); another or
        // missing visitor registers first, then links; same user but disconnected only links.
        if (sameUser && OnlineServiceClient.isConnected()) {
            ready();
        } else if (!sameUser) {
            // Registers the visitor from the account profile, then opens the IM link on success; a
            // failure in either step goes to the same error banner via linked.
            OnlineServiceClient.connect(AccountManager.getPatientId(), AccountManager.getUserNickName(),
                    AccountManager.getUserAvatar(), AccountManager.getUserMobile(), null, new OnlineConnectResultCallback() {
                        @Override
                        public void onSuccess() {
                            OnlineServiceClient.connect(linked);
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            linked.onError(errCode, errMsg);
                        }
                    });
        } else {
            OnlineServiceClient.connect(linked);
        }
    }

    private void ready() {
        // Once the visitor is ready, the first 20 history messages (start 0) are requested.
        OnlineServiceClient.visitorReady(new VisitorReadyListener() {
            @Override
            public void onReady(SessionInfo sessionInfo) {
                OnlineServiceClient.getMessageHistory(0, 20, new OnlineMessageHistoryCallback() {
                    @Override
                    public void onSuccess(List<OnlineMessage> messages) {
                        ui(() -> {
                            // History goes in at position 0, so live messages that arrived while
                            // it loaded stay after it.
                            mAdapter.addData(0, messages);
                            scrollToEnd();
                        });
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        ui(() -> notice(errMsg));
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                ui(() -> notice(getString(R.string.kefu_connect_failed, e.getMessage())));
            }
        });
    }

    /**
     * Builds a text message with a JSON body and sends it; nothing happens when the input is blank
     * or no session is open, and the typed text is kept in that case.
     */
    private void sendText() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text) || !OnlineServiceClient.isSessionOpen()) {
            return;
        }
        OnlineServiceMessage content = new OnlineServiceMessage("");
        content.setSystemInfo();
        try {
            // Body fields are content, messageType 1 and a random UUID as messageUniqueId; if the
            // JSON put fails the message is dropped and the input is not cleared.
            content.getBody().put("content", text).put("messageType", 1).put("messageUniqueId", java.util.UUID.randomUUID().toString());
        } catch (JSONException e) {
            return;
        }
        // The body JSON is also copied into extra, after all fields have been put.
        content.setExtra(content.getBodyJson());
        // The input is cleared only after the message is built, just before sending.
        mInput.setText("");
        send(OnlineMessage.obtain(content));
    }

    /**
     * Status codes used by bindMessage: 0 while sending, 1 sent, -1 failed.
     */
    private void send(OnlineMessage message) {
        message.setStatus(0);
        // The message shows at once with the sending state, before the client answers.
        addMessage(message);
        OnlineServiceClient.sendMessage(message, new OnlineSendMessageCallback() {
            @Override
            public void onProgress(OnlineMessage m, int progress) {
            }

            @Override
            public void onSuccess(OnlineMessage m) {
                // The callback updates the instance already in the list (message), not the one the
                // client returns (m), so the row found by indexOf is the one changed.
                ui(() -> setStatus(message, m, 1));
            }

            @Override
            public void onError(OnlineMessage m, int code, String errMsg) {
                ui(() -> setStatus(message, m, -1));
            }
        });
    }

    /**
     * Takes the server message id from the result when it has one, then redraws only the matching
     * row. If the row is no longer in the adapter, indexOf gives -1 and nothing is redrawn.
     */
    private void setStatus(OnlineMessage shown, OnlineMessage result, int status) {
        shown.setStatus(status);
        if (result != null && !TextUtils.isEmpty(result.getMsgId())) {
            shown.setMsgId(result.getMsgId());
        }
        int index = mAdapter.getData().indexOf(shown);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for this picker's request, a confirmed result and a non-null content Uri.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked content is copied into a timestamped file in the cache dir, so the message
        // gets a file path rather than a content Uri.
        File file = new File(requireContext().getCacheDir(), "kefu_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns 0 or -1; both streams close even on
            // failure.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // Any copy error shows in the banner and nothing is sent. This runs on the main
            // thread, so ui() is not needed.
            notice(e.getMessage());
            return;
        }
        send(OnlineMessage.obtain(ImageMessage.obtain(file.getAbsolutePath())));
    }

    /**
     * Runs on the main thread while the fragment is shown (SDK callbacks come from other threads).
     */
    private void ui(Runnable r) {
        // Runs only while the fragment is added and its adapter still exists, so a post that runs
        // after onDestroyView does nothing.
        mMain.post(() -> {
            if (isAdded() && mAdapter != null) r.run();
        });
    }

    private void addMessage(OnlineMessage message) {
        // Also called directly, not through ui(), so it checks for a destroyed view itself.
        if (mAdapter == null) return;
        mAdapter.addData(message);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // Guards the empty list, where index count - 1 would be -1.
        if (mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Queue and transfer events show only their text in the banner and never enter the list.
     */
    private void showEvent(OnlineMessage message) {
        OnlineServiceMessage content = message.getOnlineContent();
        if (content != null) {
            notice(content.getContent());
        }
    }

    private void notice(String text) {
        if (mNotice != null) {
            mNotice.setText(text);
        }
    }

    private void bindMessage(BaseViewHolder holder, OnlineMessage item) {
        // Direction 1 marks the visitor's own messages: aligned to the end, labelled as "me" and
        // the only ones that get a sending or failed suffix.
        boolean mine = item.getMessageDirection() == 1;
        OnlineServiceMessage content = item.getOnlineContent();
        String name = content == null ? null : content.getClientName();
        // Images show a fixed label. Text goes through Html.fromHtml to strip markup, and a
        // missing content or text gives an empty string.
        String text = content instanceof ImageMessage ? getString(R.string.kefu_image_message)
                : content == null || content.getContent() == null ? "" : Html.fromHtml(content.getContent()).toString();
        if (mine && item.getStatus() == 0) {
            text += getString(R.string.kefu_sending);
        } else if (mine && item.getStatus() == -1) {
            text += getString(R.string.kefu_send_failed);
        }
        ((LinearLayout) holder.getView(R.id.kefu_item_root)).setGravity(mine ? Gravity.END : Gravity.START);
        // Agent messages fall back to a generic agent label when the content has no client name.
        holder.setText(R.id.kefu_item_name, mine ? getString(R.string.kefu_me) : TextUtils.isEmpty(name) ? getString(R.string.kefu_agent) : name);
        holder.setText(R.id.kefu_item_content, text);
    }

    /**
     * Ends the session with the agent side and stops listening.
     */
    public void closeSession() {
        // Acts only while a session is open, then closes the chat before the client session;
        // calling it twice is harmless because the second call finds no open session.
        if (OnlineServiceClient.isSessionOpen()) {
            OnlineServiceClient.closeChat(null);
            OnlineServiceClient.closeClientSession();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared so the client holds no reference to a destroyed view; pending
        // posts are removed, and the adapter is set to null so any later ui() or addMessage call
        // does nothing.
        OnlineServiceClient.setOnlineMessageListener(null);
        OnlineServiceClient.setOnlineEventListener(null);
        mMain.removeCallbacksAndMessages(null);
        mAdapter = null;
    }
}
