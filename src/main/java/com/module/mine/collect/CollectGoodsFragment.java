/*
 * Shows collected goods in a two-column grid and, unlike the case and baike tabs, reloads the
 * first page on every resume. onResume and pull-to-refresh set page 1 with the refresh flag on.
 * Load-more clears the flag and advances the index before calling loadCollectionGoodsData.
 * loadCollectionGoodsDataSuccess replaces the list on a refresh and appends on load-more.
 * loadNetFailed stops only the indicator that matches the refresh flag.
 */
package com.module.mine.collect;

import android.os.Bundle;
import android.view.View;

import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.CollectionGoodsAdapter;
import com.module.mine.databinding.FragmentCollectionCommonBinding;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyShopListBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import module.mivatra.common.arouter.IntentUtil;

/**
 * 我的----->收藏----->商品收藏
 */
public class CollectGoodsFragment extends BaseMVPFragment<CollectionContract.CollectionView, CollectionPresenter, FragmentCollectionCommonBinding>
        implements CollectionContract.CollectionView {

    public static CollectGoodsFragment newInstance(int position) {
        CollectGoodsFragment fragment = new CollectGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Paging state; onBindView, onResume and onRefresh all force the page index to 1, and only
     * onLoadMore moves it forward.
     */
    private PagingBean BEAN = null;
    private boolean isLoad = false;
    private CollectionGoodsAdapter mCollectionAdapter;

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_collection_common;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        BEAN = new PagingBean();
        // The first page is set explicitly as 1 here, rather than through initPageIndex as in the
        // other tabs.
        BEAN.setPageIndex(1);
        bindStatusView(mBinding.mRefreshView);
        // Load-more is not disabled here, so it is available before the first page arrives.
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 2);
        // Two spans with spacing 10, matching the two-column FullyGridLayoutManager.
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(2, 10, false);
        mBinding.mCollectionRecycler.setLayoutManager(gridLayoutManager);
        mBinding.mCollectionRecycler.addItemDecoration(gridSpaceItemDecoration);
        mCollectionAdapter = new CollectionGoodsAdapter();
        mBinding.mCollectionRecycler.setAdapter(mCollectionAdapter);
        // Passes both goodsId and goodsType of the clicked item to the goods detail page.
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> IntentUtil.getInstance().toGoodsDetailNewPage(mCollectionAdapter.getItem(position).goodsId, mCollectionAdapter.getItem(position).goodsType));

    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the loading layout is shown and page 1 is requested as a refresh, so
        // pages appended earlier are replaced once the response arrives.
        getStatusView().showLoadingLayout();
        BEAN.setIsRefresh(true);
        BEAN.setPageIndex(1);
        mPresenter.loadCollectionGoodsData(BEAN);
    }

    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Clearing the flag before advancing the index makes the success callback append; for
            // example, after page 1, onLoadMore requests page 2 with isHeaderRefresh false.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.loadCollectionGoodsData(BEAN);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.setPageIndex(1);
            mPresenter.loadCollectionGoodsData(BEAN);
        }
    };

    @Override
    public void loadCollectionDataSuccess(MyCaseBean bean) {

    }

    @Override
    public void loadCollectionBaiKeSuccess(MyWikipediaDataBean bean) {

    }

    @Override
    public void loadCollectionGoodsDataSuccess(MyShopListBean bean) {
        // An empty refresh shows the empty layout; load-more is never switched off in this
        // callback.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data)) {
                getStatusView().showEmptyLayout();
            } else {
                mCollectionAdapter.setNewInstance(bean.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty load-more page marks no more data and returns before isLoad is set.
            if (CheckUtil.isEmpty(bean.data)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            mCollectionAdapter.addData(bean.data);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    @Override
    public void loadNetFailed(int errorCode, String msg) {
        // Reads the flag set before the failed request; for example, a failed onLoadMore leaves it
        // false, so only finishLoadMore(false) runs.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            mBinding.mRefreshView.finishLoadMore(false);
        }
        // The empty layout is shown only when the adapter holds no rows from earlier pages.
        if (CheckUtil.isEmpty(mCollectionAdapter.getData())) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
        }
        isLoad = false;
    }

}
