/*
 * Ties a fragment list and a matching title array to a ViewPager and SlidingTabLayout through a
 * state-saving pager adapter. The constructor stores the references, installs itself as the
 * pager's adapter and then links the tab strip, so an instance is ready to show once built. The
 * page count and titles come from the title array while pages come from the list by index, so the
 * list needs at least as many fragments as there are titles.
 */
package com.module.ui.common.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;

import java.util.List;

public class BasePageAdapterHelper extends FragmentStatePagerAdapter {
    private List<Fragment> list = null;
    private String[] arrTabTitles = null;
    private ViewPager mViewPager = null;
    private SlidingTabLayout mTabLayout = null;

    public BasePageAdapterHelper(FragmentManager fm, int behavior, List<Fragment> list, String[] arrTabTitles,
                                 ViewPager mViewPager, SlidingTabLayout mTabLayout) {
        super(fm, behavior);
        this.list = list;
        this.arrTabTitles = arrTabTitles;
        this.mViewPager = mViewPager;
        this.mTabLayout = mTabLayout;
        initTabView();
    }

    public static BasePageAdapterHelper create(FragmentManager fm, List<Fragment> list, String[] arrTabTitles,
                                               ViewPager mViewPager, SlidingTabLayout mTabLayout) {
        return new BasePageAdapterHelper(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, arrTabTitles, mViewPager, mTabLayout);
    }

    private void initTabView() {
        mViewPager.setAdapter(this);
        // A limit equal to the page count covers every other page, so pages stay retained instead
        // of being torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(arrTabTitles.length);
        this.mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getCount() {
        return arrTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged, a fragment removed from the list gets POSITION_NONE and is
        // dropped, while one still present reports its new index; C moves to 1 when B leaves [A,
        // B, C].
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrTabTitles[position];
    }

    public void switchTab(int index) {
        mTabLayout.setCurrentTab(index);
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * 获取fragment列表
     */
    public List<Fragment> getTabFragments() {
        return list;
    }

    /**
     * A count of zero or below hides the badge, and setTipDot clears a dot through the same
     * hideMsg call.
     */
    public void setTipCount(int index, int count) {
        if (count > 0) {
            mTabLayout.showMsg(index, count);
        } else {
            mTabLayout.hideMsg(index);
        }
    }

    public void setTipDot(int index, boolean isShowDot) {
        if (isShowDot) {
            mTabLayout.showDot(index);
        } else {
            mTabLayout.hideMsg(index);
        }
    }
}
