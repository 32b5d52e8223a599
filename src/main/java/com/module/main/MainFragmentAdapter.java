/*
 * Supplies the main screen's fragments to the view pager and keeps the bottom tab bar in step with
 * it. The login platform read from LoginTypePreference chooses between a two-tab and a four-tab
 * set; titles, icons and fragments are built by separate checks of that same value, so their order
 * and length must match. Selecting a tab moves the pager and asks HomeMainActivity to reload
 * pending-record data, while switchTab moves both the tab bar and the pager for callers such as
 * onNewIntent. onDestroy empties the lists so the pager reports no pages.
 */
package com.module.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.module.base.storage.LoginTypePreference;
import com.module.library.tablayout.CommonTabLayout;
import com.module.library.tablayout.listener.CustomTabEntity;
import com.module.library.tablayout.listener.OnTabSelectListener;
import com.module.library.utils.ObjectUtils;
import com.module.library.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.utils.FragmentUtils;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    protected CommonTabLayout mTabNav;
    protected SViewPager mTabViewPager;
    protected ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //导航菜单
    protected String[] titles;
    //菜单未选中图片
    protected int[] mIconUnSelectIds;
    //菜单选中图片
    protected int[] mIconSelectIds;
    protected Context mContext;
    //Fragment集合
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Order matters: tab data and fragments must exist before initTabHost, which returns early if
     * either is empty; the context must be a HomeMainActivity because the tab listener casts it.
     */
    public MainFragmentAdapter(FragmentManager fm, int behavior, Context context, SViewPager viewPager, CommonTabLayout commonTabLayout) {
        super(fm, behavior);
        mContext = context;
        mTabViewPager = viewPager;
        mTabNav = commonTabLayout;
        updateTabData();

        fragments = initFragmentList();
        mTabViewPager.setCanScroll(false);
        initTabHost();
    }
    private void updateTabData() {
        // Platform value 1 gives two-entry arrays, any other value four; index i of each array
        // describes the same tab, e.g. index 1 of the four-tab set pairs the appointment title
        // with the order icons.
        if (LoginTypePreference.getInstance().getLoginPlatForm() == 1) {
            titles = new String[]{
                    mContext.getString(R.string.tab_appointment_string),
                    mContext.getString(R.string.tab_mine_string)
            };
            //菜单未选中图片
            mIconUnSelectIds = new int[]{
                    R.mipmap.tab_icon_order_nor,
                    R.mipmap.tab_icon_personal_nor
            };
            //菜单选中图片
            mIconSelectIds = new int[]{
                    R.mipmap.tab_icon_order_sel,
                    R.mipmap.tab_icon_personal_sel
            };


        } else {
            titles = new String[]{
                    mContext.getString(R.string.tab_home_string),
                    mContext.getString(R.string.tab_appointment_string),
                    mContext.getString(R.string.tab_circle_string),
                    mContext.getString(R.string.tab_mine_string)
            };
            //菜单未选中图片
            mIconUnSelectIds = new int[]{
                    R.mipmap.tab_icon_home_nor,
                    R.mipmap.tab_icon_order_nor,
                    R.mipmap.tab_icon_circle_nor,
                    R.mipmap.tab_icon_personal_nor
            };
            //菜单选中图片
            mIconSelectIds = new int[]{
                    R.mipmap.tab_icon_home_sel,
                    R.mipmap.tab_icon_order_sel,
                    R.mipmap.tab_icon_circle_sel,
                    R.mipmap.tab_icon_personal_sel
            };
        }

    }

    //切换Tab页面
    @Deprecated
    public void switchChildFragmentTab(int position) {
    }

    private void initTabHost() {
        // With no titles or no fragments the method returns before any listener, adapter or tab
        // data is set, leaving the pager without an adapter.
        if (ObjectUtils.isEmpty(titles) || ObjectUtils.isEmpty(fragments)) {
            return;
        }

        for (int i = 0; i < titles.length; i++) {
            // The icon arrays are indexed by the title index, so all three arrays must have the
            // same length.
            mTabEntities.add(new MainTabHolder(titles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }

        mTabNav.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The casts below throw ClassCastException on a tap if the context passed to the
                // constructor is not a HomeMainActivity.
                setTabSelectedState(position);
                ((HomeMainActivity)mContext).clickLoadServiceConfirmData();
                ((HomeMainActivity)mContext).clickLoadFeedConfirmData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The limit equals the tab count, e.g. 4 with four tabs, so every page stays attached
        // while switching tabs.
        mTabViewPager.setOffscreenPageLimit(titles.length);
        mTabViewPager.setAdapter(this);
        mTabNav.setTabData(mTabEntities);
    }

    /**
     * Updates both the tab bar and the pager, since changing only one would leave them showing
     * different tabs.
     */
    public void switchTab(int position) {
        setNavTabSelected(position);
        setTabSelectedState(position);
    }

    private void setNavTabSelected(int position) {
        mTabNav.setCurrentTab(position);
    }

    private void setTabSelectedState(int position) {
        mTabViewPager.setCurrentItem(position, false);
    }

    //设置总共几条Tab
    @Override
    public int getCount() {
        // Follows the fragment list and becomes 0 once onDestroy has set it to null.
        return fragments == null ? 0 : fragments.size();
    }

    //设置显示的消息数量
    public void setTipCount(int index, int count) {
        // A count of 0 or below hides the badge on that tab instead of showing a number.
        if (count > 0) {
            mTabNav.showMsg(index, count);
        } else {
            mTabNav.hideMsg(index);
        }
    }

    //添加Fragment
    private List<Fragment> initFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();

        // Must agree with updateTabData, which reads the same preference: fragment i is shown
        // under title i.
        if (LoginTypePreference.getInstance().getLoginPlatForm() == 1) {
            fragmentList.add(FragmentUtils.getOrderFragment());
            fragmentList.add(FragmentUtils.getMineFragment());
        } else {
            fragmentList.add(FragmentUtils.getHomeFragment());
            fragmentList.add(FragmentUtils.getOrderFragment());
            fragmentList.add(FragmentUtils.getCircleFragment());
            fragmentList.add(FragmentUtils.getMineFragment());
        }
        return fragmentList;
    }

    /**
     * 返回fragment
     */
    @Override
    public Fragment getItem(int position) {
        // After onDestroy this returns null instead of throwing; a position outside the list still
        // throws IndexOutOfBoundsException.
        return fragments == null ? null : fragments.get(position);
    }

    public void onDestroy() {
        // Clearing and dropping the list makes getCount report 0 and getItem return null from then
        // on.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }

        if (mTabEntities != null) {
            mTabEntities.clear();
        }
    }
}
