/*
 * Pages among four circle fragments under fixed tab titles and passes refresh and load-more
 * requests on to them. The constructor attaches the adapter to the ViewPager and the sliding tab
 * layout right away, so create returns a pager that is already wired. The fragment list is read by
 * position. refreshView, loadMore and the publish handlers cast entries 0 to 3 to the essay,
 * question, case and wiki fragment classes in that order, so the list must hold those types at
 * those positions.
 */
package com.module.circle.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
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

public class CircleTabAdapter extends FragmentPagerAdapter {

    /**
     * Sentinel for refreshView meaning every tab; it lies outside the 0–3 position range.
     */
    public static final int ALL_TYPE = 10;

    public static final int POSITION_ONE = 0;
    public static final int POSITION_TWO = 1;
    public static final int POSITION_THREE = 2;
    public static final int POSITION_FOUR = 3;

    private final String[] arrTabTitles = new String[] { "随笔", "问答", "案例", "百科" };
    private final List<Fragment> list;

    private final ViewPager mViewPager;
    private final SlidingTabLayout mTabLayout;

    public CircleTabAdapter(FragmentManager fm, int behavior, List<Fragment> list, ViewPager viewPager, SlidingTabLayout slidingTabLayout) {
        super(fm, behavior);
        this.list = list;
        this.mViewPager = viewPager;
        this.mTabLayout = slidingTabLayout;
        initTabView();
    }

    public static CircleTabAdapter create(FragmentManager fm, List<Fragment> list, ViewPager viewPager, SlidingTabLayout slidingTabLayout) {
        // With this behavior only the visible fragment is resumed and the others stop at STARTED,
        // so a fragment's onResume runs when its tab becomes current.
        return new CircleTabAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, viewPager, slidingTabLayout);
    }

    private void initTabView() {
        mViewPager.setAdapter(this);
        // The limit counts pages on each side, so a value of 4 keeps all four fragments alive
        // instead of destroying and rebuilding them while swiping.
        mViewPager.setOffscreenPageLimit(arrTabTitles.length);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, not the list, so the list needs at least four
        // entries.
        return arrTabTitles == null ? 0 : arrTabTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment still in the list keeps its index after notifyDataSetChanged; one no longer
        // in it returns POSITION_NONE and is removed from the pager.
        int index = list.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return arrTabTitles[position];
    }

    public void switchTab(int position) {
        mTabLayout.setCurrentTab(position);
        // Passing false switches the page without the scroll animation, after the tab indicator
        // has moved.
        mViewPager.setCurrentItem(position,false);
    }

    /**
     * 刷新 ViewPager 里的每个子项 View
     *
     * @param type :
     */
    public void refreshView(int type) {
        if (CheckUtil.isEmpty(list)) return;

        // All four entries are fetched and cast before the switch, so any type, even one that
        // matches no case, needs a list of four fragments in the expected order.
        FragmentEssays fragmentEssays = (FragmentEssays) list.get(CircleTabAdapter.POSITION_ONE);
        FragmentWenDa fragmentWenDa = (FragmentWenDa) list.get(CircleTabAdapter.POSITION_TWO);
        FragmentCase fragmentCase = (FragmentCase) list.get(CircleTabAdapter.POSITION_THREE);
        FragmentWiki fragmentWiki = (FragmentWiki) list.get(CircleTabAdapter.POSITION_FOUR);
        switch (type) {
            case CircleTabAdapter.POSITION_ONE:
                if (fragmentEssays != null) {
                    fragmentEssays.onRefreshData();
                }
                break;
            case CircleTabAdapter.POSITION_TWO:
                if (fragmentWenDa != null) {
                    fragmentWenDa.onRefreshData();
                }
                break;
            case CircleTabAdapter.POSITION_THREE:
                if (fragmentCase != null) {
                    fragmentCase.onRefreshData();
                }
                break;
            case CircleTabAdapter.POSITION_FOUR:
                if (fragmentWiki != null) {
                    fragmentWiki.onRefreshData();
                }
                break;
            // ALL_TYPE does not reload directly: it clears each fragment's load flag with
            // updateIsLoad(false), while a single position calls onRefreshData on that fragment
            // only.
            case CircleTabAdapter.ALL_TYPE:
                if (fragmentEssays != null) {
                    fragmentEssays.updateIsLoad(false);
                }
                if (fragmentWenDa != null) {
                    fragmentWenDa.updateIsLoad(false);
                }
                if (fragmentCase != null) {
                    fragmentCase.updateIsLoad(false);
                }
                if (fragmentWiki != null) {
                    fragmentWiki.updateIsLoad(false);
                }
                break;
        }
    }

    /**
     * 加载更多的数据
     *
     * @param type :
     */
    public void loadMore(int type) {
        if (CheckUtil.isEmpty(list)) return;

        // Only the fragment at the given position is fetched; ALL_TYPE and any other value match
        // no case and do nothing.
        switch (type) {
            case CircleTabAdapter.POSITION_ONE:
                ((FragmentEssays) list.get(type)).onLoadMoreData();
                break;
            case CircleTabAdapter.POSITION_TWO:
                ((FragmentWenDa) list.get(type)).onLoadMoreData();
                break;
            case CircleTabAdapter.POSITION_THREE:
                ((FragmentCase) list.get(type)).onLoadMoreData();
                break;
            case CircleTabAdapter.POSITION_FOUR:
                ((FragmentWiki) list.get(type)).onLoadMoreData();
                break;
        }
    }

    /**
     * 随笔发表成功后刷新列表
     */
    public void publishEssaySuccess() {
        if (CheckUtil.isEmpty(list)) return;
        FragmentEssays fragmentEssays = (FragmentEssays) list.get(POSITION_ONE);
        // Clears only the essay fragment's load flag; deleteSuccess calls this and the question
        // variant to reset both lists.
        fragmentEssays.updateIsLoad(false);
    }

    /**
     * 问答发表成功后刷新列表
     */
    public void publishQuestionSuccess() {
        if (CheckUtil.isEmpty(list)) return;
        FragmentWenDa fragmentWenDa = (FragmentWenDa) list.get(POSITION_TWO);
        fragmentWenDa.updateIsLoad(false);
    }

    /**
     * 删除成功后刷新随笔和问答列表
     */
    public void deleteSuccess() {
        publishEssaySuccess();
        publishQuestionSuccess();
    }
}
