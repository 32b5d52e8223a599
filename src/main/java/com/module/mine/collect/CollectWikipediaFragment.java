/*
 * Lists collected baike entries in a single-column list, paged through the shared collection
 * presenter. onResume loads only while isLoad is false. Refresh resets the page index and
 * load-more advances it. loadCollectionBaiKeSuccess replaces or appends according to BEAN's
 * refresh flag. Unlike the case tab, it enables load-more after any successful refresh, even an
 * empty one. Failures clear isLoad so the next resume retries.
 */
package com.module.mine.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.CollectionWikipediaAdapter;
import com.module.mine.databinding.FragmentCollectionCommonBinding;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyShopListBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的----->收藏----->知识库收藏
 */
public class CollectWikipediaFragment extends BaseMVPFragment<CollectionContract.CollectionView, CollectionPresenter, FragmentCollectionCommonBinding>
        implements CollectionContract.CollectionView {

    public static CollectWikipediaFragment newInstance(int position) {
        CollectWikipediaFragment fragment = new CollectWikipediaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in onBindView; its refresh flag and index are set by the listener before each
     * request.
     */
    private PagingBean BEAN = null;
    /**
     * True after a successful load and false after a failure; onResume reads it to avoid reloading
     * a list that is already shown.
     */
    private boolean isLoad = false;
    private CollectionWikipediaAdapter collectionWikipediaAdapter;

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_collection_common;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        BEAN = new PagingBean();
        bindStatusView(mBinding.mRefreshView);
        // Load more starts disabled and is enabled after a page has loaded.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        // Declares that adapter changes do not resize the RecyclerView itself.
        mBinding.mCollectionRecycler.setHasFixedSize(true);
        mBinding.mCollectionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        collectionWikipediaAdapter = CollectionWikipediaAdapter.create();
        mBinding.mCollectionRecycler.setAdapter(collectionWikipediaAdapter);
        // Opens the encyclopedia detail route, passing the clicked item's id as "info_id".
        collectionWikipediaAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/circle/encyclopedias/EncyclopediasDetailsActivity").withString("info_id", collectionWikipediaAdapter.getItem(position).id).navigation());
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.loadCollectionBaiKeData(BEAN);
        }
    }

    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The flag is cleared first so the success callback appends the next page instead of
            // replacing the list.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.loadCollectionBaiKeData(BEAN);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh sets the flag and resets the index, so the response replaces all rows.
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.loadCollectionBaiKeData(BEAN);
        }
    };

    @Override
    public void loadCollectionDataSuccess(MyCaseBean bean) {

    }

    @Override
    public void loadCollectionGoodsDataSuccess(MyShopListBean bean) {

    }

    @Override
    public void loadCollectionBaiKeSuccess(MyWikipediaDataBean bean) {
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            // An empty refresh shows the empty layout but still falls through to enable load-more.
            if (CheckUtil.isEmpty(bean.data)) {
                getStatusView().showEmptyLayout();
            } else {
                collectionWikipediaAdapter.setNewInstance(bean.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty load-more page ends paging and returns early, so load-more and isLoad are
            // not touched.
            if (CheckUtil.isEmpty(bean.data)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            collectionWikipediaAdapter.addData(bean.data);
            mBinding.mRefreshView.finishLoadMore();
        }
        // Reached after every refresh and after each non-empty page, so load-more becomes
        // available once any refresh has succeeded.
        mBinding.mRefreshView.setEnableLoadMore(true);
        isLoad = true;
    }

    @Override
    public void loadNetFailed(int errorCode, String msg) {
        // Both indicators are stopped as failed, whichever request was running.
        mBinding.mRefreshView.finishRefresh(false);
        mBinding.mRefreshView.finishLoadMore(false);
        if (CheckUtil.isEmpty(collectionWikipediaAdapter.getData())) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
        }
        // Clearing the flag makes the next onResume show the loading layout and request again.
        isLoad = false;
    }

}
