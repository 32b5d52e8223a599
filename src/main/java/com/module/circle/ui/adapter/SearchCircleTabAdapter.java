/*
 * Pages five search-result tabs from a fragment list the caller supplies, and binds itself to the
 * given ViewPager and SlidingTabLayout while it is being constructed. The list must hold the
 * fragments in tab order. Outside calls to refresh, load more or report a publish each reach the
 * fragment at a tab index and cast it to its concrete type. None of these calls addresses index 0.
 */
package com.module.circle.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.circle.ui.fragment.FragmentCase;
import com.module.circle.ui.fragment.FragmentEssays;
import com.module.circle.ui.fragment.FragmentWenDa;
import com.module.circle.ui.fragment.FragmentWiki;
import com.module.library.tablayout.SlidingTabLayout;
import com.module.library.utils.CheckUtil;

import java.util.List;

public class SearchCircleTabAdapter extends FragmentPagerAdapter {

    public static final int POSITION_ONE = 0;//话题
    public static final int POSITION_TWO = 1;//随笔
    public static final int POSITION_THREE = 2;//问答
    public static final int POSITION_FOUR = 3;//案例
    private static final int POSITION_FIVE = 4;//百科

    /**
     * This value lies outside the tab range of 0 to 4, so refreshView can treat it as a separate
     * request without clashing with any tab index.
     */
    public static final int ALL_TYPE = 10;

    private final String[] arrTabTitles = new String[]{"话题", "随笔", "问答", "案例", "百科"};
    private final List<Fragment> list;
    private final ViewPager mViewPager;
    private final SlidingTabLayout mTabLayout;

    public static SearchCircleTabAdapter create(FragmentManager supportFragmentManager, List<Fragment> list, ViewPager viewPager, SlidingTabLayout tabLayout) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's fragment reach the
        // resumed state; the other fragments stay started.
        return new SearchCircleTabAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, viewPager, tabLayout);
    }

    public SearchCircleTabAdapter(FragmentManager fm, int behavior, List<Fragment> list, ViewPager viewPager, SlidingTabLayout tabLayout) {
        super(fm, behavior);
        this.list = list;
        mViewPager = viewPager;
        mTabLayout = tabLayout;
        // Runs last, after all three fields are set, because attaching this adapter to the pager
        // can already ask it for the count and the items.
        initTabView();
    }

    private void initTabView() {
        mViewPager.setAdapter(this);
        // With five tabs, a limit of 4 keeps every other page alive beside the current one, so
        // switching tabs does not destroy fragments.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getCount() {
        // Always 5, from the fixed titles; if the list is shorter, getItem throws
        // IndexOutOfBoundsException once the pager asks for a missing index.
        return arrTabTitles == null ? 0 : arrTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    /** Each search's own fragments: the pager tags them by this id, so a new search doesn't find the last one's. */
    @Override
    public long getItemId(int position) {
        return list.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list moves to its list index; one that is not found returns
        // POSITION_NONE, so after notifyDataSetChanged the pager removes it.
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrTabTitles[position];
    }

    /**
     * 切换Tab
     */
    public void switchTab(int position) {
        mTabLayout.setCurrentTab(position);
        mViewPager.setCurrentItem(position, false);
    }

    /**
     * 刷新当前页面的数据
     */
    public void refreshView(int currentItem) {
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        // All four casts run before the switch, so any call needs indices 1 to 4 to hold these
        // exact fragment types. A list of one to four fragments throws here.
        FragmentEssays fragmentEssays = (FragmentEssays) list.get(POSITION_TWO);//随笔
        FragmentWenDa fragmentWenDa = (FragmentWenDa) list.get(POSITION_THREE);//问答
        FragmentCase fragmentCase = (FragmentCase) list.get(POSITION_FOUR);//案例
        FragmentWiki fragmentWiki = (FragmentWiki) list.get(POSITION_FIVE);//百科
        // Example: refreshView(3) calls onRefreshData on the FragmentCase. refreshView(ALL_TYPE)
        // calls updateIsLoad(false) on all four fragments without refreshing any of them. A value
        // of 0, or any other value, falls to default and does nothing more.
        switch (currentItem) {
            case POSITION_TWO:
                fragmentEssays.onRefreshData();
                break;
            case POSITION_THREE:
                fragmentWenDa.onRefreshData();
                break;
            case POSITION_FOUR:
                fragmentCase.onRefreshData();
                break;
            case POSITION_FIVE:
                fragmentWiki.onRefreshData();
                break;
            case ALL_TYPE:
                fragmentEssays.updateIsLoad(false);
                fragmentWenDa.updateIsLoad(false);
                fragmentCase.updateIsLoad(false);
                fragmentWiki.updateIsLoad(false);
                break;
            default:
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    public void loadMore(int currentItem) {
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        // Unlike in refreshView, each cast sits inside its own case, so only the fragment at the
        // requested index must have the matching type. Example: loadMore(2) casts index 2 to
        // FragmentWenDa and calls onLoadMoreData; loadMore(0) does nothing.
        switch (currentItem) {
            case POSITION_TWO:
                FragmentEssays fragmentEssays = (FragmentEssays) list.get(currentItem);//随笔
                fragmentEssays.onLoadMoreData();
                break;
            case POSITION_THREE:
                FragmentWenDa fragmentWenDa = (FragmentWenDa) list.get(currentItem);//问答
                fragmentWenDa.onLoadMoreData();
                break;
            case POSITION_FOUR:
                FragmentCase fragmentCase = (FragmentCase) list.get(currentItem);//案例
                fragmentCase.onLoadMoreData();
                break;
            case POSITION_FIVE:
                FragmentWiki fragmentWiki = (FragmentWiki) list.get(currentItem);//百科
                fragmentWiki.onLoadMoreData();
                break;
            default:
                break;
        }
    }

    /**
     * 发布随笔成功后，调用刷新
     */
    public void publishEssaySuccess() {
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        // This only calls updateIsLoad(false) on the essay fragment; unlike
        // refreshView(POSITION_TWO), it does not call onRefreshData.
        FragmentEssays fragmentEssays = (FragmentEssays) list.get(POSITION_TWO);//随笔
        fragmentEssays.updateIsLoad(false);
    }

    /**
     * 发布问答成功后，调用刷新
     */
    public void publishQuestionSuccess() {
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        // Same as publishEssaySuccess, but for index 2, which must hold a FragmentWenDa.
        FragmentWenDa fragmentWenDa = (FragmentWenDa) list.get(POSITION_THREE);//问答
        fragmentWenDa.updateIsLoad(false);
    }

    /**
     * 删除问答、随笔成功后，调用刷新
     */
    public void deleteSuccess() {
        // This resets both the essay tab (index 1) and the question tab (index 2).
        publishEssaySuccess();
        publishQuestionSuccess();
    }
}
