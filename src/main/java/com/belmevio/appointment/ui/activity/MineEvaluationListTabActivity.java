/*
 * Shows the user's evaluations in two tabs, pending and done, each backed by a
 * MineEvaluationFragment. BasePageAdapterHelper binds the fragments and titles to the view pager
 * and tab layout.
 */
package com.belmevio.appointment.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityMineEvaluationTabBinding;
import com.belmevio.appointment.ui.fragment.MineEvaluationFragment;
import com.module.base.ui.BaseActivity;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class MineEvaluationListTabActivity extends BaseActivity<ActivityMineEvaluationTabBinding> {

    /**
     * Tab titles (pending, done); each is paired by index with the fragment list built in
     * initView.
     */
    private final String[] titleArr = {"待评价", "已评价"};

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_mine_evaluation_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 is the pending tab and index 1 the done tab, matching the order of titleArr.
        fragments.add(MineEvaluationFragment.newInstance(0));
        fragments.add(MineEvaluationFragment.newInstance(1));
        BasePageAdapterHelper.create(getSupportFragmentManager(), fragments, titleArr,
                mBinding.mViewPager, mBinding.mTabLayout);
    }

    /**
     * The activity loads nothing itself; the page content comes from the two fragments.
     */
    @Override
    protected void initData() {

    }

}
