/*
 * Keeps a scrolling tab strip in step with a ViewPager in both directions. setViewPager builds the
 * tabs from the adapter and registers this class as the pager's listener; the pager's scroll and
 * select callbacks then move the strip and the highlight, and tab clicks turn the pager. The
 * current tab and offset live in fields inherited from BaseTabLayout and are rewritten on each
 * callback. setViewPager must run before setCurrentTab or any tab click, since both call the
 * pager.
 */
package com.module.library.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrolling tabs bound to a ViewPager: titles from the adapter's page titles, the line follows the
 * pages, a click turns the pager.
 */
public class SlidingTabLayout extends BaseTabLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean defaultSpaceEqual() {
        return false;
    }

    /** Binds the pager (it must have its adapter) and builds one tab per page. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        mViewPager = vp;
        // Removing before adding keeps a second setViewPager call on the same pager from
        // registering this listener twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title still gets a tab, with empty text.
            addTab(i, title == null ? "" : title, false);
        }
        mCurrentTab = vp.getCurrentItem();
        updateTabSelection(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onTabClick(int position) {
        // Clicking the tab that is already showing does nothing here; for another tab the
        // highlight is updated later, when the pager calls onPageSelected.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab under the swipe, e.g. tab left 600, width 200, offset 0.5, strip
            // width 1000: 600 + 100 - 400 gives scrollX 300.
            int offset = (int) (positionOffset * tab.getWidth());
            scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
