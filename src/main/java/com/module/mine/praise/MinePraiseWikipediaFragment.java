/*
 * Shows the encyclopedia entries the user has liked in a list and opens an entry's detail page
 * when a row is tapped. The first request goes out from onResume until a success sets isLoad;
 * later requests come from the refresh listener, and load-more is switched off on the refresh
 * view. Each request passes the shared PagingBean to MinePraisePresenter.wikipediaData. The answer
 * arrives in loadPraiseWikipediaCaseBaiKeSuccess, which uses the bean's refresh flag to replace or
 * append the rows.
 */
package com.module.mine.praise;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MinePraiseWikipediaAdapter;
import com.module.mine.databinding.FragmentPraiseCaseBinding;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @describe 百科点赞
 */
public class MinePraiseWikipediaFragment extends BaseMVPFragment<MinePraiseContract.MinePraiseView, MinePraisePresenter, FragmentPraiseCaseBinding> implements MinePraiseContract.MinePraiseView {
    /**
     * Created in onAttach, before the view is bound, so it exists by the first onResume and keeps
     * its page index when only the view is recreated.
     */
    private PagingBean BEAN = null;
    /**
     * Set after a successful response unless a later page comes back empty; while it is false,
     * each onResume shows the loading layout and requests again.
     */
    private boolean isLoad = false;
    private MinePraiseWikipediaAdapter minePraiseWikipediaAdapter = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BEAN = new PagingBean();
    }

    public static MinePraiseWikipediaFragment newInstance(int position) {
        MinePraiseWikipediaFragment minePraiseFragment = new MinePraiseWikipediaFragment();
        final Bundle args = new Bundle();
        args.putInt("position", position);
        minePraiseFragment.setArguments(args);
        return minePraiseFragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_praise_case;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // 刷新模块
        mBinding.mRefreshView.setEnableLoadMore(false);
        // Load-more is disabled just above, so this listener is driven by pull-to-refresh, and its
        // onLoadMore half only matters if load-more is enabled.
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        // 列表
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        minePraiseWikipediaAdapter = MinePraiseWikipediaAdapter.create();
        mBinding.mPraiseRecycler.setAdapter(minePraiseWikipediaAdapter);
        // 加载框
        bindStatusView(mBinding.mRefreshView);
        // 点击监听器
        minePraiseWikipediaAdapter.setOnItemClickListener(ITEM_CLICK);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed first request keeps isLoad false, so the next resume repeats it with the same
        // bean.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.wikipediaData(BEAN);
        }
    }

    /**
     * item点击监听器
     */
    private final OnItemClickListener ITEM_CLICK = (adapter, view, position) -> ARouter.getInstance()
            .build("/circle/encyclopedias/EncyclopediasDetailsActivity")
            .withString("info_id", minePraiseWikipediaAdapter.getItem(position).id)
            .navigation();

    /**
     * 刷新部分控件初始化以及监听
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        // Flags the bean as a load-more and advances the page before calling the presenter, so the
        // response handler appends the rows.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // 更新状态
            BEAN.setIsRefresh(false);
            // 添加页面
            BEAN.addIndex();
            mPresenter.wikipediaData(BEAN);
        }

        // Resets to the first page with the refresh flag set, so the response replaces the adapter
        // contents.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // 更新状态
            BEAN.setIsRefresh(true);
            // 设置刷新页面
            BEAN.initPageIndex();
            mPresenter.wikipediaData(BEAN);
        }
    };


    /**
     * Only wikipediaData is called from here, so this callback and the other non-encyclopedia
     * callbacks stay empty.
     */
    @Override
    public void loadPraiseDataSuccess(MyEssayCommentBean essayCommentBean) {

    }

    @Override
    public void loadPraiseTopicAnswerSuccess(MyTopicBean topicBean) {

    }

    @Override
    public void loadPraiseAnswerCaseBaiKeSuccess(MyAnswerBean answerBean) {

    }

    @Override
    public void loadPraiseWikipediaCaseBaiKeSuccess(MyWikipediaDataBean wikipediaDataBean) {
        // 是否刷新
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            // Unlike the topic response, the rows sit directly in data rather than in data.list.
            // An empty result shows the empty layout and leaves the adapter's old rows in place.
            if (CheckUtil.isEmpty(wikipediaDataBean.data)) {
                getStatusView().showEmptyLayout();
            } else {
                // 刷新
                minePraiseWikipediaAdapter.setNewInstance(wikipediaDataBean.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty later page ends paging with the no-more-data footer and returns before
            // isLoad is set.
            if (CheckUtil.isEmpty(wikipediaDataBean.data)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            } else {
                // 加载更多
                minePraiseWikipediaAdapter.addData(wikipediaDataBean.data);
                mBinding.mRefreshView.finishLoadMore();
            }
        }
        isLoad = true;
    }

    @Override
    public void loadPraiseCaseCaseBaiKeSuccess(MyCaseBean caseBean) {

    }

}
