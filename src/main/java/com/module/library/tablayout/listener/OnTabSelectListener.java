package com.module.library.tablayout.listener;

/**
 * A click on a tab: another tab selects it, the current one reselects it.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
