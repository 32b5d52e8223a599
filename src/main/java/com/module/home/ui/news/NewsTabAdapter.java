/*
 * Pager adapter that shows the given fragments under three fixed year titles. The constructor
 * stores the fragment list, pager and tab layout, then binds itself to the pager and links the tab
 * layout to that pager. Page count comes from the title array, so the fragment list needs at least
 * three entries and any entries after the third are never shown.
 */
package com.module.home.ui.news;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;

import java.util.List;

public class NewsTabAdapter extends FragmentPagerAdapter {

    public static final int POSITION_ONE = 0;
    public static final int POSITION_TWO = 1;
    public static final int POSITION_THREE = 2;

    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private List<Fragment> list;
    /**
     * Sets the page count at three, whatever the list size.
     */
    private final String[] arrTabTitles = new String[]{"2020年", "2019年", "2018年"};

    public NewsTabAdapter(FragmentManager fragmentManager,
                                  int behavior,
                                  List<Fragment> lists,
                                  ViewPager viewPager,
                                  SlidingTabLayout tabLayout) {
        super(fragmentManager, behavior);
        this.list = lists;
        this.mViewPager = viewPager;
        this.mTabLayout = tabLayout;
        initTabView();
    }

    public static NewsTabAdapter create(FragmentManager fragmentManager,
                                                List<Fragment> lists,
                                                ViewPager viewPager,
                                                SlidingTabLayout tabLayout) {
        // Only the visible fragment reaches the resumed state, and the others stop at started.
        return new NewsTabAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                lists, viewPager, tabLayout);
    }

    /**
     * Runs inside the constructor, so the pager and tab layout must be non-null, and the fields
     * are assigned before the call.
     */
    private void initTabView() {
        mViewPager.setAdapter(this);
        // With three pages, a limit of three keeps every page's fragment alive when swiping.
        mViewPager.setOffscreenPageLimit(3);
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
        // A fragment no longer in the list returns POSITION_NONE, so the pager removes its page
        // when notifyDataSetChanged is called.
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrTabTitles[position];
    }

}
