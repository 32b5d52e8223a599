/*
 * Serves a ViewPager from a fixed list of fragments. getItem returns the fragment at a position
 * and getCount reports the list size. The list reference is stored as given, so later changes to
 * it are seen by the adapter.
 */
package com.bratatro.wukong.ui.ordermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The booking pager: one page a date.
 */
public class OrderAdapter extends FragmentPagerAdapter {
    /**
     * Position i maps to fragments.get(i), and the page count follows the list's size.
     */
    private final List<? extends Fragment> fragments;

    public OrderAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
