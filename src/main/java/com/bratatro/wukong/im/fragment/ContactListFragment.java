/*
 * Lists the IM contacts held in DemoHelper's shared contact map and opens ChatActivity for the
 * tapped one. onCreateView builds a plain ListView, shows the contacts already in the map, then
 * asks the server for the patient's experts. Each reply is written into the shared map, and
 * refresh rebuilds the rows from it. The contacts list and the adapter's labels are filled in the
 * same loop, so a row position indexes both.
 */
package com.bratatro.wukong.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.hyphenate.easeui.domain.EaseUser;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.im.ChatActivity;
import com.bratatro.wukong.im.DemoHelper;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.main.model.FriendBean;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM contacts (experts); a tap opens the chat with one.
 */
public class ContactListFragment extends Fragment {
    private ListView listView;
    /**
     * Parallel to the adapter rows: position i in a click is contacts.get(i), as long as refresh
     * has run since the map changed.
     */
    private final List<EaseUser> contacts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EaseUser user = contacts.get(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // ChatActivity reads these two extras. A null name makes it title the chat with the
            // id.
            intent.putExtra("userId", user.getUsername());
            intent.putExtra("name", user.name);
            startActivity(intent);
        });
        // Shows what is already cached at once, before the network reply arrives.
        refresh();
        loadContacts();
        return listView;
    }

    /** The patient's experts from the server (PHP friends list), kept as DemoHelper's contacts. */
    private void loadContacts() {
        String patientId = Utils.getBId();
        // Skips the request for an empty or non-numeric id because the endpoint takes an int;
        // "12a" would otherwise make parseInt throw.
        if (TextUtils.isEmpty(patientId) || !TextUtils.isDigitsOnly(patientId)) return;
        RxService.createApi(MainApi.class, "http://backend.example/service/")
                .friendsList("friends_list", Integer.parseInt(patientId))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<FriendBean>() {
                    @Override
                    public void onNext(FriendBean bean) {
                        // Drops replies that arrive after the fragment is detached, that have a
                        // status other than "1", or that have no data.
                        if (!isAdded() || !"1".equals(bean.getStatus()) || bean.getData() == null) return;
                        for (FriendBean.DataBean friend : bean.getData()) {
                            EaseUser user = new EaseUser(friend.getIm_id());
                            user.name = friend.getName();
                            user.job_name = friend.getJob_name();
                            user.img = friend.getImg();
                            // Keyed by IM id, so a friend listed twice replaces the earlier entry
                            // instead of adding a duplicate row.
                            DemoHelper.getInstance().getContactList().put(friend.getIm_id(), user);
                        }
                        refresh();
                    }
                });
    }

    public void refresh() {
        // Does nothing until onCreateView has created the list.
        if (listView == null) return;
        contacts.clear();
        List<String> names = new ArrayList<>();
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            // Leaves out the signed-in user, whose own profile DemoHelper stores in the same map.
            if (user.getUsername().equals(DemoHelper.getInstance().getCurrentUserName())) continue;
            contacts.add(user);
            // Label example: name "N" with job "J" shows as "N (J)"; with no job it shows just
            // "N".
            names.add(user.job_name == null ? user.name : user.name + " (" + user.job_name + ")");
        }
        // A new adapter replaces all rows each time. Rows follow the map's iteration order, which
        // is not fixed.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
