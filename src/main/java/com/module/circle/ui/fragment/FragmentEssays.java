/*
 * Shows a two-column staggered waterfall of essays, optionally filtered by a search word, loading
 * them page by page through EssayListPresenter. onResume asks for the first page while nothing has
 * loaded yet, and requestEssayResult either replaces the list (first page) or appends to it (later
 * pages). The paging state in BEAN is shared by refresh, load-more and the reload event.
 * Pull-to-refresh belongs to the parent CircleTabFragment, which this fragment enables and
 * finishes. LiveEventBus events patch praise counts in place or mark the list for reloading.
 */
package com.module.circle.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentInformalessayBinding;
import com.module.circle.entity.newbeans.EssayListBean;
import com.module.circle.entity.newbeans.EssayListResponse;
import com.module.circle.mvp.contract.EssayListContract;
import com.module.circle.mvp.presenter.EssayListPresenter;
import com.module.circle.ui.adapter.CircleInformalEssayWaterfallAdapter;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import module.mivatra.common.eventbus.circle.EssayTabReloadEvent;
import module.mivatra.common.eventbus.common.CircleUpdateItemEvent;

public class FragmentEssays extends BaseMVPFragment<EssayListContract.View, EssayListPresenter, FragmentInformalessayBinding> implements EssayListContract.View {

    /**
     * Only searchWord is read back from these arguments, in onCreate.
     */
    public static FragmentEssays newInstance(int pageType, String searchWord) {
        FragmentEssays fragment = new FragmentEssays();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pageType);
        bundle.putString("searchWord", searchWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CircleInformalEssayWaterfallAdapter mEssayAdapter = null;
    /**
     * BEAN holds the page index and the refresh flag; isHeaderRefresh tells requestEssayResult
     * whether to replace or append.
     */
    private PagingBean BEAN = null;
    private String searchWord;
    /**
     * Becomes true only when a first-page response carries data; while it is false, each onResume
     * requests the first page again.
     */
    private boolean isLoaded;//是否加载成功

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BEAN is created here, before any view exists, so that updateIsLoad and onLoadMoreData
        // can use it before the first refresh.
        BEAN = new PagingBean();
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchWord = arguments.getString("searchWord");
            Log.e("TAG", "-----searchWord=====" + searchWord);
        }
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_informalessay;
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        // This layout only loads more; pull-to-refresh is driven by the parent fragment through
        // enableRefresh and finishRefresh.
        mBinding.mRefreshView.setEnableRefresh(false);
        mBinding.mRefreshView.setOnLoadMoreListener(LOAD_MORE);
        StaggeredGridLayoutManager gridLayoutManager;
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.mWaterRecyclerView.setLayoutManager(gridLayoutManager);
        mBinding.mWaterRecyclerView.setHasFixedSize(true);
        mEssayAdapter = CircleInformalEssayWaterfallAdapter.create(new ArrayList<>());
        mBinding.mWaterRecyclerView.setAdapter(mEssayAdapter);
        // The loading layout stays until the first response swaps it for the empty layout.
        mEssayAdapter.setEmptyView(R.layout.loading_wrap_view);
        initRecyclerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            // The parent's refresh stays disabled while the first page is in flight;
            // requestEssayResult turns it back on.
            enableRefresh(false);
            onRefreshData();
        } else {
            enableRefresh(true);
        }
    }

    @Override
    protected void bindEventBus() {
        // The event carries the adapter position in eventItem and the new praise count in
        // eventSum, both cast to Integer; only events tagged 随笔 are applied.
        LiveEventBus.get(CircleUpdateItemEvent.class).observe(this, (Observer<CircleUpdateItemEvent>) event -> {
            if (event.eventValue.equals("随笔")) {
                EssayListBean.ListBean item = mEssayAdapter.getItem((Integer) event.eventItem);
                item.praiseNum = (Integer) event.eventSum;
                mEssayAdapter.notifyItemChanged((Integer) event.eventItem);
            }
        });
        LiveEventBus.get(EssayTabReloadEvent.class).observe(this, new Observer<EssayTabReloadEvent>() {
            @Override
            public void onChanged(EssayTabReloadEvent event) {
                // This only clears isLoaded and resets paging; the request itself is made by the
                // next onResume.
                updateIsLoad(false);
            }
        });
    }

    /**
     * 随笔 - 列表 - 请求网络返回的数据
     */
    @Override
    public void requestEssayResult(boolean isSuccess, EssayListResponse data) {
        //加载没数据的提示性文字
        mEssayAdapter.setEmptyView(R.layout.empty_wrap_view);
        // The parent's refresh is re-enabled on every response, whether it succeeded or failed.
        enableRefresh(true);
        // A failed or empty first page leaves isLoaded false, so returning to the fragment
        // retries.
        if (BEAN.isHeaderRefresh()) {
            if (isSuccess && data != null && !CheckUtil.isEmpty(data.data)) {
                isLoaded = true;
            }
            finishRefresh();
        }
        if (isSuccess && data != null && data.data != null) {
            if (BEAN.isHeaderRefresh()) {
                mEssayAdapter.setList(data.data.list);
            } else {
                mEssayAdapter.addData(data.data.list);
                // For example, page 3 arriving with hasNextPage false is appended, and then the
                // footer switches to its no-more-data state.
                if (!data.data.hasNextPage) {
                    mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // A failed first page clears the list so that the empty layout shows; a failed later
            // page stops further load-more.
            if (BEAN.isHeaderRefresh()) {
                mEssayAdapter.setList(new ArrayList<>());
            } else {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //刷新界面
    public void onRefreshData() {
        if (BEAN == null) {
            BEAN = new PagingBean();
        }
        // The page index is reset and the footer's no-more-data state is cleared first, so a list
        // that ended earlier can load more again.
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        mBinding.mRefreshView.resetNoMoreData();//使得RefreshFooter重置为初始状态
        // The response arrives in requestEssayResult, which reads BEAN's refresh flag set above.
        mPresenter.requestEssayList(BEAN.getPageIndex(), BEAN.getPageSize(), searchWord, AccountManager.getPatientId());
    }

    public void onLoadMoreData() {
        // This switches BEAN to append mode and advances the page index before the request, so the
        // response is added to the list rather than replacing it.
        BEAN.setIsRefresh(false);
        BEAN.addIndex();
        mPresenter.requestEssayList(BEAN.getPageIndex(), BEAN.getPageSize(), searchWord, AccountManager.getPatientId());
    }

    public void updateIsLoad(boolean isLoaded) {
        // Paging is reset as well, so the next onRefreshData or response starts from the first
        // page.
        this.isLoaded = isLoaded;
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
    }

    private void enableRefresh(boolean enableRefresh) {
        // The parent is cast to CircleTabFragment; when there is no parent fragment, the call is
        // skipped.
        CircleTabFragment fragment = (CircleTabFragment) getParentFragment();
        if (fragment != null) {
            fragment.enableRefreshLoad(enableRefresh);
        }
    }

    private void finishRefresh() {
        CircleTabFragment fragment = (CircleTabFragment) getParentFragment();
        if (fragment != null) {
            fragment.onRefreshFinish();
        }
    }

    /**
     * LOAD_MORE加载更多
     */
    private final OnLoadMoreListener LOAD_MORE = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreData();
            // The footer animation ends as soon as the request is sent, not when data arrives;
            // requestEssayResult later sets the no-more-data state if needed.
            mBinding.mRefreshView.finishLoadMore();
        }
    };

    /**
     * 初始化
     */
    private void initRecyclerListener() {
        //recyclerView的点击监听
        mEssayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen gets the first illustration's width and height, or 100 for each
            // when the item has no illustration; illustrationTyep 2 marks a video.
            EssayListBean.ListBean item = mEssayAdapter.getItem(position);
            //跳转圈子随笔的详情页面
            ARouter.getInstance().build("/circle/informalessay/InformalEssayDetailsActivity")
                    .withString("id", item.id)
                    .withInt("item", position)
                    .withBoolean("has_video", item.illustrationTyep == 2)
                    .withInt("image_width", ObjectUtils.isNotEmpty(item.getIllustrationInfo()) && item.getIllustrationInfo().size() > 0 ? item.getIllustrationInfo().get(0).width : 100)
                    .withInt("image_height", ObjectUtils.isNotEmpty(item.getIllustrationInfo()) && item.getIllustrationInfo().size() > 0 ? item.getIllustrationInfo().get(0).height : 100)
                    .withString("info_type", "2")
                    .navigation();
        });

        //RecyclerView 的滑动状态监听
        mBinding.mWaterRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动，当前状态是加载数据多的时候显示回到顶部按钮，不是只加载了几条数据就不显示
                        // The go-top button appears only after scrolling stops on a list of more
                        // than 12 items, e.g. 13 loaded essays show it and 12 do not.
                        if (mEssayAdapter != null && !CheckUtil.isEmpty(mEssayAdapter.getData()) && mEssayAdapter.getData().size() > 12) {
                            mBinding.mGoTopImage.setVisibility(View.VISIBLE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动中
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://滑动
                        //惯性滑动时隐藏回到顶部按钮
                        mBinding.mGoTopImage.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //跳转到顶部按钮的点击监听
        mBinding.mGoTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This jumps straight to the first item without a smooth scroll animation.
                mBinding.mWaterRecyclerView.scrollToPosition(0);
            }
        });
    }
}
