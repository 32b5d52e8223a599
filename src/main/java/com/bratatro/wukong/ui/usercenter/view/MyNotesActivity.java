/*
 * Two-tab screen showing published notes and replies, with an edit and cancel toggle in the header
 * that switches the published-notes fragment in and out of editing through notifyData.
 * currentStatus is static, so every instance shares it, and initView resets it to edit mode on
 * each creation. Changing tabs always drops back to edit mode, and the header text is hidden on
 * the replies tab.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.adapter.BaiTaiAdapter;
import com.bratatro.wukong.ui.usercenter.view.frag.NotePublishFragment;
import com.bratatro.wukong.ui.usercenter.view.frag.ReplyFragment;
import com.bratatro.wukong.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class MyNotesActivity extends BaseActivity {


    /**
     * These values differ from MyJoinTopicActivity's: here cancel is 2 and delete is 3. Within
     * this class, currentStatus is only ever set to EDIT_STATUS or CANCEL_STATUS.
     */
    public static final int EDIT_STATUS = 1;
    public static final int CANCEL_STATUS = 2;
    public static final int DELETE_STATUS = 3;
    /**
     * Public and static, so the value outlives the activity and is shared by all instances; that
     * is why initView resets it.
     */
    public static int currentStatus = EDIT_STATUS;
    private String[] titles = new String[]{"我的发布", "我的回复"};

    /**
     * Passed to notePublishFragment.notifyData after every header tap and every page change.
     */
    private boolean open;

    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public void initView(Bundle savedInstanceState) {

        currentStatus = EDIT_STATUS;
        headBar.setRightTextSize(14);
        headBar.setLeftImageClickListener(v -> MyNotesActivity.this.finish());
        List<Fragment> fragmentList = new ArrayList<>(2);
        NotePublishFragment notePublishFragment = new NotePublishFragment();
        fragmentList.add(notePublishFragment);
        fragmentList.add(ReplyFragment.generateFragment(2));
        // Reads the current tab before branching, so delete mode calls show() only on the
        // published-notes tab at item 0. notifyData runs after every branch, including delete mode
        // and any unmatched status.
        headBar.setRightTextClickListener(v -> {
            int item = viewPager.getCurrentItem();
            switch (currentStatus) {
                case EDIT_STATUS:
                    open = true;
                    currentStatus = CANCEL_STATUS;
                    headBar.setRightText("取消");
                    break;
                case CANCEL_STATUS:
                    open = false;
                    currentStatus = EDIT_STATUS ;
                    headBar.setRightText("编辑");
                    break;
                case DELETE_STATUS:
                    // Delete mode keeps editing open and leaves currentStatus unchanged.
                    open = true;
                    if (item == 0) {
                        notePublishFragment.show();
                    }
                    break;
            }
            notePublishFragment.notifyData(open);
        });
        viewPager.setAdapter(new BaiTaiAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabs.setupWithViewPager(viewPager);
        TabUtils.setTabLayout(tabs);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                open = false;//滚动后状态重置编辑状态
                currentStatus = MyNotesActivity.EDIT_STATUS;//设置当前的状态为编辑的状态
                headBar.setRightText("编辑");
                headBar.setRightTextColor(getResources().getColor(R.color.color_8E9091));
                // Pushes the reset to the fragment, so any open editing UI closes when the tab
                // changes.
                notePublishFragment.notifyData(open);
                headBar.setRightTextVisible(position == 0);//仅在第一页显示编辑按钮
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Adds a divider between tabs by treating the TabLayout's first child as its LinearLayout
     * strip, with 15dp of padding converted to pixels.
     */
    private void setTabLayout() {
        LinearLayout slidingTabStrip = (LinearLayout) tabs.getChildAt(0);
        slidingTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        slidingTabStrip.setDividerPadding(DisplayUtils.dp2px(this, 15));
        slidingTabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.ccc_line_shape));
    }
    /**
     * Returns the header's right-hand TextView, so callers can reach the label this activity
     * switches between edit and cancel.
     */
    public TextView getRightTextView() {
        return headBar.getRightTextView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_note_layout;
    }


}
