/*
 * Pages two topic-detail tabs from a fragment list the caller supplies, and binds itself to the
 * given ViewPager and SlidingTabLayout in the constructor, in the same order as the search tab
 * adapter. The count comes from the two titles, so the list needs at least two fragments in tab
 * order.
 */
package com.module.circle.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;

import java.util.List;

public class TopicDetailsTabAdapter extends FragmentPagerAdapter {

    public static final int POSITION_ONE = 1;//热门
    public static final int POSITION_TWO = 2;//最新

    private final String[] arrTabTitles = new String[]{"热门", "最新"};

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> list;

    public static TopicDetailsTabAdapter create(FragmentManager supportFragmentManager, List<Fragment> list, ViewPager viewPager, SlidingTabLayout tabLayout) {
        return new TopicDetailsTabAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, viewPager, tabLayout);
    }

    public TopicDetailsTabAdapter(FragmentManager fm, int behavior, List<Fragment> list, ViewPager viewPager, SlidingTabLayout tabLayout) {
        super(fm, behavior);
        this.list = list;
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        initTabView();
    }

    private void initTabView() {
        mViewPager.setAdapter(this);
        // With only two tabs, a limit of 2 keeps both fragments alive, whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getCount() {
        return arrTabTitles == null ? 0 : arrTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment found in the list keeps its list index; one that is not found gets
        // POSITION_NONE, so notifyDataSetChanged drops it from the pager.
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return arrTabTitles[position];
    }

}
