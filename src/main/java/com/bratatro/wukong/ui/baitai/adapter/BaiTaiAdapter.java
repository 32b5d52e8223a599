/*
 * Gives a pager one fragment per page from a fixed list, with each page's title taken from a
 * parallel array at the same index.
 */
package com.bratatro.wukong.ui.baitai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of tabbed screens: one fragment a tab, titled by the same index. */
public class BaiTaiAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public BaiTaiAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list; FragmentPagerAdapter asks for it only when no
        // fragment exists yet for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count comes from the fragment list. titles needs at least as many entries, or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
