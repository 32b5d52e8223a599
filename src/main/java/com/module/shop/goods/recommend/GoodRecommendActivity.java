/*
 * Shows a two-column grid of goods for one of four list kinds, chosen by an int extra that
 * startActivity writes and initView reads back. initTitleLogo turns that kind into the server
 * "type" value and picks the title and header image. initData then shows the loading layout and
 * requests page 1. Pull-to-refresh resets the page index to 1 and replaces the adapter data, while
 * load-more advances the index first, appends, and steps the index back if the request fails. The
 * page object, REQUEST_TYPE and isInitData are shared by the listener, the request and its
 * callbacks.
 */
package com.module.shop.goods.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.shop.R;
import com.module.shop.adapter.GoodRecommendGoodsAdapter;
import com.module.shop.cart.ShopCartActivity;
import com.module.shop.databinding.ActivityGoodrecommendBinding;
import com.module.shop.entity.GoodsRecommendBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import module.mivatra.common.arouter.IntentUtil;

/**
 * 推荐产品列表页：推荐产品，热销排行榜，包邮专区，首次下单
 */
public class GoodRecommendActivity extends BaseActivity<ActivityGoodrecommendBinding> {

    /**
     * 推荐产品
     */
    public static final int ACTIVITY_GOOD_RECOMMEND = 0;
    /**
     * 热销排行榜
     */
    public static final int ACTIVITY_BEST_SALE_LIST = 1;
    /**
     * 首次下单
     */
    public static final int ACTIVITY_FIRST = 2;
    /**
     * 包邮专区
     */
    public static final int ACTIVITY_PACKAGE_AREA = 4;
    /**
     * Written by startActivity and read in initView; both use this constant, so the chosen kind
     * reaches the new screen.
     */
    private static final String EXTRA_KEY = "activity_type";
    /**
     * Stays at the recommend kind when the intent carries no extra.
     */
    private int activity_type = ACTIVITY_GOOD_RECOMMEND;
    // 推荐产品
    private static final int action_type_recommend = 1;
    // 热销排行榜
    private static final int action_type_beast_sale = 3;
    // 首次下单
    private static final int action_type_first_order = 4;
    // 包邮专区
    private static final int action_type_package = 5;

    /**
     * Sent as the "type" parameter and overwritten in initTitleLogo, because the server codes
     * differ from the ACTIVITY_ constants (the hot-sale list, 1, is sent as 3).
     */
    private int REQUEST_TYPE = action_type_recommend;

    /**
     * Created in initView before any request. Only the index is set in this class, so the "num"
     * sent is whatever page size PagingBean holds by default.
     */
    private PagingBean page = null;
    /**
     * True until the first header refresh that returns a non-null list, which swaps in the success
     * layout once and clears the flag; later refreshes do not call showSuccessLayout again.
     */
    private boolean isInitData = true;
    private GoodRecommendGoodsAdapter mGoodsAdapter = null;

    /**
     * Any int is accepted; values other than the four ACTIVITY_ constants fall to the last branch
     * of each choice in initTitleLogo.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, GoodRecommendActivity.class);
        intent.putExtra(EXTRA_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_goodrecommend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity_type = getIntent().getIntExtra(EXTRA_KEY, ACTIVITY_GOOD_RECOMMEND);

        // 设置标题与头图
        initTitleLogo();

        page = new PagingBean();
        // Paging starts at 1; onRefresh resets to the same value.
        page.setPageIndex(1);

        // Returning false stops the grid from scrolling vertically on its own, and auto-measure
        // below sizes it to its rows; nested scrolling is turned off to match.
        FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridSpaceItemDecoration mGridSpaceItemDecoration = new GridSpaceItemDecoration(2, 20, false);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);

        mBinding.mGoodsRecyclerView.setNestedScrollingEnabled(false);
        mBinding.mGoodsRecyclerView.setLayoutManager(mGridLayoutManager);
        mBinding.mGoodsRecyclerView.addItemDecoration(mGridSpaceItemDecoration);

        mGoodsAdapter = new GoodRecommendGoodsAdapter();
        mBinding.mGoodsRecyclerView.setAdapter(mGoodsAdapter);

        bindStatusView(mBinding.mRefreshView);
    }

    private void initTitleLogo() {
        // Maps the kind to the server code: ACTIVITY_GOOD_RECOMMEND 0 gives 1, ACTIVITY_FIRST 2
        // gives 4, ACTIVITY_BEST_SALE_LIST 1 gives 3, and anything else, including
        // ACTIVITY_PACKAGE_AREA 4, gives 5.
        REQUEST_TYPE = (activity_type == ACTIVITY_GOOD_RECOMMEND) ? action_type_recommend :
                (activity_type == ACTIVITY_FIRST) ? action_type_first_order :
                        (activity_type == ACTIVITY_BEST_SALE_LIST) ? action_type_beast_sale :
                                action_type_package;
        // The package area gets a text title; the other kinds use a logo image as the title, with
        // label_logo_first for every value except 0 and 1.
        if (activity_type == ACTIVITY_PACKAGE_AREA) {
            setTitle("包邮专区");
            mBinding.mTopHeadImageView.setImageResource(R.mipmap.shop_bg_package);
        } else {
            setLogoTitleRes(activity_type == ACTIVITY_GOOD_RECOMMEND ? R.mipmap.label_logo_good_recommend :
                    activity_type == ACTIVITY_BEST_SALE_LIST ? R.mipmap.label_logo_hot_sale : R.mipmap.label_logo_first);

            // The package area never reaches this branch, so the shop_bg_package case here is used
            // only by values outside the four constants.
            mBinding.mTopHeadImageView.setImageResource(activity_type == ACTIVITY_GOOD_RECOMMEND ? R.mipmap.shop_bg_good_recommend :
                    activity_type == ACTIVITY_BEST_SALE_LIST ? R.mipmap.shop_bg_hot_sale :
                            activity_type == ACTIVITY_FIRST ? R.mipmap.shop_bg_first : R.mipmap.shop_bg_package);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // REFRESH_LISTENER is a field initialized at construction, so it is already set when this
        // runs.
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);

        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item is cast to DataBean, so the adapter holds only that type; its
            // goods_id opens the detail page.
            GoodsRecommendBean.DataBean bean = (GoodsRecommendBean.DataBean) adapter.getData().get(position);
            IntentUtil.getInstance().toGoodsDetailPage(bean.goods_id);
        });
        mBinding.mShopCart.setOnClickListener(view -> {
            // 跳转购物车
            if (checkLogin()) {
                ShopCartActivity.starCart(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading layout stays until the first response replaces it with the success, empty or
        // error layout.
        getStatusView().showLoadingLayout();
        loadGoodsData(true);
    }

    @Override
    protected void onErrorClick() {
        super.onErrorClick();
    }

    private void loadGoodsData(final boolean isHeaderRefresh) {
        // Posts the paging values and REQUEST_TYPE as parameters and runs the call on the io
        // scheduler. The parsed GoodsRecommendBean is delivered on the main thread, and the
        // observer is tied to mCompositeDisposable.
        RxRestClient.builder()
                .requestType(RequestType.TYPE_EC)
                .params("action", "goods")
                .params("tag", "get")
                .params("page", page.getPageIndex())
                .params("num", page.getPageSize())
                .params("type", REQUEST_TYPE)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(GoodsRecommendBean.class))
                .subscribe(new BaseDisposableResponseObserver<GoodsRecommendBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(GoodsRecommendBean response) {
                        // A null data list shows the empty layout in either mode and finishes
                        // the matching refresh or load-more indicator before returning.
                        if (response.data == null) {
                            getStatusView().showEmptyLayout();
                            if (isHeaderRefresh) {
                                mBinding.mRefreshView.finishRefresh();
                            } else {
                                mBinding.mRefreshView.finishLoadMore();
                            }
                            return;
                        }
                        if (isHeaderRefresh) {
                            if (isInitData) {
                                getStatusView().showSuccessLayout();
                                isInitData = false;
                            }
                            // An empty refresh clears the earlier items from the adapter, shows
                            // the empty layout and finishes the refresh.
                            if (CheckUtil.isEmpty(response.data)) {
                                mGoodsAdapter.setNewInstance(response.data);
                                getStatusView().showEmptyLayout();
                                mBinding.mRefreshView.finishRefresh();
                                return;
                            }
                            // A non-empty refresh replaces everything shown, since the index was
                            // reset to 1 and earlier pages are dropped.
                            mGoodsAdapter.setNewInstance(response.data);
                            mBinding.mRefreshView.finishRefresh();
                        } else {
                            // On load-more, an empty page ends paging with the no-more-data state
                            // and leaves the index where it is (an empty page 3 keeps the index at
                            // 3); a non-empty page is appended.
                            if (CheckUtil.isEmpty(response.data)) {
                                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                            } else {
                                mBinding.mRefreshView.finishLoadMore();
                                mGoodsAdapter.addData(response.data);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error layout replaces the list in either mode, even when earlier
                        // pages were already shown.
                        getStatusView().showErrorLayout();
                        if (isHeaderRefresh) {
                            mBinding.mRefreshView.finishRefresh();
                        } else {
                            // Undoes the addIndex from onLoadMore: if page 3 fails, the index
                            // returns to 2, and the next load-more asks for page 3 again.
                            page.setPageIndex(page.getPageIndex() - 1);
                            mBinding.mRefreshView.finishLoadMore();
                        }
                    }
                });

    }

    // 刷新加载更多数据：下拉刷新列表数据，上拉则加载更多数据
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The index advances before the request is sent and steps back if the load fails.
            page.addIndex();
            loadGoodsData(false);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Reset before the request, so the reply is handled as page 1 and replaces the adapter
            // data.
            page.setPageIndex(1);
            loadGoodsData(true);
        }
    };
}
