/*
 * Two-tab screen with a joined-topics list and a replies list, where the header's right-hand text
 * acts as a small state machine for picking and deleting joined topics. Taps on that text switch
 * between edit and cancel, flip openStatus and tell the first fragment's presenter to show or hide
 * its selection markers. The fragment reports the picked ids back through getSelectedId, which
 * enters delete mode when the list is non-empty. Deleting joins the ids into a comma-separated
 * string and sends it through this activity's presenter, and deleteResult then makes the fragment
 * reload. Swiping to the replies tab hides the right-hand text.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.adapter.BaiTaiAdapter;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.MyJoinedTopicModel;
import com.bratatro.wukong.ui.usercenter.presenter.MyJoinedTopicPresenter;
import com.bratatro.wukong.ui.usercenter.view.frag.MyJoinTopicFragment;
import com.bratatro.wukong.ui.usercenter.view.frag.ReplyFragment;
import com.bratatro.wukong.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class MyJoinTopicActivity extends CoreBaseActivity<MyJoinedTopicPresenter, MyJoinedTopicModel> implements UserCenter.MyJoinedTopicView, MyJoinTopicFragment.SelectListener {

    /**
     * Modes of the header's right-hand text: currentStatus holds one of these, and the click
     * handler in initView branches on it.
     */
    public static final int EDIT_STATUS = 1;
    public static final int DELETE_STATUS = 2;
    public static final int CANCEL_STATUS = 3;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.headBar)
    HeadBar headBar;

    /**
     * Tab captions, in the same order as fragmentList is built in initView.
     */
    String[] titles = new String[]{"我的参与", "我的回复"};

    public int currentStatus = EDIT_STATUS;
    /**
     * Flipped on every edit or cancel tap and passed to changeRightImageStatus; setStatus resets
     * it to false, so the next edit tap sets it true again.
     */
    boolean openStatus;
    MyJoinTopicFragment myJoinTopicFragment;
    /**
     * Latest selection handed over by the fragment in getSelectedId; it is read only in delete
     * mode.
     */
    private List<Integer> ids;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> MyJoinTopicActivity.this.finish());
        headBar.setRightTextSize(14);
        // Three-way toggle: edit goes to cancel, cancel goes back to edit, and delete sends the
        // delete request without changing currentStatus itself.
        headBar.setRightTextClickListener(v -> {
            if (currentStatus == EDIT_STATUS) {
                currentStatus = CANCEL_STATUS;
                headBar.setRightText("取消");
                headBar.setRightTextColor(getResources().getColor(R.color.color_8E9091));

                openStatus = !openStatus;
                if (myJoinTopicFragment != null) {
                    myJoinTopicFragment.mPresenter.changeRightImageStatus(openStatus);
                }
            } else if (currentStatus == CANCEL_STATUS) {
                currentStatus = EDIT_STATUS;
                headBar.setRightText("编辑");
                headBar.setRightTextColor(getResources().getColor(R.color.color_8E9091));
                openStatus = !openStatus;
                if (myJoinTopicFragment != null) {
                    myJoinTopicFragment.mPresenter.changeRightImageStatus(openStatus);
                }
            } else if (currentStatus == DELETE_STATUS) {
                // For ids [4, 9] the loop builds "4,9," and the substring drops the trailing
                // comma, giving "4,9".
                StringBuilder builder = new StringBuilder();
                for (Integer id : ids) {
                    builder.append(id);
                    builder.append(",");
                }
                String s = builder.toString().substring(0, builder.toString().length() - 1);
                // The progress dialog stays up until deleteResult or showError dismisses it.
                showDialog();
                mPresenter.delete(s);
            }
        });
        List<Fragment> fragmentList = new ArrayList<>(2);
        myJoinTopicFragment = new MyJoinTopicFragment();
        // Registers this activity as the fragment's SelectListener, so selection changes reach
        // getSelectedId and setStatus.
        myJoinTopicFragment.setSelectListener(this);
        fragmentList.add(myJoinTopicFragment);
        // ReplyFragment gets argument 1 here, while MyNotesActivity passes 2 to the same factory.
        fragmentList.add(ReplyFragment.generateFragment(1));
        viewPager.setAdapter(new BaiTaiAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabs.setupWithViewPager(viewPager);
        TabUtils.setTabLayout(tabs);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The right-hand text is shown only on the joined-topics tab at position 0.
                headBar.setRightTextVisible(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_join_topic_layout;
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void deleteResult(boolean result) {
        dialogDismiss();
        if (myJoinTopicFragment != null) {
            myJoinTopicFragment.mPresenter.getData(1);
        }
    }

    @Override
    public void getSelectedId(List<Integer> ids) {
        this.ids = ids;
        if (ids.size() > 0) {
            currentStatus = DELETE_STATUS;
            headBar.setRightText("删除");
            headBar.setRightTextColor(Color.RED);
        } else {
            currentStatus = CANCEL_STATUS;
            headBar.setRightText("取消");
            headBar.setRightTextColor(getResources().getColor(R.color.color_8E9091));
        }
    }

    @Override
    public void setStatus() {
        currentStatus = EDIT_STATUS;
        headBar.setRightText("编辑");
        headBar.setRightTextColor(getResources().getColor(R.color.color_8E9091));
        openStatus = false;
    }
}
