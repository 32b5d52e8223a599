/*
 * Shows a paged list of topics that the presenter loads, with pull-to-refresh and load more, and
 * opens a topic detail route when an item is tapped. One PagingBean is shared by onResume, the
 * gesture listener, the error retry and the reload event. Each of these sets the refresh flag and
 * the page index before asking the presenter for that page. The presenter answers through
 * loadTopicDataSuccess or loadNetFailed, and the refresh state of the shared PagingBean decides
 * whether the answer replaces the adapter's list or extends it.
 */
package com.module.mine.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MineTopicAdapter;
import com.module.mine.databinding.ActivityMineTopicBinding;
import com.module.mine.entity.newbean.MyJoinedTopicBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import module.mivatra.common.eventbus.mine.MineTopicReloadEvent;

/**
 * 路径：话题
 * 描述：话题
 */
public class MineTopicActivity extends BaseMVPActivity<MineTopicContract.MineTopicView, MineTopicPresenter, ActivityMineTopicBinding> implements MineTopicContract.MineTopicView {

    /**
     * Starts the screen with no extras, since nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineTopicActivity.class);
        context.startActivity(intent);
    }

    //初始化分页信息
    private PagingBean pagingBean = null;

    //初始化适配器
    private MineTopicAdapter mineTopicAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_mine_topic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The paging state is created here and then read by onResume, the gesture listener, the
        // error retry and the event observer, none of which check it for null.
        pagingBean = new PagingBean();
        bindStatusView(mBinding.mRefreshView);
        // Load more is enabled, so both pull-to-refresh and load more can trigger a request from
        // the gesture listener.
        mBinding.mRefreshView.setEnableLoadMore(true);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mTopicRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mineTopicAdapter = MineTopicAdapter.create();
        mBinding.mTopicRecycler.setAdapter(mineTopicAdapter);
        // The click looks up the item by its position and passes that item's id as the "id" string
        // to the topic details route.
        mineTopicAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/circle/topic/TopicDetailsActivity").withString("id", mineTopicAdapter.getItem(position).id).navigation());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen and loads the first page again, replacing the
        // list, so pages added by load more are not appended a second time.
        pagingBean.setIsRefresh(true);
        pagingBean.initPageIndex();
        getStatusView().showLoadingLayout();
        mPresenter.loadTopicData(pagingBean);
    }

    /**
     * 分页处理
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load more clears the refresh flag so the success callback appends, then advances the
            // page index to the next page.
            pagingBean.setIsRefresh(false);
            pagingBean.addIndex();
            mPresenter.loadTopicData(pagingBean);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh sets the refresh flag and resets the index, so the result replaces
            // the list from the first page.
            pagingBean.setIsRefresh(true);
            pagingBean.initPageIndex();
            mPresenter.loadTopicData(pagingBean);
        }
    };

    /**
     * 返回数据，分页数据处理
     *
     * @param myJoinedTopicBean 主题
     */
    @Override
    public void loadTopicDataSuccess(MyJoinedTopicBean myJoinedTopicBean) {
        // Branches on the refresh state left in the shared PagingBean by whichever caller started
        // this request.
        if (pagingBean.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            // On an empty first page the empty layout replaces the success layout just shown, and
            // the adapter is not touched.
            if (CheckUtil.isEmpty(myJoinedTopicBean.data.list)) {
                getStatusView().showEmptyLayout();
            } else {
                mineTopicAdapter.setNewInstance(myJoinedTopicBean.data.list);
            }
        } else {
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(myJoinedTopicBean.data.list)) {
                // An empty later page ends paging: the footer is put into its no-more-data state
                // instead of just finishing the load.
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                mineTopicAdapter.addData(myJoinedTopicBean.data.list);
                mBinding.mRefreshView.finishLoadMore();
            }
        }
    }

    /**
     * 网络请求失败
     *
     * @param errCode 错误码
     * @param msgStr  错误信息
     */
    @Override
    public void loadNetFailed(int errCode, String msgStr) {
        // Any failure, whether from a refresh or a load more, switches the whole screen to the
        // error layout.
        getStatusView().showErrorLayout();
    }

    @Override
    protected void onErrorClick() {
        super.onErrorClick();
        getStatusView().showLoadingLayout();
        // Retry sends the paging state exactly as it was left, so the same page index and the same
        // mode are requested again.
        mPresenter.loadTopicData(pagingBean);
    }

    @Override
    protected void bindEventBus() {
        // The reload event only resets the page index and issues no request; the next request, for
        // example the one from onResume, starts from the first page.
        LiveEventBus.get(MineTopicReloadEvent.class).observe(this, event -> pagingBean.initPageIndex());
    }
}
