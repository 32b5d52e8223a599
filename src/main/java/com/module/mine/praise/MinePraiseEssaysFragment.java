/*
 * Shows the essays the user has liked, with pull-to-refresh and load-more both enabled from the
 * start. onBindView creates the PagingBean, the list and the adapter. onResume calls essaysData
 * until a success has been handled, and the refresh listener calls it again after adjusting the
 * page and refresh flag. loadPraiseDataSuccess unwraps the list nested in the response and either
 * replaces or appends rows, while loadNetFailed undoes the page step of a failed load-more. Unlike
 * the answer and case screens, this one overrides the failure callback.
 */
package com.module.mine.praise;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MinePraiseEssaysAdapter;
import com.module.mine.databinding.FragmentPraiseCommentBinding;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的点赞 帖子
 */
public class MinePraiseEssaysFragment extends BaseMVPFragment<MinePraiseContract.MinePraiseView, MinePraisePresenter, FragmentPraiseCommentBinding> implements MinePraiseContract.MinePraiseView {
    /**
     * Paging state read by the listener, onResume and both result callbacks; it is null until
     * onBindView.
     */
    private PagingBean BEAN = null;
    /**
     * True once a response reaches the end of loadPraiseDataSuccess; failures never set it, so the
     * next onResume retries.
     */
    private boolean isLoad = false;
    private MinePraiseEssaysAdapter minePraiseEssaysAdapter = null;

    /**
     * Every value is read from the adapter row at the clicked position; has_video is true only
     * when that essay's illustrationTyep equals 2, and info_type is always the string "2".
     */
    private final OnItemChildClickListener ITEM_CHILD_CLICK = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
             // No view id is checked, so any child click in the row opens the essay. The image
             // width and height come from the first illustration entry, or 0 when the essay has no
             // entry in getIllustrationInfo().
             ARouter.getInstance().build("/circle/informalessay/InformalEssayDetailsActivity")
                    .withString("id", minePraiseEssaysAdapter.getItem(position).essayInfo.id)
                    .withBoolean("has_video", minePraiseEssaysAdapter.getItem(position).essayInfo.illustrationTyep ==2)
                    .withInt("image_width", CheckUtil.isEmpty(minePraiseEssaysAdapter.getItem(position).essayInfo.getIllustrationInfo()) ? 0 : minePraiseEssaysAdapter.getItem(position).essayInfo.getIllustrationInfo().get(0).width)
                    .withInt("image_height", CheckUtil.isEmpty(minePraiseEssaysAdapter.getItem(position).essayInfo.getIllustrationInfo()) ? 0 : minePraiseEssaysAdapter.getItem(position).essayInfo.getIllustrationInfo().get(0).height)
                    .withString("info_type", "2")
                    .navigation();
        }
    };
    /**
     * Load-more marks the request as not a refresh and advances the page, and loadNetFailed moves
     * the page back if that request fails.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.essaysData(BEAN);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.essaysData(BEAN);
        }
    };

    /**
     * The position goes into the arguments bundle under "position" and is not read in this class.
     */
    @NonNull
    public static MinePraiseEssaysFragment newInstance(int position) {
        final MinePraiseEssaysFragment fragment = new MinePraiseEssaysFragment();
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
        // Unlike the answer and case screens, load-more is on from the start, so reaching the end
        // of the list can trigger onLoadMore before any success.
        mBinding.mRefreshView.setEnableLoadMore(true);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        minePraiseEssaysAdapter = new MinePraiseEssaysAdapter();
        mBinding.mPraiseRecycler.setAdapter(minePraiseEssaysAdapter);
        bindStatusView(mBinding.mRefreshView);
        minePraiseEssaysAdapter.setOnItemChildClickListener(ITEM_CHILD_CLICK);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first request uses BEAN without setting its refresh flag, so PagingBean's current
        // flag decides which branch the response takes.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.essaysData(BEAN);
        }
    }

    @Override
    public void loadPraiseDataSuccess(@NonNull MyEssayCommentBean data) {
        // The rows are nested in data.data.list; a response counts as having no rows when either
        // data.data or that list is empty.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data) || CheckUtil.isEmpty(data.data.list)) {
                getStatusView().showEmptyLayout();
            } else {
                minePraiseEssaysAdapter.setNewInstance(data.data.list);
            }
        } else {
            getStatusView().showSuccessLayout();
            // On load-more, no rows switches to the no-more-data state and returns before isLoad
            // is set.
            if (CheckUtil.isEmpty(data.data) || CheckUtil.isEmpty(data.data.list)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            minePraiseEssaysAdapter.addData(data.data.list);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    /**
     * A failed refresh or load-more stops its indicator; a failed load-more steps the page back, so
     * the next one asks for the same page again.
     */
    @Override
    public void loadNetFailed(int code, String msg) {
        // Worked case: if addIndex moved the page from 2 to 3 and that load fails, the page is set
        // back to 2, so the next addIndex asks for 3 again. A failed refresh leaves the page where
        // initPageIndex put it.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
            mBinding.mRefreshView.finishLoadMore(false);
        }
    }

    @Override
    public void loadPraiseTopicAnswerSuccess(@NonNull MyTopicBean data) {

    }

    @Override
    public void loadPraiseWikipediaCaseBaiKeSuccess(@NonNull MyWikipediaDataBean data) {

    }

    @Override
    public void loadPraiseAnswerCaseBaiKeSuccess(@NonNull MyAnswerBean data) {

    }

    @Override
    public void loadPraiseCaseCaseBaiKeSuccess(@NonNull MyCaseBean data) {

    }
}
