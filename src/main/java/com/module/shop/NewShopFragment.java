/*
 * Shows the shop home page: a horizontal flash-sale strip, a non-scrolling group-buy list and a
 * tab strip with a pager whose pages are built from tag data. The presenter delivers its results
 * through the three request*Result callbacks, which fill the adapters created in onBindView or
 * hide a section when a request fails or returns nothing. Tags are requested once in initNetData.
 * The two header sections are requested again on resume, on error retry and on pull-to-refresh,
 * each time only while isLoaded is false. Pull-to-refresh also asks the tab adapter, once built,
 * to refresh its pages.
 */
package com.module.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;
import com.module.shop.adapter.ShopFragmentTabAdapter;
import com.module.shop.adapter.ShopHeadCollageAdapter;
import com.module.shop.adapter.ShopHeadLimitedAdapter;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.databinding.FragmentShopBinding;
import com.module.shop.entity.newBean.GoodsListBean;
import com.module.shop.entity.newBean.TagBean;
import com.module.shop.mvp.constract.ShopFragmentContract;
import com.module.shop.mvp.presenter.ShopFragmentPresenter;
import com.module.shop.search.ShopSearchActivity;

import java.util.List;

import module.mivatra.common.arouter.IntentUtil;

/**
 * 商城首页
 */
public class NewShopFragment extends BaseMVPFragment<ShopFragmentContract.View, ShopFragmentPresenter, FragmentShopBinding>
        implements ShopFragmentContract.View {

    /**
     * Created in onAttach and reset to its first page before each round of header requests.
     */
    private PagingBean BEAN = null;
    private ShopHeadLimitedAdapter mShopHeadLimitedAdapter;
    private ShopHeadCollageAdapter mShopHeadCollageAdapter;
    private ShopFragmentTabAdapter mShopFragmentTabAdapter;
    /**
     * Guard read by gotoRefreshData: while false, every resume, error retry or pull-to-refresh
     * requests both header sections again.
     */
    private boolean isLoaded = false;


    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void bindEventBus() {
        //ignore
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BEAN = new PagingBean();
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initShopHeadLimitedAdapter();
        initShopHeadCollageAdapter();
    }

    /**
     * 初始化限时抢购
     */
    private void initShopHeadLimitedAdapter() {
        mShopHeadLimitedAdapter = new ShopHeadLimitedAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.mLimitedRecyclerView.setLayoutManager(manager);
        mBinding.mLimitedRecyclerView.setAdapter(mShopHeadLimitedAdapter);
        // The flash-sale list passes rushId as the second detail-page argument, where the
        // group-buy list passes collageId.
        mShopHeadLimitedAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtil.getInstance().toGoodsDetailPage(mShopHeadLimitedAdapter.getItem(position).goodsId,
                    mShopHeadLimitedAdapter.getItem(position).rushId,
                    mShopHeadLimitedAdapter.getItem(position).promotionType,
                    mShopHeadLimitedAdapter.getItem(position).goodsType);
        });
    }

    /**
     * 初始化拼团
     */
    private void initShopHeadCollageAdapter() {
        // Scrolling is off in both directions, and nested scrolling is off below, so this list
        // never scrolls by itself and gestures go to the enclosing page.
        LinearLayoutManager linearLayoutManagerInfo = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }; // 禁用滑动
        linearLayoutManagerInfo.setSmoothScrollbarEnabled(true);
        linearLayoutManagerInfo.setAutoMeasureEnabled(true);
        mBinding.mCollageRecyclerView.setLayoutManager(linearLayoutManagerInfo);
        mBinding.mCollageRecyclerView.setHasFixedSize(true);
        mBinding.mCollageRecyclerView.setNestedScrollingEnabled(false);
        mShopHeadCollageAdapter = new ShopHeadCollageAdapter();
        mBinding.mCollageRecyclerView.setAdapter(mShopHeadCollageAdapter);
        mShopHeadCollageAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtil.getInstance().toGoodsDetailPage(mShopHeadCollageAdapter.getItem(position).goodsId,
                    mShopHeadCollageAdapter.getItem(position).collageId,
                    mShopHeadCollageAdapter.getItem(position).promotionType,
                    mShopHeadCollageAdapter.getItem(position).goodsType);
        });
    }

    /**
     * 构建fragment
     */
    private void buildTabFragment(List<TagBean> tagBeanList) {
        mShopFragmentTabAdapter = ShopFragmentTabAdapter.create(getChildFragmentManager(),
                tagBeanList, mBinding.mViewPager, mBinding.mTabLayout);
        mBinding.mTabLayout.setFocusable(true);
        mBinding.mTabLayout.setFocusableInTouchMode(true);
        mBinding.mTabLayout.requestFocus();
    }

    /**
     * 刷新时重新请求数据
     */
    private void gotoRefreshData() {
        // When isLoaded is true this does nothing, so the header sections keep their current
        // items.
        if (!isLoaded) {
            BEAN.initPageIndex();
            mPresenter.asyncRequestRushPurchaseData();
            mPresenter.asyncRequestCollageData();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.mSearchLayout.setOnClickListener(v -> ShopSearchActivity.startSearch(mContext));
        mBinding.mShopCart.setOnClickListener(v -> ShopCartActivity.starCart(mContext));
        mBinding.mRefreshView.setEnableLoadMore(false);
        // finishRefresh runs right after the requests are issued, so the spinner closes without
        // waiting for results; the tab adapter is null until a tag request has succeeded.
        mBinding.mRefreshView.setOnRefreshListener(refreshLayout -> {
            gotoRefreshData();
            mBinding.mRefreshView.finishRefresh();
            if (mShopFragmentTabAdapter != null) {
                mShopFragmentTabAdapter.refreshView();
            }
        });
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        // Only the tag list is fetched here; the header sections are fetched from onResume.
        mPresenter.asyncRequestTagData();
    }


    private void initStatusBarView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_C30F23)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status bar styling is applied on every resume, not once at creation.
        initStatusBarView();
        // 每次都重新请求
        gotoRefreshData();
    }

    @Override
    protected void onErrorClick() {
        super.onErrorClick();
        // Retry reruns only the header requests; a failed tag request is not repeated here.
        getStatusView().showLoadingLayout();
        gotoRefreshData();
    }

    @Override
    public void requestRushPurchaseResult(boolean res, List<GoodsListBean> rushRsList) {
        // Example: res is true but the list is empty, so the section is hidden and the adapter
        // keeps whatever items it held before.
        if (res && ObjectUtils.isNotEmpty(rushRsList)) {
            mBinding.rlPush.setVisibility(View.VISIBLE);
            mShopHeadLimitedAdapter.setNewInstance(rushRsList);
        } else {
            mBinding.rlPush.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestCollageResult(boolean res, List<GoodsListBean> collageRsList) {
        if (res && ObjectUtils.isNotEmpty(collageRsList)) {
            mBinding.llCollege.setVisibility(View.VISIBLE);
            mShopHeadCollageAdapter.setNewInstance(collageRsList);
        } else {
            mBinding.llCollege.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestTagResult(boolean res, List<TagBean> tagRsList) {
        // On failure both the tab strip and the pager are hidden, and no tab adapter is built.
        if (res && ObjectUtils.isNotEmpty(tagRsList)) {
            mBinding.mTabLayout.setVisibility(View.VISIBLE);
            mBinding.mViewPager.setVisibility(View.VISIBLE);
            buildTabFragment(tagRsList);
        } else {
            mBinding.mTabLayout.setVisibility(View.GONE);
            mBinding.mViewPager.setVisibility(View.GONE);
        }
    }


}
