/*
 * Shows published essays in a two-column staggered grid with pull-to-refresh; load-more is turned
 * off. While isLoad is false, onResume resets the shared paging object to a first-page refresh and
 * requests data. The presenter calls back into loadPublishDataSuccess or loadNetFailed, which
 * branch on the same object's refresh flag. A failure clears isLoad so the next resume reloads
 * from the first page, and tapping an item opens its detail screen by route path.
 */
package com.module.mine.essays.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.EssayWaterfallAdapter;
import com.module.mine.databinding.FragmentMyPublishBinding;
import com.module.mine.entity.newbean.MyPublishEssayBean;
import com.module.mine.essays.fragment.contract.MyPublishContract;
import com.module.mine.essays.fragment.presenter.MyPublishPresenter;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyPublishFragment extends BaseMVPFragment<MyPublishContract.MyPublishView,
        MyPublishPresenter, FragmentMyPublishBinding>
        implements MyPublishContract.MyPublishView {

    /**
     * Paging state shared by onResume, the refresh listener and both callbacks; created in
     * onBindView.
     */
    private PagingBean BEAN = null;
    private EssayWaterfallAdapter mEssayWaterfallAdapter;
    /**
     * Set by a successful response and cleared by a failure; while it is false, each onResume
     * restarts from the first page.
     */
    private boolean isLoad = false;

    public static MyPublishFragment newInstance(int position) {
        MyPublishFragment myPublishFragment = new MyPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        myPublishFragment.setArguments(bundle);
        return myPublishFragment;
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_publish;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        BEAN = new PagingBean();
        bindStatusView(mBinding.mRefreshView);
        // With load-more off, REFRESH_LISTENER is reached through pull-to-refresh only.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        // Two vertical columns whose items are placed by their height, so rows need not line up.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mBinding.mPublishRecycler.setLayoutManager(staggeredGridLayoutManager);
        // Created with a null list; rows arrive through setNewInstance or addData in
        // loadPublishDataSuccess.
        mEssayWaterfallAdapter = EssayWaterfallAdapter.create(null);
        mBinding.mPublishRecycler.addItemDecoration(new GridSpaceItemDecoration(2, 16, false));
        mBinding.mPublishRecycler.setAdapter(mEssayWaterfallAdapter);
        mEssayWaterfallAdapter.setOnItemClickListener(ON_ITEM_CLICK);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            // Resetting the page and the refresh flag first means the response is handled as a
            // first-page refresh, even after an earlier load-more advanced the page.
            BEAN.initPageIndex();
            BEAN.setIsRefresh(true);
            mPresenter.loadNetData(BEAN);
        }
    }


    /**
     * Items are the essays themselves, so id and illustrations are read directly. has_video is
     * true only when illustrationTyep is 2; the size is 0 when the essay has no illustration.
     */
    private final OnItemClickListener ON_ITEM_CLICK = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            ARouter.getInstance()
                    .build("/circle/informalessay/InformalEssayDetailsActivity")
                    .withString("id", mEssayWaterfallAdapter.getItem(position).id)
                    .withBoolean("has_video", mEssayWaterfallAdapter.getItem(position).illustrationTyep == 2)
                    .withInt("image_width", CheckUtil.isEmpty(mEssayWaterfallAdapter.getItem(position).getIllustrationInfo()) ? 0 : mEssayWaterfallAdapter.getItem(position).getIllustrationInfo().get(0).width)
                    .withInt("image_height", CheckUtil.isEmpty(mEssayWaterfallAdapter.getItem(position).getIllustrationInfo()) ? 0 : mEssayWaterfallAdapter.getItem(position).getIllustrationInfo().get(0).height)
                    .withString("info_type", "2")
                    .navigation();
        }
    };


    @Override
    public void loadPublishDataSuccess(MyPublishEssayBean bean) {
        // A refresh replaces the grid's items, or shows the empty layout for an empty list. A
        // load-more appends, and an empty page marks no more data and returns before isLoad is
        // set.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data.list)) {
                getStatusView().showEmptyLayout();
            } else {
                mEssayWaterfallAdapter.setNewInstance(bean.data.list);
            }
        } else {
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data.list)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            mEssayWaterfallAdapter.addData(bean.data.list);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    @Override
    public void loadNetFailed(int type, String msg) {
        // Stops whichever indicator is running as failed. Both cases then show the empty layout
        // and clear isLoad, and the page index is not stepped back.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            mBinding.mRefreshView.finishLoadMore(false);
        }
        getStatusView().showEmptyLayout();
        isLoad = false;
    }

    /**
     * Passing false makes the next onResume reset paging and reload from the first page.
     */
    public void updateIsLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    /**
     * Each handler sets the refresh flag and page before calling the presenter, so the callbacks
     * branch on the state of the request that produced the response.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.loadNetData(BEAN);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.loadNetData(BEAN);
        }
    };
}
