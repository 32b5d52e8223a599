/*
 * Shows the topics the user has liked as a pull-to-refresh, load-more list and opens a topic's
 * detail page when its content area is tapped. The first page is requested in onResume until a
 * success sets isLoad; later pages come from the refresh listener. Every request goes through
 * MinePraisePresenter.topicData with the shared PagingBean. The presenter answers in
 * loadPraiseTopicAnswerSuccess or loadNetFailed, and both read the bean's refresh flag to decide
 * whether to replace or append the list, or which indicator to stop.
 */
package com.module.mine.praise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MinePraiseTopicAdapter;
import com.module.mine.databinding.FragmentPraiseCommentBinding;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * =====================================
 *
 * @describe 话题点赞
 */
public class MinePraiseTopicFragment extends BaseMVPFragment<MinePraiseContract.MinePraiseView, MinePraisePresenter, FragmentPraiseCommentBinding> implements MinePraiseContract.MinePraiseView {


    private MinePraiseTopicAdapter minePraiseTopicAdapter;
    /**
     * Paging state shared by the initial load, the refresh listener and the response handlers. It
     * is created in onBindView, so it is null before the view is bound.
     */
    private PagingBean BEAN = null;
    /**
     * Set only after a successful response that does not end in the no-more-data return; while it
     * is false, every onResume shows the loading layout and requests again.
     */
    private boolean isLoad = false;

    public static MinePraiseTopicFragment newInstance(int position) {
        MinePraiseTopicFragment minePraiseFragment = new MinePraiseTopicFragment();
        final Bundle args = new Bundle();
        args.putInt("position", position);
        minePraiseFragment.setArguments(args);
        return minePraiseFragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_praise_comment;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        BEAN = new PagingBean();
        // 刷新模块
        mBinding.mRefreshView.setEnableLoadMore(true);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        // 列表设置
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        minePraiseTopicAdapter = new MinePraiseTopicAdapter();
        mBinding.mPraiseRecycler.setAdapter(minePraiseTopicAdapter);
        // 加载框
        bindStatusView(mBinding.mRefreshView);
        // 监听器
        minePraiseTopicAdapter.setOnItemChildClickListener(ITEM_CHILD_CLICK);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed first request leaves isLoad false, so the next resume tries again with the same
        // bean.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.topicData(BEAN);
        }
    }

    /**
     * 监听器
     */
    private final OnItemChildClickListener ITEM_CHILD_CLICK = (adapter, view, position) -> {
        // Only taps on the publish_content_ll child navigate, passing the tapped item's theme id
        // as the route's id extra.
        if (view.getId() == R.id.publish_content_ll) {
            // 传递话题ID
            ARouter.getInstance()
                    .build("/circle/topic/TopicDetailsActivity")
                    .withString("id", minePraiseTopicAdapter.getItem(position).theme.id)
                    .navigation();
        }
    };

    /**
     * 刷新部分控件初始化以及监听
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        // Marks the request as a load-more before advancing the page, so the response handler
        // appends and a failure steps the index back.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // 更新状态
            BEAN.setIsRefresh(false);
            // 添加页面
            BEAN.addIndex();
            mPresenter.topicData(BEAN);
        }

        // Resets to the first page and flags a refresh, so the response replaces the adapter
        // contents instead of appending to them.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // 更新状态
            BEAN.setIsRefresh(true);
            // 设置刷新页面
            BEAN.initPageIndex();
            mPresenter.topicData(BEAN);
        }
    };

    /**
     * This fragment only calls topicData, whose success lands in loadPraiseTopicAnswerSuccess, so
     * the other success callbacks of the shared view contract stay empty.
     */
    @Override
    public void loadPraiseDataSuccess(MyEssayCommentBean essayCommentBean) {

    }

    @Override
    public void loadPraiseTopicAnswerSuccess(MyTopicBean topicBean) {
        // 是否刷新
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            // An empty first page shows the empty layout and leaves the adapter as it was.
            if (CheckUtil.isEmpty(topicBean.data.list)) {
                getStatusView().showEmptyLayout();
            } else {
                // 刷新
                minePraiseTopicAdapter.setNewInstance(topicBean.data.list);
            }
        } else {
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(topicBean.data.list)) {
                // An empty later page marks the end: the footer switches to no-more-data and the
                // method returns before isLoad is touched.
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            } else {
                // 加载更多
                minePraiseTopicAdapter.addData(topicBean.data.list);
                mBinding.mRefreshView.finishLoadMore();
            }
        }
        isLoad = true;
    }

    /**
     * A failed refresh or load-more stops its indicator; a failed load-more steps the page back, so
     * the next one asks for the same page again.
     */
    @Override
    public void loadNetFailed(int code, String msg) {
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
            mBinding.mRefreshView.finishLoadMore(false);
        }
    }

    @Override
    public void loadPraiseAnswerCaseBaiKeSuccess(MyAnswerBean answerBean) {

    }

    @Override
    public void loadPraiseWikipediaCaseBaiKeSuccess(MyWikipediaDataBean wikipediaDataBean) {

    }

    @Override
    public void loadPraiseCaseCaseBaiKeSuccess(MyCaseBean caseBean) {

    }


}
