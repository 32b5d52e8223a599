package com.module.library.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose setCurrentItem (e.g. from a tab click) jumps to the page without the scroll
 * animation; swiping still works.
 */
public class CancelAnimationViewPager extends ViewPager {

    public CancelAnimationViewPager(Context context) {
        super(context);
    }

    public CancelAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
