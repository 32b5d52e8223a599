/*
 * Home screen fragment: a header view fed by several presenter callbacks sits above a two-column
 * staggered waterfall list of EssayListBean items. Loading starts in onResume whenever isLoad is
 * false. The presenter answers through the HomeView methods, and loadDouCircleSuccess sets isLoad
 * so later resumes skip the reload. A HomeTabReloadEvent clears isLoad again, so the next onResume
 * reloads; tapping an item opens a detail screen chosen by its type.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.ui.BaseMVPFragment;
import com.module.home.R;
import com.module.home.adapter.HomeWaterfallAdapter;
import com.module.home.databinding.FragmentHomeBinding;
import com.module.home.entity.DouCircleResponse;
import com.module.home.entity.DouFriendCaseResponse;
import com.module.home.entity.EssayListBean;
import com.module.home.entity.HomeAdBean;
import com.module.home.entity.HomeHotBean;
import com.module.home.entity.HomeNewsBean;
import com.module.home.ui.message.HomeMessageTabActivity;
import com.module.library.type.PagingBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import module.mivatra.common.eventbus.home.HomeTabReloadEvent;

/**
 * @Description 首页
 */
public class HomeFragment extends BaseMVPFragment<HomeContract.HomeView, HomePresenter,
        FragmentHomeBinding> implements HomeContract.HomeView {

    /**
     * Paging state shared by refresh, load more, onResume and the reload event. It is created in
     * onBindView, so all of those paths rely on binding having run first.
     */
    private PagingBean NEWS_PAGE = null;
    private HomeWaterfallAdapter homeWaterfallAdapter;


    /**
     * Set only when circle data arrives and cleared only by HomeTabReloadEvent; onResume loads
     * only while it is false.
     */
    private boolean isLoad = false;


    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        mBinding.mHeaderView.setFaceConfig();
        NEWS_PAGE = new PagingBean();
        // The message button is hidden, though initListener still attaches its click handler.
        mBinding.buttonMsg.setVisibility(View.GONE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mBinding.mRefreshLayout.setOnRefreshListener(REFRESH_LISTENER);
        mBinding.mRefreshLayout.setOnLoadMoreListener(LOAD_LISTENER);
        // Load more starts disabled, so LOAD_LISTENER only runs once load more is switched on.
        mBinding.mRefreshLayout.setEnableLoadMore(false);
        // 指定瀑布流，指定列数、布局方向 垂直(1 水平0)
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.mWaterRecyclerView.setLayoutManager(manager);
        // Starts with an empty list, which loadDouCircleSuccess later replaces as a whole.
        homeWaterfallAdapter = HomeWaterfallAdapter.create(new ArrayList<>());
        mBinding.mWaterRecyclerView.setAdapter(homeWaterfallAdapter);
        homeWaterfallAdapter.setOnItemClickListener(ADAPTER_ITEM_CLICK);
    }

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets the page index before flagging a refresh, then asks for the full home data
            // set.
            NEWS_PAGE.initPageIndex();
            NEWS_PAGE.setIsRefresh(true);
            mPresenter.loadHomeDataFromServer(NEWS_PAGE);
            // Ends the refresh indicator at once. loadHotGoodsDataSuccess also ends it when hot
            // data arrives.
            mBinding.mRefreshLayout.finishRefresh();
        }
    };

    private final OnLoadMoreListener LOAD_LISTENER = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

            // Clears the refresh flag and asks for circle data with the same PagingBean.
            NEWS_PAGE.setIsRefresh(false);
            mPresenter.loadCircleDataFromServer(NEWS_PAGE);
        }
    };

    private final OnItemClickListener ADAPTER_ITEM_CLICK = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The item's type picks the route: 1 and 2 each have their own detail screen, and any
            // other value, including 0, goes to the topic screen. For example, type 2 with
            // illustrationTyep 2 opens the questions-answers screen with info_id set to the item
            // id and has_video true.
            EssayListBean bean = homeWaterfallAdapter.getItem(position);
            if (bean.type == 1) {//随笔
                // has_video is true exactly when illustrationTyep equals 2, and info_type is
                // always the string "2" on this route.
                ARouter.getInstance()
                        .build("/circle/informalessay/InformalEssayDetailsActivity")
                        .withString("id", homeWaterfallAdapter.getItem(position).id)
                        .withBoolean("has_video", homeWaterfallAdapter.getItem(position).illustrationTyep == 2)
                        .withString("info_type", "2")
                        .navigation();
            } else if (bean.type == 2) {//问答
                // This route names its id extra info_id rather than id.
                ARouter.getInstance()
                        .build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                        .withString("info_id", bean.id)
                        .withBoolean("has_video", bean.illustrationTyep == 2)
                        .navigation();
            } else { // 话题
                ARouter.getInstance()
                        .build("/circle/topic/TopicDetailsActivity")
                        .withString("id", bean.id)
                        .navigation();
            }
        }
    };


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // White status bar with dark icons; onResume reapplies it on every resume.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.buttonMsg.setOnClickListener(view -> HomeMessageTabActivity.openMessageActivity(mContext));
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void loadHotGoodsDataSuccess(HomeHotBean bean) {
        mBinding.mHeaderView.setHotData(bean);
        // Hot data arriving also finishes any refresh still running.
        mBinding.mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadHomeNewsSuccess(HomeNewsBean bean) {
        mBinding.mHeaderView.setNewsData(bean);
    }

    @Override
    public void loadTopAdSuccess(HomeAdBean bean) {
        mBinding.mHeaderView.setTopAdData(bean);
    }

    @Override
    public void loadDouFriendCase(boolean isRefresh, DouFriendCaseResponse bean) {
        mBinding.mHeaderView.setDouFriendData(bean);
    }

    @Override
    public void loadDouCircleSuccess(DouCircleResponse bean) {
        // setNewInstance replaces the adapter's list instead of appending, so each success shows
        // only the items in that response. It also marks the screen as loaded.
        homeWaterfallAdapter.setNewInstance(bean.data);
        isLoad = true;
    }

    @Override
    public void loadDouCircleFail(PagingBean paging) {
        // Finishes with no more data only when paging.isHeaderRefresh() is false; otherwise the
        // layout is left as it is.
        if (!paging.isHeaderRefresh()) {
            mBinding.mRefreshLayout.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public void loadNetFailed(int resultCode, String msg) {
        super.loadNetFailed(resultCode, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar and restarts the header before deciding whether to reload.
        initStatusBar();
        mBinding.mHeaderView.onStart();
        // Reloads on the first resume, after a reload event, and on every resume until circle data
        // has succeeded once.
        if (!isLoad) {
            NEWS_PAGE.initPageIndex();
            mPresenter.loadHomeDataFromServer(NEWS_PAGE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The header's onStop also runs from onPause, so a fragment that pauses and then stops
        // calls it twice; onResume calls onStart again.
        mBinding.mHeaderView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mHeaderView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the header after the base class is destroyed.
        mBinding.mHeaderView.onDestroy();
    }

    @Override
    protected void bindEventBus() {
        super.bindEventBus();
        // Bound to this fragment's lifecycle. The event only resets the page index and isLoad; the
        // actual reload happens on the next onResume.
        LiveEventBus.get(HomeTabReloadEvent.class).observe(this, it -> {
            NEWS_PAGE.initPageIndex();
            isLoad = false;
        });
    }
}
