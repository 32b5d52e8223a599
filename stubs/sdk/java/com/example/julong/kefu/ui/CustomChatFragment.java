// Stand-in for the helpdesk demo's CustomChatFragment (com.example.julong.kefu.ui): the chat with a title bar
// that can be hidden and a listener for taps on the service agent.
package com.example.julong.kefu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

public class CustomChatFragment extends ChatFragment {
    public interface AvatarClickListener {
        void onAvatarClick(String nickName);
    }

    private boolean showTitleBar = true;
    private AvatarClickListener avatarClickListener;

    public void setShowTitleBar(boolean show) {
        showTitleBar = show;
        if (titleView != null) titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAvatarClickListener(AvatarClickListener listener) {
        avatarClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setShowTitleBar(showTitleBar);
        return v;
    }

    @Override
    protected void onAvatarClick(String username) {
        if (avatarClickListener != null) avatarClickListener.onAvatarClick(username);
    }
}
