/*
 * Message centre screen. It builds three fragment tabs in a view pager, titled from a string array
 * resource, and marks the third tab with a tip dot. The options menu is rebuilt with a single
 * always-visible item of id 2 each time it is prepared. A click on the logo view only shows a
 * short message.
 */
package com.module.home.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.databinding.ActivityMessageTabBinding;
import com.module.home.fragment.DouYouCommentFragment;
import com.module.home.fragment.SystemNotificationFragment;
import com.module.home.fragment.TradeLogisticsFragment;
import com.module.library.utils.AlertUtil;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class HomeMessageTabActivity extends BaseActivity<ActivityMessageTabBinding> {


    /**
     * Starts the screen with no extras.
     */
    public static void openMessageActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, HomeMessageTabActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_message_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The titles are paired with fragments by index, so the array's order must match the order
        // of the fragments added below.
        String[] messageTitles = getResources().getStringArray(R.array.message_tab);
        List<Fragment> messageFragments = new ArrayList<>();
        messageFragments.add(SystemNotificationFragment.newInstance(0));
        messageFragments.add(DouYouCommentFragment.newInstance(1));
        messageFragments.add(TradeLogisticsFragment.newInstance(2));
        BasePageAdapterHelper pageAdapterHelper = BasePageAdapterHelper.create(getSupportFragmentManager(),
                messageFragments, messageTitles, mBinding.mViewPager, mBinding.mTabLayout);
        // Index 2 is the third tab, the one holding the trade and logistics fragment.
        pageAdapterHelper.setTipDot(2, true);

        // The click only shows a short message. Nothing is removed here.
        setLogoViewClick(v -> AlertUtil.showShort("清空聊天记录"));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first stops the item from being added again each time the menu is prepared.
        menu.clear();
        menu.add(0, 2, 0, R.string.menu_kefu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 2 is the id given to the item added in onPrepareOptionsMenu.
            case 2:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initData() {

    }
}
