/*
 * Builds the messages tab from three sources: a fixed header row for the customer-service
 * conversation, a list of other chat conversations from the EMClient chat manager, and a
 * system-message row read from a local database. initData fills the conversation list through
 * setMessage and shows a progress dialog. MyAsyncTask dismisses that dialog after loading the
 * system messages off the main thread, and initData then sets the header defaults.
 * loadConversationList decides which conversations go to the header fields and which go to the
 * shared conversationList that ConversationAdapter renders. refresh reruns it after a long-press
 * deletion.
 */
package com.bratatro.wukong.ui.main.view.frag;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.example.julong.kefu.DemoMessageHelper;
import com.example.julong.kefu.GlideCircleTransform;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.util.DateUtils;
import com.bratatro.wukong.R;
import com.bratatro.wukong.chat.NormalChatActivity;
import com.bratatro.wukong.im.ChatActivity;
import com.bratatro.wukong.im.DemoHelper;
import com.bratatro.wukong.im.db.InviteMessgeDao;
import com.bratatro.wukong.ui.main.model.SystemDBHelp;
import com.bratatro.wukong.ui.main.model.SystemMessageBean;
import com.bratatro.wukong.ui.main.view.SystemMessageDetailActivity;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_system_message)
    ImageView iv_system_message;
    @BindView(R.id.tv_system_message)
    TextView tv_system_message;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_sys_message)
    LinearLayout ll_sys_message;
    /**
     * Holds the latest result of the system-message query. MyAsyncTask fills it, and a click
     * passes it to the detail screen. It stays null until the first query finishes.
     */
    private ArrayList<SystemMessageBean> systemMessageBeans;

    private ConversationAdapter adapter;

    /**
     * Backing list handed to ConversationAdapter. The adapter keeps this same list object, so
     * loadConversationList clears and refills it in place, and a notifyDataSetChanged call is then
     * enough to redraw.
     */
    private final List<EMConversation> conversationList = new ArrayList<EMConversation>();

    @Override
    protected void initData() {
        // setMessage runs first, so the header may already hold values from the customer-service
        // conversation. setComplaintData then always resets the name, and fills the message text
        // only if it is still empty. MyAsyncTask dismisses the dialog shown next once its database
        // query ends.
        setMessage();
        showDialog();
        refreshSysMsg();
        setComplaintData();
        registerForContextMenu(listView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean deleteMessage = false;
        // Only the delete_message item also removes the stored messages. Any other item from this
        // menu still deletes the conversation but keeps its messages, because the flag stays
        // false.
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        }
        // The menu position indexes the adapter, which reads conversationList. Only ordinary
        // conversations can therefore be deleted here, never the header conversation.
        EMConversation tobeDeleteCons = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        // Deletion errors are only printed. refresh still runs, so the list shows whatever the
        // chat manager now holds.
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
            if (deleteMessage) {
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh();
        return true;
    }

    /**
     * Conversation whose id is one of the two customer-service ids, set by loadConversationList.
     * While it is null, the unread badge is hidden and a header click marks nothing as read.
     */
    EMConversation complaintConversation;

    private void setComplaintData() {
        iv_avatar.setImageResource(R.mipmap.icon_sys_msg);
        // The name is always reset here from the user type, replacing any label
        // loadConversationList wrote. The badge is only ever hidden here, never shown, and the
        // placeholder text appears only when no last message was written.
        tv_name.setText(Utils.isOldUserType() ? "投诉" : "在线咨询");
        if (complaintConversation == null || complaintConversation.getUnreadMsgCount() <= 0) {
            tv_unread.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tv_message.getText())) {
            tv_message.setText("我们将竭诚为您服务");
        }
    }

    private void setLayoutVisiable(boolean visiable) {
        // Called from MyAsyncTask after its query, so each view is null-checked before use.
        if (ll_sys_message != null) {
            ll_sys_message.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
        if (line != null) {
            line.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds conversationList from the chat manager and redraws the list. The adapter check
     * covers calls made before setMessage has created the adapter.
     */
    public void refresh() {
        loadConversationList();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a new background query of the system messages on every call. The result is applied in
     * MyAsyncTask.onPostExecute.
     */
    public void refreshSysMsg() {
        new MyAsyncTask(this).execute();
    }

    private void setMsgCount() {
        // The badge count and the last message text and time come from Utils, not from the queried
        // list. line1 is shown and hidden together with the badge.
        if (Utils.getUnReadMsgCount() > 0) {
            tv_system_message.setVisibility(View.VISIBLE);
            tv_system_message.setText("" + Utils.getUnReadMsgCount());
            line1.setVisibility(View.VISIBLE);
        } else {
            tv_system_message.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

        }
        tv_msg.setText(Utils.getLastMsg());
        tv_time1.setText(Utils.getLastTime());
    }

    private void setMessage() {
        // The resource id passed here is not used for layout, because ConversationAdapter.getView
        // inflates its own row layout.
        adapter = new ConversationAdapter(mActivity, 1, conversationList);
        listView.setAdapter(adapter);
        loadConversationList();
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = (EMConversation) parent.getItemAtPosition(position);
            String conversationId = conversation.conversationId();
            // This id opens the helpdesk chat screen, with visitor info and with the id as both
            // service number and title. Every other id opens the ordinary chat screen, adding the
            // contact's name when the contact list has one.
            if (conversationId.equals("douboshivip")) {
                Intent intent = new IntentBuilder(mContext)
                        .setTargetClass(NormalChatActivity.class)
                        .setVisitorInfo(DemoMessageHelper.createVisitorInfo())
                        .setServiceIMNumber(conversation.conversationId())
                        .setTitleName(conversation.conversationId())
                        .setShowUserNick(false)
                        .build();
                intent.putExtra("queueName", conversationId);
                startActivity(intent);
                // Messages are marked read after the chat screen starts. The row's badge changes
                // only when the list is next redrawn.
                conversation.markAllMessagesAsRead();
            } else {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", conversationId);
                EaseUser easeUser = DemoHelper.getInstance().getContactList().get(conversationId);
                if (easeUser != null) {
                    intent.putExtra("name", easeUser.name);
                }
                startActivity(intent);
                conversation.markAllMessagesAsRead();
            }
        });
    }

    /**
     * Runs on the caller's thread. Each per-conversation update is posted with runOnUiThread,
     * which runs it immediately when already on the main thread and otherwise queues it.
     */
    private void loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (conversationList) {
            conversationList.clear();

            for (final String conversationId : conversations.keySet()) {
                final EMConversation conversation = conversations.get(conversationId);
                // With no attached activity the method returns here, so the list visibility update
                // at the end is skipped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // The two customer-service ids never enter the list; they update the header
                    // row instead. If both exist, the one handled last in the map's iteration
                    // order ends up in complaintConversation and in the header.
                    if (conversationId.equals("mivatra_complaint") || conversationId.equals("douboshivip")) {
                        complaintConversation = conversation;
                        if (conversation.getUnreadMsgCount() > 0) {
                            if (tv_unread != null) {
                                tv_unread.setVisibility(View.VISIBLE);
                                tv_unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
                            }
                        } else if (tv_unread != null) {
                            tv_unread.setVisibility(View.GONE);
                        }
                        if (conversationId.equals("mivatra_complaint")) {
                            if (tv_name != null) {
                                tv_name.setText("投诉");
                            }
                        } else {
                            if (tv_name != null) {
                                tv_name.setText("在线咨询");
                            }
                        }
                        EMMessage lastMessage = conversation.getLastMessage();
                        if (lastMessage != null && tv_message != null) {
                            tv_message.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, getContext())), TextView.BufferType.SPANNABLE);
                            if (tv_time != null) {
                                // getMsgTime is a millisecond timestamp, wrapped in a Date for the
                                // SDK's formatter.
                                tv_time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
                            }
                        } else if (tv_message != null) {
                            tv_message.setText("");
                        }
                    } else {
                        // Other conversations are listed only for old-type users. For everyone
                        // else the list stays empty.
                        if (Utils.isOldUserType()) {
                            conversationList.add(conversation);
                        }
                    }
                });
            }
        }
        if (listView != null) {
            // The list is shown only if at least one conversation has been added by the time this
            // line runs.
            listView.setVisibility(conversationList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.rl_item, R.id.ll_sys_message})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_item:
                // Opens the customer-service chat and marks its conversation read. The header
                // badge is not cleared here, only when loadConversationList runs again.
                ChatUtils.toChatActivity(mActivity, NormalChatActivity.class, Utils.isOldUserType());
                if (complaintConversation != null) {
                    complaintConversation.markAllMessagesAsRead();
                }
                break;
            case R.id.ll_sys_message:
                // The badge is hidden at once. The list is passed as a Serializable extra under
                // the key data, and is null if the query has not finished yet.
                tv_system_message.setVisibility(View.GONE);
                Intent intent = new Intent(mContext, SystemMessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", systemMessageBeans);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Renders one ordinary conversation per row. Row views are reused through a ViewHolder stored
     * as each view's tag.
     */
    class ConversationAdapter extends ArrayAdapter<EMConversation> {
        ConversationAdapter(Context context, int resource, List<EMConversation> objects) {
            super(context, resource, objects);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_conversation, null);
                holder = new ViewHolder();
                holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tvMessage = (TextView) convertView.findViewById(R.id.tv_message);
                holder.tvUnreadCount = (TextView) convertView.findViewById(R.id.tv_unread);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            EMConversation conversation = getItem(position);
            // getItem returns null for a null entry in the list. The recycled row is then returned
            // unchanged.
            if (conversation == null) {
                return convertView;
            }
            if (conversation.getUnreadMsgCount() > 0) {
                holder.tvUnreadCount.setVisibility(View.VISIBLE);
                holder.tvUnreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
            } else {
                holder.tvUnreadCount.setVisibility(View.GONE);
            }

            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                holder.tvMessage.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, (getContext()))), TextView.BufferType.SPANNABLE);
                holder.tvTime.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            } else {
                holder.tvMessage.setText("");
                holder.tvTime.setText("");
            }

            // For a contact that is not found, the conversation id and the default avatar are shown.
            if (conversation.conversationId().equals("mivatra_complaint")) {
                holder.tvName.setText("投诉");
            } else if (conversation.conversationId().equals("douboshivip")) {
                holder.tvName.setText("悟空祛痘专业祛痘");
                Glide.with(getContext()).load("https://assets.example/mobile/kefuHeadImg.png").error(R.mipmap.icon_kefu_default2).placeholder(R.mipmap.icon_kefu_default2).transform(new GlideCircleTransform(getContext())).into(holder.ivAvatar);
            } else {
                Log.e("conversationId", conversation.conversationId());
                EaseUser easeUser = DemoHelper.getInstance().getContactList().get(conversation.conversationId());
                if (easeUser != null) {
                    Log.e("AAAAA", easeUser.name + "/" + easeUser.job_name + "/" + easeUser.img);
                    // Known contacts show their name followed by their job in parentheses. For
                    // example, name A and job B gives "A (B)".
                    holder.tvName.setText(easeUser.name + " (" + easeUser.job_name + ")");
                    Glide.with(getContext()).load(easeUser.img).error(R.mipmap.icon_kefu_default2).placeholder(R.mipmap.icon_kefu_default2).transform(new GlideCircleTransform(getContext())).into(holder.ivAvatar);
                } else {
                    holder.tvName.setText(conversation.conversationId());
                    Glide.with(getContext()).load(R.mipmap.icon_kefu_default2).into(holder.ivAvatar);
                }
            }

            return convertView;
        }

        class ViewHolder {
            ImageView ivAvatar;
            TextView tvName;
            TextView tvMessage;
            TextView tvTime;
            TextView tvUnreadCount;
        }
    }

    /**
     * Works only for text messages. The body is cast to EMTextMessageBody, so any other body type
     * throws ClassCastException.
     */
    public String getTextMessageTitle(EMMessage message) {
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        return body.getMessage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_layout;
    }

    @Override
    protected void initUI(View contentView, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Holds the fragment weakly so that a pending query does not keep it alive. Both callbacks
     * stop early once the fragment has been collected.
     */
    static class MyAsyncTask extends AsyncTask<Void, Void, List<SystemMessageBean>> {

        private WeakReference<MessageFragment> reference;

        public MyAsyncTask(MessageFragment activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        protected List<SystemMessageBean> doInBackground(Void... voids) {
            if (reference.get() == null) {
                return null;
            }
            // Reads every system message from the local database on the background thread, using
            // the fragment's activity as the context.
            return SystemDBHelp.queryAll(reference.get().mActivity);
        }

        @Override
        protected void onPostExecute(List<SystemMessageBean> systemMessageBeans) {
            super.onPostExecute(systemMessageBeans);
            if (reference.get() == null) {
                return;
            }
            MessageFragment fragment = reference.get();
            fragment.dialogDismiss();
            if (systemMessageBeans != null && systemMessageBeans.size() > 0) {
                fragment.setLayoutVisiable(true);
            } else {
                fragment.setLayoutVisiable(false);
            }
            // The cast requires queryAll to return an ArrayList or null, because the field's type
            // is ArrayList.
            fragment.systemMessageBeans = (ArrayList<SystemMessageBean>) systemMessageBeans;
            if (fragment.tv_system_message == null) {
                return;
            }
            // Posting waits until the badge has been laid out, so its width and height are
            // measured. Both are then set to the larger of the two, making the badge square; for
            // example, 40 by 24 becomes 40 by 40. The cast requires the badge's parent to be a
            // LinearLayout.
            fragment.tv_system_message.post(new Runnable() {
                @Override
                public void run() {
                    if (fragment.tv_system_message != null) {
                        ViewGroup.LayoutParams params = fragment.tv_system_message.getLayoutParams();
                        int maxSize = Math.max(fragment.tv_system_message.getWidth(), fragment.tv_system_message.getHeight());
                        params.width = params.height = maxSize;
                        fragment.tv_system_message.setLayoutParams((LinearLayout.LayoutParams) params);
                    }
                }
            });
            // Runs right away, before the posted resize executes.
            fragment.setMsgCount();
        }
    }
}
