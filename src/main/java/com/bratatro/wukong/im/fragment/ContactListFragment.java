package com.bratatro.wukong.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.easeui.domain.EaseUser;
import com.bratatro.wukong.im.ChatActivity;
import com.bratatro.wukong.im.DemoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM contacts (experts); a tap opens the chat with one.
 */
public class ContactListFragment extends Fragment {
    private ListView listView;
    private final List<EaseUser> contacts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EaseUser user = contacts.get(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("userId", user.getUsername());
            intent.putExtra("name", user.name);
            startActivity(intent);
        });
        refresh();
        return listView;
    }

    public void refresh() {
        if (listView == null) return;
        contacts.clear();
        List<String> names = new ArrayList<>();
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            if (user.getUsername().equals(DemoHelper.getInstance().getCurrentUserName())) continue;
            contacts.add(user);
            names.add(user.job_name == null ? user.name : user.name + " (" + user.job_name + ")");
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
