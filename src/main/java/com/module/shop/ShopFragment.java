/*
 * Shows a two-column goods list loaded from a paged POST search, with pull-to-refresh, load-more
 * and a status view for loading, empty, error and success states. BEAN carries the page index and
 * refresh mode: the listener sets them before each request, and the response callbacks read them.
 * The first page loads on resume while isLoaded is false. Error retry repeats the last request. A
 * failed load-more steps the page index back.
 */
package com.module.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.ui.BaseFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;
import com.module.shop.adapter.ShopYouLikeGoodsAdapter;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.databinding.FragmentShopBinding;
import com.module.shop.entity.newBean.ShopHomeBean;
import com.module.shop.search.ShopSearchActivity;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;

public class ShopFragment extends BaseFragment<FragmentShopBinding> {

    /**
     * Page index and refresh mode; onLoadMore advances the index before the request is sent, and
     * onError undoes that for a failed load-more.
     */
    private PagingBean BEAN = null;
    private boolean isLoaded = false; // 是否加载过
    private ShopYouLikeGoodsAdapter mLikeGoodsAdapter = null;

    /**
     * Both callbacks close their indicator right after sending the request, without waiting for
     * the response.
     */
    private final OnRefreshLoadMoreListener REFRESH_LOAD_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            asyncLoadShopData();
            mBinding.mRefreshView.finishLoadMore();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.initPageIndex();
            BEAN.setIsRefresh(true);
            asyncLoadShopData();
            mBinding.mRefreshView.finishRefresh();

        }
    };

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void bindEventBus() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BEAN = new PagingBean();
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        bindStatusView(mBinding.mRefreshView);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LOAD_LISTENER);
        initLikeGoodsAdapter();
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
    }

    /**
     * Only the adapter is kept; it must exist before initListener registers its click handler on
     * it.
     */
    private void initLikeGoodsAdapter() {
        FullyGridLayoutManager layoutGridManager = new FullyGridLayoutManager(mContext, 2);
        GridSpaceItemDecoration mGoodsItemDecoration = new GridSpaceItemDecoration(
                2, 20, false);
        layoutGridManager.setSmoothScrollbarEnabled(true);
        layoutGridManager.setAutoMeasureEnabled(true);
        mLikeGoodsAdapter = new ShopYouLikeGoodsAdapter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.mSearchLayout.setOnClickListener(v -> ShopSearchActivity.startSearch(mContext));
        // Every item opens the newer detail page with id and type, whatever its goodsType.
        mLikeGoodsAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentUtil.getInstance().toGoodsDetailNewPage(mLikeGoodsAdapter.getItem(position).goodsId, mLikeGoodsAdapter.getItem(position).goodsType));
        // The cart entry is hidden, though its click listener is still set.
        mBinding.mShopCart.setVisibility(View.GONE);
        mBinding.mShopCart.setOnClickListener(v -> {
            ShopCartActivity.starCart(mContext);
        });
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_red_C30F23)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatusBar();
        // Example: a first visit finds isLoaded false, so the loading layout is shown and page one
        // is requested; later resumes skip this once a load has succeeded.
        if (!isLoaded) {
            getStatusView().showLoadingLayout();
            BEAN.initPageIndex();
            asyncLoadShopData();
        }
    }

    @Override
    protected void onErrorClick() {
        // The page index and refresh mode are left as they are, so the retry repeats the last
        // request.
        super.onErrorClick();
        getStatusView().showLoadingLayout();
        asyncLoadShopData();
    }

    private void asyncLoadShopData() {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        // The page number goes under the key "page" in a raw POST body, with up to 50 items per
        // page.
        param.put("page", BEAN.getPageIndex());
        param.put("limit", 50);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/searchProject")
                .raw(param)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ShopHomeBean.class))
                .subscribe(new BaseDisposableResponseObserver<ShopHomeBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ShopHomeBean model) {
                        // The success layout is shown first; the empty branch below may replace it
                        // straight away.
                        getStatusView().showSuccessLayout();
                        if (model.data == null || model.data.list == null) {
                            // A refresh with no data shows the empty layout and returns before
                            // isLoaded is set, so the next resume tries again; a load-more with no
                            // data ends paging and marks the fragment as loaded.
                            if (BEAN.isHeaderRefresh()) {
                                getStatusView().showEmptyLayout();
                                return;
                            }
                            mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                            isLoaded = true;
                            return;
                        }
                        if (BEAN.isHeaderRefresh()) {
                            mLikeGoodsAdapter.setList(model.data.list);
                        } else if (ObjectUtils.isNotEmpty(model.data.list)){
                            mLikeGoodsAdapter.addData(model.data.list);
                            Log.v("TAG", "-- mLikeGoodsAdapter.addData(model.data.list)--" + mLikeGoodsAdapter.getData().size());
                        } else {
                            mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                        }
                        isLoaded = true;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Only a first-page failure shows the error layout; a failed load-more
                        // leaves the current list in place and steps back so the page is asked again.
                        isLoaded = false;
                        if (BEAN.isHeaderRefresh()) {
                            getStatusView().showErrorLayout();
                        } else {
                            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
