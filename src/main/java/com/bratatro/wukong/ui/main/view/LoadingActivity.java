/*
 * Runs the first-launch guide: four full-screen pages in a ViewPager, each a LoadFragment with its
 * own background, plus a separate foreground image that changes with the page. Selecting the last
 * page makes that image tappable. A tap records that the guide was seen, opens the login screen
 * and closes this one.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.base.BaseFragment;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.view.frag.LoadFragment;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class LoadingActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Backgrounds for the pager fragments, indexed by page.
     */
    private int[] bgResource = {R.mipmap.a_1, R.mipmap.a_2, R.mipmap.a_3, R.mipmap.a_4};

    /**
     * Foreground for each page, using the same index as bgResource; both arrays and the loop bound
     * of 4 must keep the same length.
     */
    int[] fgResource = {R.mipmap.a_1_1,R.mipmap.a_2_1,R.mipmap.a_3_1,R.mipmap.a_4_1};

    private List<BaseFragment> fragments = new ArrayList<>(4);
    @Override
    public int getLayoutId() {
        // Sets full-screen as a side effect before returning the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_loading_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (int i = 0; i < 4; i++) {
            BaseFragment fragment = LoadFragment.getInstance(bgResource[i]);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new MyPageAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // i is the selected page index, from 0 to 3.
                image.setImageResource(fgResource[i]);
                // the last page opens the login screen when tapped
                if (i == 3) {
                    image.setOnClickListener(view -> {
                        Utils.putLoadingPage(true);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    });
                } else {
                    // Clearing the listener on other pages stops the one set on page 3 from firing
                    // after the user swipes back.
                    image.setOnClickListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The change listener is not called for the page shown at start, so page 0's foreground is
        // set here.
        image.setImageResource(R.mipmap.a_1_1);
    }


    /**
     * Returns fragments from the list it is given, one page per entry, with the count taken from
     * the list size.
     */
    class MyPageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mFragments;

        public MyPageAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            mFragments = fragmentList;
        }
        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }
}
