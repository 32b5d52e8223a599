/*
 * Hosts the collection tabs in a view pager. buildTabData creates a case fragment and a wikipedia
 * fragment, takes their titles from the collection_title array and hands both to
 * BasePageAdapterHelper with the pager and tab layout. It runs once from initView and again
 * whenever a MineCollectReloadEvent arrives. Each rebuild creates fresh fragment instances, so
 * their isLoad starts false and they load again on resume.
 */
package com.module.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityCollectTabBinding;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.mine.MineCollectReloadEvent;

public class CollectTabActivity extends BaseActivity<ActivityCollectTabBinding> {

    /**
     * Starts the activity with a plain intent; no extras are read.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, CollectTabActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_collect_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        buildTabData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEventBus() {
        // Bound to this activity's lifecycle; each event rebuilds the pager with new fragments.
        LiveEventBus.get(MineCollectReloadEvent.class).observe(this, event -> {
            buildTabData();
        });
    }

    private void buildTabData() {
        List<Fragment> arrayList = new ArrayList<>();
//        病例，知识库
        String[] tab = getResources().getStringArray(R.array.collection_title);
        // The fragment order must follow the title order in collection_title, because both go to
        // the helper together; the position arguments match the list indexes 0 and 1.
        arrayList.add(CollectCaseFragment.newInstance(0));
        arrayList.add(CollectWikipediaFragment.newInstance(1));
        BasePageAdapterHelper.create(getSupportFragmentManager(), arrayList, tab, mBinding.mViewPager, mBinding.mTabLayout);
    }


}
