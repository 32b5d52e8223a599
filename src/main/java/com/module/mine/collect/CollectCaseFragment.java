/*
 * Shows the user's collected cases in a two-column staggered grid, paged through the shared
 * collection presenter. onBindView creates the PagingBean and wires the refresh layout and
 * adapter. onResume starts the first load only while isLoad is false. Pull-to-refresh resets the
 * page index and load-more advances it. loadCollectionDataSuccess and loadNetFailed read BEAN's
 * refresh flag to choose between replacing and appending, and set isLoad so that a later resume
 * reloads only after a failure. The goods and baike callbacks stay empty because this fragment
 * only calls loadCollectionData.
 */
package com.module.mine.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.CollectionCaseAdapter;
import com.module.mine.databinding.FragmentCollectionCommonBinding;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyShopListBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的----->收藏----->病例收藏
 */
public class CollectCaseFragment extends BaseMVPFragment<CollectionContract.CollectionView, CollectionPresenter, FragmentCollectionCommonBinding>
        implements CollectionContract.CollectionView {

    /**
     * Stores the tab index under "position"; nothing in this class reads it back.
     */
    public static CollectCaseFragment newInstance(int position) {
        CollectCaseFragment fragment = new CollectCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Paging state shared by onResume, the listener and both callbacks; it is created in
     * onBindView, so it is null before then.
     */
    private PagingBean BEAN = null;
    /**
     * Set true on a successful load and false on a failure; onResume skips the request while it is
     * true, so switching back keeps the list.
     */
    private boolean isLoad = false;
    private CollectionCaseAdapter mCollectionAdapter = null;

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_collection_common;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        BEAN = new PagingBean();
        bindStatusView(mBinding.mRefreshView);
        // Load-more stays off until a non-empty refresh enables it in loadCollectionDataSuccess,
        // so an empty list cannot page.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.mCollectionRecycler.setLayoutManager(staggeredGridLayoutManager);
        // Two spans with spacing 16, matching the two columns of the layout manager.
        mBinding.mCollectionRecycler.addItemDecoration(new GridSpaceItemDecoration(2, 16, false));
        mCollectionAdapter = CollectionCaseAdapter.create(null);
        mBinding.mCollectionRecycler.setAdapter(mCollectionAdapter);
        // Opens the case detail route, passing the clicked item's id as "id".
        mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/circle/cases/CaseDetailsActivity").withString("id", mCollectionAdapter.getItem(position).id).navigation());

    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.loadCollectionData(BEAN);
        }
    }

    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The refresh flag must be set before the request, because the success callback reads
            // it to decide whether to append.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.loadCollectionData(BEAN);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.loadCollectionData(BEAN);
        }
    };

    @Override
    public void loadCollectionDataSuccess(MyCaseBean bean) {
        // A refresh replaces the whole list; an empty result shows the empty layout and leaves
        // load-more disabled if it was never enabled.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data)) {
                getStatusView().showEmptyLayout();
            } else {
                mCollectionAdapter.setNewInstance(bean.data);
                mBinding.mRefreshView.setEnableLoadMore(true);
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty load-more page ends paging and returns early, so isLoad keeps its previous
            // value.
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
    public void loadCollectionGoodsDataSuccess(MyShopListBean bean) {

    }

    @Override
    public void loadCollectionBaiKeSuccess(MyWikipediaDataBean bean) {

    }

    @Override
    public void loadNetFailed(int errorCode, String msg) {
        // Both indicators are stopped as failed, whichever request was running.
        mBinding.mRefreshView.finishRefresh(false);
        mBinding.mRefreshView.finishLoadMore(false);
        // The empty layout appears only if nothing was loaded before; otherwise the old rows stay
        // visible.
        if (CheckUtil.isEmpty(mCollectionAdapter.getData())) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
        }
        isLoad = false;
    }
}
