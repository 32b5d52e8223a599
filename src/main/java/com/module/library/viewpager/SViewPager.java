/*
 * A ViewPager whose finger paging can be switched off at runtime with setCanScroll; while it is
 * off, both touch hooks return false, so drags neither start nor continue a page change.
 */
package com.module.library.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off: pages then change only through setCurrentItem (the tab bar).
 */
public class SViewPager extends ViewPager {
    /**
     * Defaults to true, so the pager behaves as a plain ViewPager until it is turned off.
     */
    private boolean canScroll = true;

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
