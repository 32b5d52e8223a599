/*
 * Hosts the liked-content screen as five tabs, one fragment per kind, titled from the praise_title
 * string array and bound to the ViewPager and TabLayout through BasePageAdapterHelper. A
 * MinePraiseReloadEvent, observed for this activity's lifecycle, rebuilds the whole tab set.
 */
package com.module.mine.praise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityPraiseTabBinding;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.mine.MinePraiseReloadEvent;

/**
 * @describe 我的点赞
 */
public class MinePraiseTabActivity extends BaseActivity<ActivityPraiseTabBinding> {

    /**
     * 我的点赞
     *
     * @param context
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MinePraiseTabActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_praise_tab;
    }

    @Override
    protected void initView(Bundle bundle) {
        // tab
        buildTabData();
    }

    @Override
    protected void initData() {

    }

    /**
     * 构建tab页数据
     */
    private void buildTabData() {
        // fragment
        List<Fragment> fragmentList = new ArrayList<>();
        String[] titleArray = getResources().getStringArray(R.array.praise_title);
        // The position argument each fragment receives matches its index in this list, from 0 to
        // 4.
        fragmentList.add(MinePraiseEssaysFragment.newInstance(0));
        fragmentList.add(MinePraiseTopicFragment.newInstance(1));
        fragmentList.add(MinePraiseAnswerFragment.newInstance(2));
        fragmentList.add(MinePraiseCaseFragment.newInstance(3));
        fragmentList.add(MinePraiseWikipediaFragment.newInstance(4));
        // 绑定适配器处理切换逻辑
        BasePageAdapterHelper.create(getSupportFragmentManager(), fragmentList, titleArray, mBinding.mViewPager, mBinding.mTabLayout);
    }

    @Override
    protected void bindEventBus() {
        // Rebuilding creates fresh fragment instances whose isLoad flag starts false, so each tab
        // fetches its first page again when it resumes instead of keeping its old list.
        LiveEventBus.get(MinePraiseReloadEvent.class).observe(this, minePraiseReloadEvent -> {
            // 刷新数据
            buildTabData();
        });
    }


}
