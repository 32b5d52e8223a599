/*
 * Builds a tabbed order list whose set of tabs depends on a delivery mode read from the launching
 * intent. startActivity stores that mode under "express_way". initView reads it, along with an
 * optional "order_type" used as the first tab to show. It builds a fragment list and a title array
 * that match by position, then hands both to BasePageAdapterHelper, which binds the view pager and
 * tab layout and switches to the initial tab.
 */
package com.module.shop.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.module.base.ui.BaseActivity;
import com.module.shop.R;
import com.module.shop.databinding.ActivityOrderTabBinding;
import com.module.ui.common.adapter.BasePageAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 订单列表
 */
public class OrderTabActivity extends BaseActivity<ActivityOrderTabBinding> {

    /**
     * 全部
     */
    public static final int TYPE_ALL = -1;
    /**
     * 0待支付
     */
    public static final int TYPE_WAIT_PAY = 0;
    /**
     * 1待自提
     */
    public static final int WAIT_ZI_TI = 1;
    /**
     * 2待发货
     */
    public static final int TYPE_WAIT_SEND = 2;
    /**
     * 3待收货
     */
    public static final int TYPE_WAIT_RECEIVE = 3;
    /**
     * 4已完成
     */
    public static final int TYPE_FINISH = 4;
    /**
     * 售后
     */
    public static final int TYPE_AFTER_SALE = -11;
    /**
     * 当前显示tab
     */
    private int initFragmentPosition = -1;

    /**
     * With no mode given, WAIT_ZI_TI is passed, and its value 1 equals the mode that initView
     * treats as the six-tab layout.
     */
    public static void startActivity(Context activity) {
        startActivity(activity, WAIT_ZI_TI);
    }

    /**
     * Only "express_way" is put here; without an "order_type" extra, initView falls back to
     * TYPE_ALL (-1) as the tab to switch to.
     */
    public static void startActivity(Context activity, int expressWay) {
        Intent intent = new Intent(activity, OrderTabActivity.class);
        intent.putExtra("express_way", expressWay);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_order_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The value read here goes to switchTab as a tab position, not as an order status filter.
        initFragmentPosition = getIntent().getIntExtra("order_type", TYPE_ALL);
        int expressWay = getIntent().getIntExtra("express_way", WAIT_ZI_TI);
        List<Fragment> mFragmentList = new ArrayList<>();
        String[] mTitleArray;
        // A mode of 1 gives six status tabs: all, waiting payment, waiting shipment, waiting
        // receipt, finished and after-sale. Any other mode gives four tabs: all, waiting payment,
        // waiting pickup and waiting shipment, each also given expressWay.
        if (expressWay == 1) {
            // Titles pair with fragments by index, so each title array's order must follow the
            // fragments added in its branch.
            mTitleArray = getResources().getStringArray(R.array.order_tab_title);
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_ALL));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_WAIT_PAY));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_WAIT_SEND));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_WAIT_RECEIVE));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_FINISH));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_AFTER_SALE));
        } else {
            mTitleArray = getResources().getStringArray(R.array.order_tab_ziti_title);
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_ALL, expressWay));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_WAIT_PAY, expressWay));
            mFragmentList.add(CommonOrderFragment.newInstance(WAIT_ZI_TI, expressWay));
            mFragmentList.add(CommonOrderFragment.newInstance(TYPE_WAIT_SEND, expressWay));
        }
        BasePageAdapterHelper.create(getSupportFragmentManager(),
                mFragmentList,
                mTitleArray,
                mBinding.mViewPager,
                mBinding.mTabLayout).switchTab(initFragmentPosition);
    }

    @Override
    protected void initData() {

    }
}
