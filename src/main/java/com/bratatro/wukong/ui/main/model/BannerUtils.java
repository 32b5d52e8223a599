/*
 * Reads a Banner's private viewPager field by reflection, so callers can reach the ViewPager the
 * banner wraps.
 */
package com.bratatro.wukong.ui.main.model;

import android.support.v4.view.ViewPager;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

public class BannerUtils {
    public static ViewPager getViewPager(Banner banner) throws IllegalAccessException {
        // The field is looked up on the runtime class only, and getDeclaredField does not search
        // superclasses.
        Class bannerClass = banner.getClass();
        Field viewPagerField = null;
        try {
            viewPagerField = bannerClass.getDeclaredField("viewPager");
            viewPagerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return (ViewPager) viewPagerField.get(banner);
    }
}
