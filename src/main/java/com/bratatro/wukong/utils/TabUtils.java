package com.bratatro.wukong.utils;

import android.support.design.widget.TabLayout;

/** Tab strip look shared by the older screens: fixed, equal-width tabs. */
public class TabUtils {
    public static void setTabLayout(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
