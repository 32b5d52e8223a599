/*
 * Shows a paged list of discount-area goods fetched from the EC endpoint, with pull-to-refresh and
 * load-more. initView builds the non-scrolling list, its adapter and the status view. initListener
 * wires the refresh listener, item clicks and the cart button, and initData starts the first load.
 * Every load goes through loadGoodsData, which reads the shared page object that the refresh
 * listener resets or advances and that the error path rolls back.
 */
package com.module.shop.goods.discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.shop.R;
import com.module.shop.adapter.DiscountAreaAdapter;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.databinding.ActivityDiscountAreaBinding;
import com.module.shop.entity.GoodsRecommendBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import module.mivatra.common.arouter.IntentUtil;

public class GoodsDiscountAreaActivity extends BaseActivity<ActivityDiscountAreaBinding> {

    /**
     * Shared paging state. Its index is reset, advanced and rolled back around requests, and its
     * first-load flag decides when the loading layout is replaced.
     */
    private PagingBean page;
    private DiscountAreaAdapter mDiscountAreaAdapter = null;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, GoodsDiscountAreaActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_discount_area;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        page = new PagingBean();
        page.setPageIndex(1);

        // Vertical scrolling is disabled here and nested scrolling is disabled on the RecyclerView
        // below, so the list never scrolls on its own; with auto-measure on, it sizes to its
        // content.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mBinding.mGoodsRecyclerView.setNestedScrollingEnabled(false);
        mBinding.mGoodsRecyclerView.setLayoutManager(mLayoutManager);

        mDiscountAreaAdapter = new DiscountAreaAdapter();
        mBinding.mGoodsRecyclerView.setAdapter(mDiscountAreaAdapter);

        // getStatusView() in initData and in the request callbacks relies on this binding to the
        // refresh view.
        bindStatusView(mBinding.mRefreshView);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);

        // The adapter is only created in initView, so that must have run first or this call hits
        // null.
        mDiscountAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsRecommendBean.DataBean item = (GoodsRecommendBean.DataBean) adapter.getData().get(position);
            IntentUtil.getInstance().toGoodsDetailPage(item.goods_id);
        });

        mBinding.mShopCart.setOnClickListener(view -> {
            if(checkLogin()){
                ShopCartActivity.starCart(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();
        loadGoodsData(true);
    }


    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page.setPageIndex(1);
            loadGoodsData(true);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The index is advanced before the request so the next page is asked for, and onError
            // steps it back: with page 3 loaded, load-more asks for 4, and a failure returns the
            // index to 3 so the next attempt retries 4.
            page.addIndex();
            loadGoodsData(false);
        }
    };

    /**
     * isHeaderRefresh picks how results are handled: true replaces the list, false appends to it.
     * The request runs on the io scheduler, results arrive on the main thread, and the observer is
     * tied to mCompositeDisposable.
     */
    private void loadGoodsData(boolean isHeaderRefresh) {
        RxRestClient.builder()
                .requestType(RequestType.TYPE_EC)
                .params("action", "goods")
                .params("tag", "get")
                .params("page", page.getPageIndex())
                .params("num", page.getPageSize())
                .params("type", 6)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(GoodsRecommendBean.class))
                .subscribe(new BaseDisposableResponseObserver<GoodsRecommendBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(GoodsRecommendBean result) {
                        // Only the first successful response leaves the loading layout here; later
                        // responses skip this because the flag has been cleared.
                        if (page.isFirstLoadData()) {
                            getStatusView().showSuccessLayout();
                            page.changeNotFirstLoad();
                        }

                        if (isHeaderRefresh){
                            mBinding.mRefreshView.finishRefresh();
                            // An empty first page shows the empty layout instead of handing data
                            // to the adapter.
                            if (CheckUtil.isEmpty(result.data)) {
                                getStatusView().showEmptyLayout();
                            } else {
                                getStatusView().showSuccessLayout();
                                mDiscountAreaAdapter.setNewInstance(result.data);
                            }
                        }else {
                            //没有更多数据了
                            if (CheckUtil.isEmpty(result.data)) {
                                // An empty page ends paging: the footer switches to no-more-data
                                // and nothing is appended.
                                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            mBinding.mRefreshView.finishLoadMore();
                            mDiscountAreaAdapter.addData(result.data);
                        }


                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // The error layout is shown for both refresh and load-more failures.
                        getStatusView().showErrorLayout();
                        if (isHeaderRefresh) {
                            mBinding.mRefreshView.finishRefresh();
                        } else {
                            page.setPageIndex(page.getPageIndex() - 1);
                            mBinding.mRefreshView.finishLoadMore();
                        }
                    }

                });
    }

}
