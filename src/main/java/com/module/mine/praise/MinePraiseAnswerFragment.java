/*
 * Shows the question-and-answer posts the user has liked, in a pull-to-refresh list. onBindView
 * builds a fresh PagingBean, the list and its adapter. onResume asks the presenter's answerData
 * for a page until a success has been handled, and the refresh listener asks again after adjusting
 * the page. Answers come back through loadPraiseAnswerCaseBaiKeSuccess, which reads BEAN's refresh
 * flag to decide whether to replace or append rows. The other four callbacks of the shared view
 * contract are left empty here.
 */
package com.module.mine.praise;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MinePraiseAnswerAdapter;
import com.module.mine.databinding.FragmentPraiseCommentBinding;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的点赞 问答
 */
public class MinePraiseAnswerFragment extends BaseMVPFragment<MinePraiseContract.MinePraiseView, MinePraisePresenter, FragmentPraiseCommentBinding> implements MinePraiseContract.MinePraiseView {
    /**
     * Paging state shared by the refresh listener, onResume and the success callback; it is null
     * until onBindView runs, so none of them may fire before the view is bound.
     */
    private PagingBean BEAN = null;
    /**
     * Set to true only when a response reaches the end of the success callback; while it is false,
     * each onResume shows the loading layout and requests again.
     */
    private boolean isLoad = false;
    private MinePraiseAnswerAdapter minePraiseAnswerAdapter = null;

    /**
     * Opens the question-and-answer detail screen for the tapped row, passing that row's id as
     * info_id and always has_video false.
     */
    private final OnItemClickListener ITEM_LISTENER = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            ARouter.getInstance().build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                .withString("info_id", minePraiseAnswerAdapter.getItem(position).id)
                .withBoolean("has_video", false)
                .navigation();
        }
    };
    /**
     * Load-more keeps the current rows and steps the page forward; refresh resets the page and
     * marks the request as a refresh, so the success callback replaces the list instead of
     * appending.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.answerData(BEAN);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.answerData(BEAN);
        }
    };

    /**
     * The position argument is stored in the arguments bundle under "position"; nothing in this
     * class reads it back.
     */
    @NonNull
    public static MinePraiseAnswerFragment newInstance(int position) {
        final MinePraiseAnswerFragment fragment = new MinePraiseAnswerFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_praise_comment;
    }

    @Override
    protected void initNetData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        BEAN = new PagingBean();
        // Load-more starts disabled here while refresh stays on.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        minePraiseAnswerAdapter = new MinePraiseAnswerAdapter();
        mBinding.mPraiseRecycler.setAdapter(minePraiseAnswerAdapter);
        // Binding the status view to the refresh layout is what getStatusView() then works on in
        // onResume and the success callback.
        bindStatusView(mBinding.mRefreshView);
        minePraiseAnswerAdapter.setOnItemClickListener(ITEM_LISTENER);

    }

    @Override
    public void onResume() {
        super.onResume();
        // BEAN is sent as it stands, without setting its refresh flag or page, so the first
        // response takes whichever branch PagingBean's current flag selects.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.answerData(BEAN);
        }
    }

    @Override
    public void loadPraiseDataSuccess(@NonNull MyEssayCommentBean data) {

    }

    @Override
    public void loadPraiseTopicAnswerSuccess(@NonNull MyTopicBean data) {

    }

    @Override
    public void loadPraiseWikipediaCaseBaiKeSuccess(@NonNull MyWikipediaDataBean data) {

    }

    @Override
    public void loadPraiseAnswerCaseBaiKeSuccess(@NonNull MyAnswerBean data) {
        // On a refresh, an empty result shows the empty layout and leaves the old rows in the
        // adapter; otherwise the new rows replace the list.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data)) {
                getStatusView().showEmptyLayout();
            } else {
                minePraiseAnswerAdapter.setNewInstance(data.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty page switches the layout to the no-more-data state and returns early, so
            // this path does not set isLoad.
            if (CheckUtil.isEmpty(data.data)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            minePraiseAnswerAdapter.addData(data.data);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    @Override
    public void loadPraiseCaseCaseBaiKeSuccess(@NonNull MyCaseBean data) {

    }
}
