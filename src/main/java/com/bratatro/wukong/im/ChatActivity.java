/*
 * Shows one IM conversation. It reads the contact's IM id and display name from the launching
 * intent, sets the header title, and adds a chat fragment for that id to the container.
 */
package com.bratatro.wukong.im;

import android.os.Bundle;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.example.julong.kefu.ui.CustomChatFragment;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;

/**
 * Chat with one contact: "userId" (IM id) and "name" (title) extras.
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_chat_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String userId = getIntent().getStringExtra("userId");
        String name = getIntent().getStringExtra("name");
        // Falls back to the IM id, so a contact opened with no name shows its id as the title.
        headBar.setTitle(name != null ? name : userId);
        headBar.setLeftImageClickListener(v -> finish());
        // After a configuration change the fragment manager restores the earlier fragment under
        // this tag. Only the first creation adds one; without the check a second chat fragment
        // would stack over it.
        if (getSupportFragmentManager().findFragmentByTag("chatFragment") == null) {
            CustomChatFragment chatFragment = new CustomChatFragment();
            Bundle args = new Bundle();
            args.putString(IntentBuilder.EXTRA_SERVICE_IM_NUMBER, userId);
            chatFragment.setArguments(args);
            // The activity's own header bar carries the title, so the fragment's bar is hidden.
            chatFragment.setShowTitleBar(false);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chatFragment").commit();
        }
    }
}
