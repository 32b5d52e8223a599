/*
 * Shows the questions the user has published as a paged list inside a refresh layout, with a
 * status view for the loading, empty and content states. A single PagingBean is shared by the
 * refresh listener, onResume and the presenter callbacks. Every trigger sets the bean's mode and
 * page before calling loadNetData, and the callbacks check isHeaderRefresh to decide whether the
 * result replaces the list or extends it. onBindView has to run before onResume, since it creates
 * the bean and the adapter that onResume and the callbacks rely on.
 */
package com.module.mine.question.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MyQAPublishAdapter;
import com.module.mine.databinding.FragmentMyPublishAnswerBinding;
import com.module.mine.entity.newbean.MyAnswerListBean;
import com.module.mine.question.fragment.contract.MyPublishAnswerContract;
import com.module.mine.question.fragment.presenter.MyPublishQuestionPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyPublishQuestionFragment extends BaseMVPFragment<MyPublishAnswerContract.MyAnswerView, MyPublishQuestionPresenter, FragmentMyPublishAnswerBinding> implements MyPublishAnswerContract.MyAnswerView {
    /**
     * Created in onBindView and shared by all request paths. Its refresh flag tells the callbacks
     * which kind of request has just finished.
     */
    private PagingBean BEAN = null;
    /**
     * Set only after a successful refresh or a non-empty extra page. A failed refresh clears it so
     * the next onResume retries.
     */
    private boolean isLoad = false;
    private MyQAPublishAdapter mReleaseQAAdapter;

    public static MyPublishQuestionFragment newInstance(int position) {
        MyPublishQuestionFragment fragment = new MyPublishQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_publish_answer;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        BEAN = new PagingBean();
        bindStatusView(mBinding.mRefreshView);
        // Load-more is disabled here and nothing in this class enables it, so requests come only
        // from pull-to-refresh and from resuming before a successful load.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);

        mBinding.mPublishRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mReleaseQAAdapter = MyQAPublishAdapter.create();
        mBinding.mPublishRecycler.setAdapter(mReleaseQAAdapter);
        mReleaseQAAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap on a child view opens the question's detail only when checkLogin() returns
            // true. has_video is true only when illustrationTyep equals 2.
            if (checkLogin())
                ARouter.getInstance().build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                        .withBoolean("has_video", mReleaseQAAdapter.getItem(position).illustrationTyep == 2)
                        .withString("info_id", mReleaseQAAdapter.getItem(position).id)
                        .navigation();
        });
        // A tap on the whole item goes to the same detail route without the checkLogin() check.
        this.mReleaseQAAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                .withBoolean("has_video", mReleaseQAAdapter.getItem(position).illustrationTyep == 2)
                .withString("info_id", mReleaseQAAdapter.getItem(position).id)
                .navigation());
    }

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

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume until isLoad is set. A failed refresh leaves the bean in
        // refresh mode on the first page, so the retry repeats that same request.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.loadNetData(BEAN);
        }
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void loadPublishDataSuccess(MyAnswerListBean data) {
        // In refresh mode the result replaces the list. An empty result shows the empty layout and
        // leaves the adapter's previous items untouched.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data)) {
                getStatusView().showEmptyLayout();
            } else {
                mReleaseQAAdapter.setNewInstance(data.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data)) {
                // An empty extra page stops further paging and returns early, so it never sets
                // isLoad itself.
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            } else {
                // Adds the non-empty page to the end of the list and ends the load-more animation
                // normally.
                mReleaseQAAdapter.addData(data.data);
                mBinding.mRefreshView.finishLoadMore();
            }
        }
        isLoad = true;
    }

    @Override
    public void loadNetFailed(int code, String msg) {
        // Any failure, whether from a refresh or a load-more, shows the empty layout when the list
        // holds no items; otherwise the existing list stays visible. A failed refresh lets the next
        // onResume retry; a failed load-more steps the page back, so the next one asks for the
        // same page again.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
            isLoad = false;
        } else {
            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
            mBinding.mRefreshView.finishLoadMore(false);
        }
        // Looks at every item the adapter holds, so content from earlier pages stays visible after
        // a later failure.
        if (CheckUtil.isEmpty(mReleaseQAAdapter.getData())) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
        }
    }
}
