/*
 * Shows the group-buying centre as four tabbed pages of CommonCollageFragment in a ViewPager with
 * a TabLayout, and takes the page titles from R.array.collage_title. The page to select first
 * comes from the "collage_type" intent extra.
 */
package com.module.shop.collage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.module.base.ui.BaseActivity;
import com.module.shop.R;
import com.module.shop.databinding.ActivityCollageTabBinding;
import com.module.ui.common.adapter.BasePageNoStatusAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc : 拼团中心
 * </pre>
 */
public class CollageTabActivity extends BaseActivity<ActivityCollageTabBinding> {

    /**
     * These type codes go into each fragment's arguments, and the presenter sends them as the
     * collageStatus query value; 0 lists every group.
     */
    public static final int TYPE_ALL =0;
    public static final int TYPE_COLLAGE_INGE = 1;
    public static final int TYPE_COLLAGE_FAIL = 2;
    public static final int TYPE_COLLAGE_SUCCESS = 3;

    /**
     * Holds the value read from the intent and is later passed to switchTab.
     */
    private int collage_type = TYPE_ALL;

    /**
     * Puts no extra on the intent, so initView falls back to TYPE_ALL.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CollageTabActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_collage_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the extra is missing, TYPE_ALL is used.
        collage_type = getIntent().getIntExtra("collage_type",TYPE_ALL);

        List<Fragment> mFragment = new ArrayList<>();
        String[] mList = getResources().getStringArray(R.array.collage_title);
        // Fragments are added in the order all, in progress, success, fail, and each gets its type
        // code as an argument.
        mFragment.add(CommonCollageFragment.newInstance(TYPE_ALL));
        mFragment.add(CommonCollageFragment.newInstance(TYPE_COLLAGE_INGE));
        mFragment.add(CommonCollageFragment.newInstance(TYPE_COLLAGE_SUCCESS));
        mFragment.add(CommonCollageFragment.newInstance(TYPE_COLLAGE_FAIL));
        // switchTab receives the type value itself as the tab to select.
        BasePageNoStatusAdapterHelper.create(getSupportFragmentManager(), mFragment, mList, mBinding.mViewPager, mBinding.mTabLayout)
                .switchTab(collage_type);
    }

    @Override
    protected void initData() {

    }
}
