/*
 * Holds one bottom tab's title and its selected and unselected icon ints, handing them to the tab
 * layout through the CustomTabEntity getters; all three are set once, in the constructor.
 */
package com.module.main;

import com.module.library.tablayout.listener.CustomTabEntity;

/**
 * 底部导航的一个 Tab：标题与选中、未选中图标
 */
public class MainTabHolder implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public MainTabHolder(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
