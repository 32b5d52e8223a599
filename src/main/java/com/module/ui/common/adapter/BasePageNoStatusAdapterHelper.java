/*
 * Same wiring as the state-saving helper, but built on FragmentPagerAdapter, which keeps page
 * fragments in the FragmentManager and detaches them rather than destroying them and restoring
 * their state. The constructor installs the adapter on the pager and links the tab strip right
 * away. The title array sets the page count and the list supplies pages by index. There are no
 * badge methods here, only switchTab.
 */
package com.module.ui.common.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;

import java.util.List;

public class BasePageNoStatusAdapterHelper extends FragmentPagerAdapter {
    private List<Fragment> list = null;
    private String[] arrTabTitles = null;
    private ViewPager mViewPager = null;
    private SlidingTabLayout mTabLayout = null;

    public BasePageNoStatusAdapterHelper(FragmentManager fm, int behavior, List<Fragment> list, String[] arrTabTitles,
                                         ViewPager mViewPager, SlidingTabLayout mTabLayout) {
        super(fm, behavior);
        this.list = list;
        this.arrTabTitles = arrTabTitles;
        this.mViewPager = mViewPager;
        this.mTabLayout = mTabLayout;
        initTabView();
    }

    public static BasePageNoStatusAdapterHelper create(FragmentManager fm, List<Fragment> list, String[] arrTabTitles,
                                                       ViewPager mViewPager, SlidingTabLayout mTabLayout) {
        return new BasePageNoStatusAdapterHelper(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, arrTabTitles, mViewPager, mTabLayout);
    }

    private void initTabView() {
        mViewPager.setAdapter(this);
        // With the limit at the page count, every page that has been created stays attached
        // alongside the current one.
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
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrTabTitles[position];
    }

    /**
     * Updates the tab strip first, then jumps the pager without smooth scrolling, so no
     * intermediate pages are passed through.
     */
    public void switchTab(int index) {
        mTabLayout.setCurrentTab(index);
        mViewPager.setCurrentItem(index, false);
    }
}
