/*
 * Shows a paged question-and-answer list matching a search word, loaded through
 * QuestionAnswerPresenter, inside a parent CircleTabFragment that owns the pull-down refresh.
 * Loading starts in onResume rather than initNetData. While isLoaded is false, each resume
 * disables the parent's pull-down and requests the first page. requestCaseResult uses the
 * PagingBean refresh flag to replace or append rows, tells the parent the refresh finished, and
 * sets isLoaded. A WenDaTabReloadEvent clears isLoaded through updateIsLoad, so the next resume
 * reloads.
 */
package com.module.circle.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentInformalessayBinding;
import com.module.circle.entity.newbeans.QuestionAnswerResponse;
import com.module.circle.mvp.contract.QuestionAnswerContract;
import com.module.circle.mvp.presenter.QuestionAnswerPresenter;
import com.module.circle.ui.adapter.CircleQuestionsAnswersAdapter;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import module.mivatra.common.eventbus.circle.WenDaTabReloadEvent;

/**
 * 功能：圈子问答列表
 */
public class FragmentWenDa extends BaseMVPFragment<QuestionAnswerContract.View, QuestionAnswerPresenter, FragmentInformalessayBinding> implements QuestionAnswerContract.View {
    private CircleQuestionsAnswersAdapter mQuestionsAnswersAdapter = null;
    /**
     * Whether a first page with data has been shown; onResume requests again while this is false.
     */
    private boolean isLoaded;
    private PagingBean BEAN = null;
    private String searchWord;

    /**
     * position is stored in the arguments but not read by this class; only searchWord is read back
     * in onCreate.
     */
    public static FragmentWenDa newInstance(int position, String searchWord) {
        FragmentWenDa fragment = new FragmentWenDa();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("searchWord", searchWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.BEAN = new PagingBean();
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchWord = arguments.getString("searchWord");
        }
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_informalessay;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        mBinding.mRefreshView.setEnableRefresh(false);
        mBinding.mRefreshView.setOnLoadMoreListener(LOAD_MORE);
        mBinding.mWaterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mBinding.mWaterRecyclerView.setHasFixedSize(true);
        mQuestionsAnswersAdapter = new CircleQuestionsAnswersAdapter(mContext, new ArrayList<>());
        mBinding.mWaterRecyclerView.setAdapter(mQuestionsAnswersAdapter);
        // The loading placeholder shows until the first result, after which requestCaseResult
        // switches to the empty placeholder.
        mQuestionsAnswersAdapter.setEmptyView(R.layout.loading_wrap_view);
        // A click on any child view of a row opens the answer screen, passing the question's
        // content and id.
        mQuestionsAnswersAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            QuestionAnswerResponse.QuestionAnswerBean item = mQuestionsAnswersAdapter.getItem(position);
            ARouter.getInstance().build("/circle/questionsanswers/LetMeAnswerActivity")
                    .withString("content", item.content)
                    .withString("info_id", item.id)
                    .navigation();

        });
        mQuestionsAnswersAdapter.setOnItemClickListener((adapter, view1, position) -> {
            QuestionAnswerResponse.QuestionAnswerBean item = mQuestionsAnswersAdapter.getItem(position);
            // has_video is true only when illustrationTyep equals 2.
            ARouter.getInstance().build("/circle/questionsanswers/QuestionsAnswersDetailsActivity").withString("info_id", item.id).withBoolean("has_video", item.illustrationTyep == 2).navigation();
        });
    }

    /**
     * Left empty because onResume sends the first request.
     */
    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume finds isLoaded false, blocks the parent's pull-down and
        // requests page one. Once a non-empty first page has arrived, later resumes only re-enable
        // pull-down and send no request.
        if (!isLoaded) {
            enableRefresh(false);
            onRefreshData();
        } else {
            enableRefresh(true);
        }
    }

    @Override
    public void requestCaseResult(boolean success, QuestionAnswerResponse result) {
        // This is true only when a first-page request succeeds with data. A load-more response
        // leaves it as it is, so the next resume keeps the paged list.
        if (BEAN.isHeaderRefresh()) {
            isLoaded = success && result != null && !CheckUtil.isEmpty(result.data);
        }
        // This runs before the success check, so the loading placeholder is replaced even when the
        // request failed.
        mQuestionsAnswersAdapter.setEmptyView(R.layout.empty_wrap_view);
        if (BEAN.isHeaderRefresh()) {
            // Only a first-page response ends the parent's refresh animation and re-enables the
            // pull-down that onResume disabled.
            finishRefresh();
            enableRefresh(true);
        }
        if (success && result != null && result.data != null) {
            if (BEAN.isHeaderRefresh()) {
                mQuestionsAnswersAdapter.setList(result.data);
            } else {
                mQuestionsAnswersAdapter.addData(result.data);
                // An empty later page marks the end so the footer stops requesting; a failed later
                // page does the same in the branch below.
                if (CheckUtil.isEmpty(result.data)) {
                    mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (BEAN.isHeaderRefresh()) {
                mQuestionsAnswersAdapter.setList(new ArrayList<>());
            } else {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void onRefreshData() {
        if (BEAN == null) {
            BEAN = new PagingBean();
        }
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        // Clears an earlier no-more-data state so load-more works again on the new list.
        mBinding.mRefreshView.resetNoMoreData();

        mPresenter.requestQaList(
                BEAN.getPageIndex(),
                BEAN.getPageSize(),
                searchWord,
                AccountManager.getPatientId()
        );
    }

    public void onLoadMoreData() {
        if (BEAN == null) {
            BEAN = new PagingBean();
        }
        BEAN.setIsRefresh(false);
        BEAN.addIndex();

        mPresenter.requestQaList(
                BEAN.getPageIndex(),
                BEAN.getPageSize(),
                searchWord,
                AccountManager.getPatientId()
        );
    }

    /**
     * Resets paging to a first-page refresh without sending a request; the request follows on the
     * next onResume while isLoaded is false.
     */
    public void updateIsLoad(boolean isLoaded) {
        this.isLoaded = isLoaded;
        this.BEAN.setIsRefresh(true);
        this.BEAN.initPageIndex();
    }

    /**
     * The parent must be a CircleTabFragment or absent; a parent of any other type makes the cast
     * throw ClassCastException.
     */
    private void enableRefresh(boolean enablePulldown) {
        CircleTabFragment parentFragment = (CircleTabFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.enableRefreshLoad(enablePulldown);
        }
    }

    private void finishRefresh() {
        CircleTabFragment parentFragment = (CircleTabFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.onRefreshFinish();
        }
    }

    private final OnLoadMoreListener LOAD_MORE = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreData();
            // Closes the footer right after the request is sent; the result handler only sets the
            // no-more-data state.
            mBinding.mRefreshView.finishLoadMore();
        }
    };

    @Override
    protected void bindEventBus() {
        // updateIsLoad(false) makes the next onResume fetch the first page again, replacing the
        // current rows.
        LiveEventBus.get(WenDaTabReloadEvent.class).observe(this, event -> {
            updateIsLoad(false);
        });
    }
}
