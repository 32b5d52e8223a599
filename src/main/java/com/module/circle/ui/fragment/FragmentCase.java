/*
 * Shows the case tab as a two-column staggered grid that loads one page at a time. PagingBean BEAN
 * holds the page index and whether the current request is a first-page refresh. onRefreshData and
 * onLoadMoreData set it before calling the presenter, and requestCaseResult reads it to decide
 * whether to replace or append. Page one is requested in onResume until a non-empty first page has
 * arrived. Pull-to-refresh belongs to the parent CircleTabFragment, reached through
 * getParentFragment, while load-more uses this page's own refresh view.
 */
package com.module.circle.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentInformalessayBinding;
import com.module.circle.entity.newbeans.CaseResponse;
import com.module.circle.mvp.contract.CaseFragmentContract;
import com.module.circle.mvp.presenter.CaseFragmentPresenter;
import com.module.circle.ui.adapter.CircleCaseWaterfallAdapter;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.RefreshLoadMoreEvent;
import module.mivatra.common.eventbus.circle.CaseTabReloadEvent;
import module.mivatra.common.eventbus.common.CircleUpdateItemEvent;

/**
 * 案例
 **/
public class FragmentCase extends BaseMVPFragment<CaseFragmentContract.View, CaseFragmentPresenter, FragmentInformalessayBinding>
        implements CaseFragmentContract.View {

    private CircleCaseWaterfallAdapter mCaseAdapter = null;
    /**
     * Paging state shared by the request methods and requestCaseResult; it is created in onCreate,
     * so it exists before the first onResume.
     */
    private PagingBean BEAN = null;
    /**
     * Set true only by a successful, non-empty first page; while false, each onResume requests
     * page one again.
     */
    private boolean isLoaded;
    /**
     * Filter text taken from the arguments and passed unchanged with every list request;
     * CircleTabFragment creates this tab with an empty string.
     */
    private String searchWord;

    /**
     * Both values go into the arguments Bundle, so they survive recreation; onCreate reads
     * searchWord back.
     */
    public static FragmentCase newInstance(int position, String word) {
        FragmentCase mFragment = new FragmentCase();
        Bundle mBundle = new Bundle();
        mBundle.putInt("position", position);
        mBundle.putString("searchWord", word);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        BEAN = new PagingBean();
        if (getArguments() != null) {
            searchWord = getArguments().getString("searchWord");
        }

    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_informalessay;
    }

    @Override
    protected void onBindView(Bundle bundle, View view) {
        // This view's own pull-to-refresh is off, since the parent's refresh layout handles it,
        // and only load-more is used here.
        mBinding.mRefreshView.setEnableRefresh(false);
        mBinding.mRefreshView.setOnLoadMoreListener(LOAD_MORE);
        /* 瀑布流布局 */
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mCaseAdapter = CircleCaseWaterfallAdapter.create(new ArrayList<>());

        mBinding.mWaterRecyclerView.setLayoutManager(manager);
        // The decoration's column count, 2, matches the span count of the layout manager.
        mBinding.mWaterRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 16, false));
        mBinding.mWaterRecyclerView.setHasFixedSize(true);
        mBinding.mWaterRecyclerView.setAdapter(mCaseAdapter);
        // The loading layout shows until the first result, when requestCaseResult switches it to
        // the empty layout.
        mCaseAdapter.setEmptyView(R.layout.loading_wrap_view);

        mCaseAdapter.setOnItemClickListener((adapter, view1, position) -> {
            CaseResponse.CaseBean caseBean = mCaseAdapter.getItem(position);
            // The adapter position is passed as item, and the CircleUpdateItemEvent handler below
            // treats eventItem as an adapter position.
            ARouter.getInstance().build("/circle/cases/CaseDetailsActivity")
                    .withString("id", caseBean.id)
                    .withInt("item", position)
                    .navigation();
        });
    }

    //未加载过数据时 请求第一页
    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            // The parent's refresh stays off while page one loads, so a pull cannot start a second
            // first-page request alongside it.
            enableRefresh(false);
            onRefreshData();
        } else {
            enableRefresh(true);
        }
    }

    @Override
    public void requestCaseResult(boolean isSuccess, CaseResponse data) {
        //当第一页请求到数据后再允许刷新
        if (BEAN.isHeaderRefresh()) {
            // Only a first-page result decides isLoaded: a failed, null or empty page leaves it
            // false, so the next onResume retries.
            isLoaded = isSuccess && data != null && !CheckUtil.isEmpty(data.data);
        }
        mCaseAdapter.setEmptyView(R.layout.empty_wrap_view);
        //开放刷新
        enableRefresh(true);
        // Only a first-page request was started from the parent's spinner, so only that result
        // stops it.
        if (BEAN.isHeaderRefresh()) {
            finishRefresh();
        }

        // Example: page 1 with 10 items replaces the list, while page 3 with 0 items appends
        // nothing and marks no more data. A failed load-more also marks no more data, which stops
        // further load-more until onRefreshData resets it.
        if (isSuccess && data != null && data.data != null) {
            if (BEAN.isHeaderRefresh()) {
                mCaseAdapter.setList(data.data);
            } else {
                mCaseAdapter.addData(data.data);
                if (CheckUtil.isEmpty(data.data)) {
                    mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (BEAN.isHeaderRefresh()) {
                mCaseAdapter.setList(new ArrayList<>());
            } else {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void onRefreshData() {
        // The null check covers calls that come before onCreate has created BEAN.
        if (BEAN == null)
            BEAN = new PagingBean();
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        // Clears the no-more-data mark so load-more works again after a list end was reached.
        mBinding.mRefreshView.resetNoMoreData();
        mPresenter.requestCaseList(BEAN.getPageIndex(), BEAN.getPageSize(), searchWord,
                AccountManager.getPatientId());
    }

    private final OnLoadMoreListener LOAD_MORE = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreData();
            // finishLoadMore runs as soon as the request is sent, not when the result arrives;
            // requestCaseResult may later call finishLoadMoreWithNoMoreData.
            mBinding.mRefreshView.finishLoadMore();
        }
    };

    public void onLoadMoreData() {
        // The page index advances before the request is sent.
        BEAN.setIsRefresh(false);
        BEAN.addIndex();
        mPresenter.requestCaseList(BEAN.getPageIndex(), BEAN.getPageSize(), searchWord,
                AccountManager.getPatientId());
    }

    /**
     * Resets paging to a first-page refresh without sending a request; with loaded false, the next
     * onResume requests page one.
     */
    public void updateIsLoad(boolean loaded) {
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        mBinding.mRefreshView.resetNoMoreData();
        isLoaded = loaded;
    }

    private void enableRefresh(boolean isEnable) {
        // When the fragment is nested, the parent must be a CircleTabFragment, or the cast throws
        // ClassCastException.
        CircleTabFragment fragment = (CircleTabFragment) getParentFragment();
        if (fragment != null) {
            fragment.enableRefreshLoad(isEnable);
        }
    }

    private void finishRefresh() {
        CircleTabFragment fragment = (CircleTabFragment) getParentFragment();
        if (fragment != null) {
            fragment.onRefreshFinish();
        }
    }

    @Deprecated
    private void posRefreshtEvent(boolean isRefresh, boolean isNodata) {
        RefreshLoadMoreEvent refreshEvent = new RefreshLoadMoreEvent(isRefresh ?
                EventBusKey.REFRESH_FINISH_EVENT : EventBusKey.LOAD_MORE_FINISH_EVENT, isNodata);
        LiveEventBus.get(RefreshLoadMoreEvent.class).post(refreshEvent);
    }

    @Override
    protected void bindEventBus() {
        //案例数据变化时 更新列表
        LiveEventBus.get(CircleUpdateItemEvent.class).observe(this, collectEvent -> {
            // Only events whose eventValue is "案例" touch this list. eventItem is cast to the row
            // position and eventSum to the new praise count.
            if (collectEvent.eventValue.equals("案例")) {
                //数据变化 更新指定item
                CaseResponse.CaseBean itemBean = mCaseAdapter.getItem((int) collectEvent.eventItem);
                //更新点赞数量
                itemBean.praiseNum = (Integer) collectEvent.eventSum;
                mCaseAdapter.notifyItemChanged((int) collectEvent.eventItem);
            }
        });
        /** 标记需重新加载 */
        LiveEventBus.get(CaseTabReloadEvent.class).observe(this, new Observer<CaseTabReloadEvent>() {
            @Override
            public void onChanged(CaseTabReloadEvent collectEvent) {
                // Marks the tab as unloaded, so the next onResume fetches page one again.
                updateIsLoad(false);
            }
        });
    }

    @Override
    protected void initNetData(Bundle mSavedInstanceState) {
    }
}
