/*
 * Builds one tab per CustomTabEntity and uses the entity's two icon ids for the selected and
 * unselected states. Clicks become selection changes that are reported to an OnTabSelectListener.
 */
package com.module.library.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.module.library.tablayout.listener.CustomTabEntity;
import com.module.library.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Tabs of equal width (icon + title) without a pager, e.g. the bottom navigation: a click selects
 * the tab, then tells the listener.
 */
public class CommonTabLayout extends BaseTabLayout {
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean defaultSpaceEqual() {
        // Read during the BaseTabLayout constructor, so it returns a constant.
        return true;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            // A tab gets an icon view only when at least one of its icon ids is non-zero.
            addTab(i, entity.getTabTitle(), entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0);
        }
        // mCurrentTab is kept across new data. If it lies past the new tab count, no tab is styled
        // as selected and no indicator is drawn.
        updateTabSelection(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
        // invalidate makes onDraw move the indicator, because updateTabSelection only restyles
        // titles and icons.
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected int tabIcon(int position, boolean selected) {
        CustomTabEntity entity = mTabEntities.get(position);
        return selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
    }

    @Override
    protected void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) mListener.onTabSelect(position);
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }
}
