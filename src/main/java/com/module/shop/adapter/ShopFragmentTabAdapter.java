/*
 * Builds one ShopBottomFragment per TagBean, attaches itself to the given ViewPager and binds the
 * SlidingTabLayout to that pager, all from the constructor. The tag list is read by index
 * everywhere: page i gets fragment i, and its title is the tagName of tag i. The host can later
 * ask it to reload whichever fragment is on the current tab.
 */
package com.module.shop.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.library.tablayout.SlidingTabLayout;
import com.module.library.utils.CheckUtil;
import com.module.shop.ShopBottomFragment;
import com.module.shop.entity.newBean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class ShopFragmentTabAdapter extends FragmentPagerAdapter
{
	private SlidingTabLayout mTabLayout;
	private ViewPager mViewPager;
	private List<TagBean> arrTabTitles;
	private List<Fragment> list;

	public static ShopFragmentTabAdapter create(FragmentManager mFragmentManager, List<TagBean> arrTabTitles, ViewPager mViewPager, SlidingTabLayout mTabLayout)
	{
		// BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
		// resumed state.
		return new ShopFragmentTabAdapter(mFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, arrTabTitles, mViewPager, mTabLayout);
	}

	public ShopFragmentTabAdapter(FragmentManager mFragmentManager, int behavior, List<TagBean> arrTabTitles, ViewPager mViewPager, SlidingTabLayout mTabLayout)
	{
		super(mFragmentManager, behavior);
		this.arrTabTitles = arrTabTitles;
		this.mViewPager = mViewPager;
		this.mTabLayout = mTabLayout;
		list = new ArrayList<>();

		// Runs last so that the fields and the empty list exist before fragments are built and the
		// pager starts asking for items.
		initTabView();
	}

	private void initTabView()
	{
		initFragment();

		mViewPager.setAdapter(this);
		// The limit equals the tag count, so every page stays alive once created; with 5 tags, all
		// 5 fragments are kept.
		mViewPager.setOffscreenPageLimit(arrTabTitles.size());
		// Bound after setAdapter so the tab layout reads the count and titles from this adapter.
		mTabLayout.setViewPager(mViewPager);
	}

	private void initFragment()
	{
		// Clearing first means a repeated call rebuilds the list instead of appending duplicates.
		list.clear();
		for (int i = 0; i < arrTabTitles.size(); i++)
		{
			list.add(ShopBottomFragment.newInstance(i, arrTabTitles.get(i)));
		}
	}

	@Override
	public int getCount()
	{
		return arrTabTitles == null ? 0 : arrTabTitles.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public int getItemPosition(Object object)
	{
		// A fragment still in the list keeps its index; one that is no longer there gets
		// POSITION_NONE, which tells the pager to drop its page on the next notifyDataSetChanged.
		int index = list.indexOf(object);
		return index >= 0 ? index : POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return arrTabTitles.get(position).tagName;
	}

	public void refreshView()
	{
		if (CheckUtil.isEmpty(list))
			return;
		// The current tab index doubles as the list index because both follow tag order. The cast
		// holds because initFragment adds only ShopBottomFragment instances.
		ShopBottomFragment fragment = (ShopBottomFragment) list.get(mTabLayout.getCurrentTab());
		fragment.updateIsLoad(false);
		fragment.onRefreshData();
	}

	public void publishEssaySuccess()
	{
		if (CheckUtil.isEmpty(list))
			return;
	}

	public void publishQuestionSuccess()
	{
		if (CheckUtil.isEmpty(list))
			return;
	}

	public void deleteSuccess()
	{
		publishEssaySuccess();
		publishQuestionSuccess();
	}
}
