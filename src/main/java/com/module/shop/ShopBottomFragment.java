/*
 * Shows one tag's goods as a two-column grid with paged load-more and no pull-down refresh. The
 * tag and position arrive as arguments from newInstance and are read in onAttach.
 * asyncLoadShopData sends a GET for the current page. Its callbacks replace or append the list
 * depending on the refresh flag in BEAN, and they record whether the fragment has loaded and
 * whether a load-more page must be asked for again. Other code can force a reload with
 * onRefreshData, or with updateIsLoad followed by a resume.
 */
package com.module.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.module.base.ui.BaseFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;
import com.module.shop.adapter.ShopYouLikeGoodsAdapter;
import com.module.shop.databinding.FragmentShopBottomBinding;
import com.module.shop.entity.newBean.ShopHomeBean;
import com.module.shop.entity.newBean.TagBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;

public class ShopBottomFragment extends BaseFragment<FragmentShopBottomBinding> {
    private ShopYouLikeGoodsAdapter mLikeGoodsAdapter = null;
    /**
     * Holds the page index and the refresh flag; the response callbacks read isHeaderRefresh to
     * choose between replacing the list and appending to it.
     */
    private PagingBean BEAN = null;
    private int mPosition;
    private TagBean tagBean;

    /**
     * Cleared on error and by updateIsLoad; while false, the next onResume reloads from the first
     * page.
     */
    private boolean isLoaded; // 是否加载过
    /**
     * True after a load-more request failed, so the next load-more asks for the same page again.
     */
    private boolean mRetryPage;
    /**
     * 加载更多
     */
    private final OnLoadMoreListener LOAD_MORE = refreshLayout -> {
        onLoadMoreData();
        mBinding.mRefreshView.finishLoadMore();
    };


    /**
     * The only place these arguments are set; asyncLoadShopData reads tagBean's fields, so the
     * fragment needs to be created here.
     */
    public static ShopBottomFragment newInstance(int position, TagBean tagBean) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("tagBean", tagBean);
        ShopBottomFragment fragment = new ShopBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BEAN = new PagingBean();
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagBean = (TagBean) bundle.getSerializable("tagBean");
            mPosition = bundle.getInt("position");
        }
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_shop_bottom;
    }

    @Override
    protected void bindEventBus() {
        //ignore
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initLikeGoodsAdapter();
        // With pull-down disabled, first-page loads come only from onResume, onRefreshData or
        // updateIsLoad.
        mBinding.mRefreshView.setEnableRefresh(false);
        mBinding.mRefreshView.setOnLoadMoreListener(LOAD_MORE);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
    }

    private void initLikeGoodsAdapter() {
        FullyGridLayoutManager layoutGridManager = new FullyGridLayoutManager(mContext, 2);
        GridSpaceItemDecoration mGoodsItemDecoration = new GridSpaceItemDecoration(
                2, 20, false);
        mBinding.mLikeRecyclerView.setHasFixedSize(true);
        mBinding.mLikeRecyclerView.setLayoutManager(layoutGridManager);
        mBinding.mLikeRecyclerView.addItemDecoration(mGoodsItemDecoration);
        mLikeGoodsAdapter = new ShopYouLikeGoodsAdapter();
        mBinding.mLikeRecyclerView.setAdapter(mLikeGoodsAdapter);
        mLikeGoodsAdapter.setEmptyView(R.layout.loading_wrap_view);
        mLikeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // goodsType 1 opens the newer detail page with id and type only; any other type opens
            // the promotion detail page with promotionId and promotionType.
            if (mLikeGoodsAdapter.getItem(position).goodsType == 1) {
                IntentUtil.getInstance().toGoodsDetailNewPage(mLikeGoodsAdapter.getItem(position).goodsId,
                        mLikeGoodsAdapter.getItem(position).goodsType);
            } else {
                IntentUtil.getInstance().toGoodsDetailPage(mLikeGoodsAdapter.getItem(position).goodsId,
                        mLikeGoodsAdapter.getItem(position).promotionId,
                        mLikeGoodsAdapter.getItem(position).promotionType,
                        mLikeGoodsAdapter.getItem(position).goodsType);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            BEAN.initPageIndex();
            asyncLoadShopData();
        }
    }

    @Override
    protected void onErrorClick() {
        super.onErrorClick();
    }

    /**
     * Resetting the no-more-data state lets load-more work again after an earlier empty page ended
     * it.
     */
    public void onRefreshData() {
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        asyncLoadShopData();
        mBinding.mRefreshView.setNoMoreData(false);
    }

    public void onLoadMoreData() {
        BEAN.setIsRefresh(false);
        // Example: the index is 3 and a load-more fails, so mRetryPage becomes true; the next
        // load-more skips addIndex and asks for page 3 again, and a success clears the flag.
        if (!mRetryPage) {
            BEAN.addIndex();
        }
        asyncLoadShopData();
    }

    /**
     * Puts BEAN back on its first page in refresh mode; passing false makes the next onResume
     * fetch that page.
     */
    public void updateIsLoad(boolean isLoad) {
        isLoaded = isLoad;
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
    }

    private void asyncLoadShopData() {
        // Each request asks for up to 50 goods of this tag at the current page index.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("pageNumber", BEAN.getPageIndex());
        param.put("limit", 50);
        param.put("tagId", tagBean.tagId);
        param.put("tagName", tagBean.tagName);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/goods/searchByTag")
                .params(param)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ShopHomeBean.class))
                .subscribe(new BaseDisposableResponseObserver<ShopHomeBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ShopHomeBean bean) {
                        // Missing data or an empty list ends load-more; on a first-page load it
                        // also clears the grid and swaps the loading view for the empty view.
                        if (ObjectUtils.isEmpty(bean.data) || ObjectUtils.isEmpty(bean.data.list)) {
                            if (BEAN.isHeaderRefresh()) {
                                mLikeGoodsAdapter.setList(new ArrayList<>());
                                mLikeGoodsAdapter.setEmptyView(R.layout.empty_wrap_view);
                            }
                            mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            if (BEAN.isHeaderRefresh()) {
                                mLikeGoodsAdapter.setList(bean.data.list);
                            } else {
                                mLikeGoodsAdapter.addData(bean.data.list);
                            }
                        }
                        // Both flags are set after either branch, so an empty page still counts as
                        // loaded and as a finished retry.
                        isLoaded = true;
                        mRetryPage = false;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        isLoaded = false;
                        // Only a failed load-more asks for a retry of the same page; a failed
                        // first-page load shows the empty view and leaves isLoaded false, so the
                        // next resume tries again.
                        mRetryPage = !BEAN.isHeaderRefresh();
                        if (BEAN.isHeaderRefresh()) {
                            mLikeGoodsAdapter.setEmptyView(R.layout.empty_wrap_view);
                        }
                    }
                });
    }

    private void enableRefresh(boolean isRefresh) {
    }

    private void finishRefresh() {
    }
}
