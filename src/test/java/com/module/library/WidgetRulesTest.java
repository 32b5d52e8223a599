/*
 * Builds each library widget directly on one Activity and drives it by clicking the tab children
 * or calling its show and hide methods. It checks the listener events, the selected index and the
 * texts rendered under it, which come from the base class's texts helper. The tab layouts keep
 * their tabs inside their first child, and child reaches into that child.
 */
package com.module.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratatro.wukong.testing.AppTestBase;
import com.module.library.glide.GlideApp;
import com.module.library.glide.GlideRequests;
import com.module.library.tablayout.CommonTabLayout;
import com.module.library.tablayout.SlidingTabLayout;
import com.module.library.tablayout.listener.CustomTabEntity;
import com.module.library.tablayout.listener.OnTabSelectListener;
import com.module.status.OnStatusChildClickListener;
import com.module.status.StatusLayoutManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The widgets on their own: the app's start pieces play no part here. */
@Config(application = android.app.Application.class)
public class WidgetRulesTest extends AppTestBase {
    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bottomTabsSelectOnClickAndShowUnreadCounts() {
        CommonTabLayout tabs = new CommonTabLayout(activity);
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        for (String t : new String[]{"首页", "预约", "我的"}) data.add(tab(t));
        tabs.setTabData(data);
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) { events.add("select" + position); }
            public void onTabReselect(int position) { events.add("reselect" + position); }
        });
        // Two clicks on tab 2 give one select and then one reselect, and the current tab stays at
        // 2.
        child(tabs, 2).performClick();
        child(tabs, 2).performClick();
        assertEquals(List.of("select2", "reselect2"), events);
        assertEquals(2, tabs.getCurrentTab());

        // A count of 120 on tab 1 is shown as 99+, right after that tab's title. A count of 7 is
        // shown as is, and hideMsg removes the badge.
        tabs.showMsg(1, 120);
        assertEquals(List.of("首页", "预约", "99+", "我的"), texts(tabs));
        tabs.showMsg(1, 7);
        assertTrue(texts(tabs).contains("7"));
        tabs.hideMsg(1);
        assertEquals(List.of("首页", "预约", "我的"), texts(tabs));
    }

    @Test
    public void slidingTabsFollowAndTurnThePager() {
        ViewPager pager = new ViewPager(activity);
        // Three empty pages titled T0 to T2. SlidingTabLayout takes its tab titles from
        // getPageTitle.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public CharSequence getPageTitle(int position) { return "T" + position; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(activity);
                container.addView(v);
                return v;
            }
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        tabs.setViewPager(pager);
        assertEquals(List.of("T0", "T1", "T2"), texts(tabs));
        // A click on tab 1 must move both the pager and the layout's own current tab.
        child(tabs, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void statusLayoutSwapsContentAndForwardsRetry() {
        FrameLayout parent = new FrameLayout(activity);
        TextView content = new TextView(activity);
        parent.addView(content);
        List<String> clicks = new ArrayList<>();
        // The manager wraps the content view that is already in its parent. After
        // showSuccessLayout, the parent must again hold only that content view, at index 0.
        StatusLayoutManager status = new StatusLayoutManager.Builder(content).setDefaultEmptyText("没有订单")
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    public void onEmptyChildClick(View view) { clicks.add("empty"); }
                    public void onErrorChildClick(View view) { clicks.add("error"); }
                    public void onCustomerChildClick(View view) { }
                }).build();
        status.showEmptyLayout();
        // The empty layout shows the default text set above, followed by its reload text.
        assertEquals(List.of("没有订单", "重新加载"), texts(parent));
        status.showErrorLayout();
        // Clicks the error layout's click target. Only onErrorChildClick must fire.
        parent.findViewById(R.id.status_error_click).performClick();
        assertEquals(List.of("error"), clicks);
        status.showSuccessLayout();
        assertSame(content, parent.getChildAt(0));
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void glideAppHandsOutGeneratedRequestManagers() {
        // GlideApp.with must return the library's GlideRequests type.
        assertTrue(GlideApp.with(activity) instanceof GlideRequests);
    }

    /**
     * The tab views sit in the layout's first child, so index i reaches the i-th tab.
     */
    private static View child(ViewGroup tabs, int i) {
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
    }

    /**
     * Both icons are 0, so only titles and badges appear as text.
     */
    private static CustomTabEntity tab(String title) {
        return new CustomTabEntity() {
            public String getTabTitle() { return title; }
            public int getTabSelectedIcon() { return 0; }
            public int getTabUnselectedIcon() { return 0; }
        };
    }
}
