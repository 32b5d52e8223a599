/*
 * Hosts three swipeable tabs, private messages, contacts and comments, in a ViewPager tied to a
 * TabLayout. The first two fragments are kept in fields so onResume, the public refresh methods
 * and a local broadcast receiver can ask them to reload. Message-tab reloads are posted 300 ms
 * later on the tab layout; contact and group change broadcasts reload whichever of the first two
 * tabs is showing. The receiver is registered in initView and removed in onDestroy.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.im.fragment.ContactListFragment;
import com.bratatro.wukong.ui.baitai.adapter.BaiTaiAdapter;
import com.bratatro.wukong.ui.main.view.frag.CommentFragment;
import com.bratatro.wukong.ui.main.view.frag.MessageFragment;
import com.bratatro.wukong.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.headBar)
    HeadBar headBar;
    public MessageFragment messageFragment;
    private ContactListFragment contactListFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> {
            finish();
        });
        List<Fragment> fragments = new ArrayList<>(3);
        messageFragment = new MessageFragment();
        fragments.add(messageFragment);
        contactListFragment =  new ContactListFragment();
        fragments.add(contactListFragment);
        CommentFragment commentFragment = new CommentFragment();
        fragments.add(commentFragment);
        // Titles are listed in the same order as the fragments; adding a tab means adding to both.
        String[] tabStrings = new String[]{"私信", "通讯录","评论"};

        viewPager.setAdapter(new BaiTaiAdapter(getSupportFragmentManager(), fragments, tabStrings));
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps every one of the three pages in range from any position, so their
        // views stay created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        // Runs after setupWithViewPager, which fills the tab layout from the pager, so the styling
        // has tabs to act on.
        TabUtils.setTabLayout(tabLayout);

        registerBroadcastReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads the message tab after 300 ms; refresh() does the same
        // on request, and refreshSysMsg() calls the fragment's system-message reload instead.
        tabLayout.postDelayed(() -> {
            if (messageFragment!=null){
                messageFragment.refresh();
            }
        }, 300);
    }

    public void refreshSysMsg() {
        tabLayout.postDelayed(() -> {
            if (messageFragment!=null){
                messageFragment.refreshSysMsg();
            }
        }, 300);
    }

    public void refresh() {
        tabLayout.postDelayed(() -> {
            if (messageFragment!=null){
                messageFragment.refresh();
            }
        }, 300);
    }

    private void registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the visible tab is reloaded; a change arriving while the comment tab at
                // index 2 is shown reloads nothing.
                if (viewPager.getCurrentItem() == 0){
                    if (messageFragment!=null){
                        messageFragment.refresh();
                    }
                }else if (viewPager.getCurrentItem() == 1){
                    if (contactListFragment!=null){
                        contactListFragment.refresh();
                    }
                }

            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_listlayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registration in initView; without it the local broadcast manager would keep
        // holding the receiver and, through it, this activity.
        unregisterBroadcastReceiver();
    }
    /**
     * Set in registerBroadcastReceiver and needed again at unregister time, which is why they are
     * fields.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
}
