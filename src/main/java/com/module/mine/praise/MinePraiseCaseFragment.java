/*
 * Shows the cases the user has liked in a two-column staggered grid with pull-to-refresh.
 * onBindView builds a fresh PagingBean, the grid and its adapter. onResume calls the presenter's
 * caseData until a success has been handled, and the refresh listener calls it again with the page
 * reset or advanced. Results arrive in loadPraiseCaseCaseBaiKeSuccess, which replaces the rows on
 * a refresh and appends them on load-more, as chosen by BEAN's refresh flag. The other contract
 * callbacks do nothing here.
 */
package com.module.mine.praise;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MinePraiseCaseAdapter;
import com.module.mine.databinding.FragmentPraiseCaseBinding;
import com.module.mine.entity.newbean.MyAnswerBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.entity.newbean.MyTopicBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的点赞 病例
 */
public class MinePraiseCaseFragment extends BaseMVPFragment<MinePraiseContract.MinePraiseView, MinePraisePresenter, FragmentPraiseCaseBinding> implements MinePraiseContract.MinePraiseView {
    /**
     * Paging state for caseData; it is created in onBindView, so it is null before the view is
     * bound.
     */
    private PagingBean BEAN = null;
    /**
     * Becomes true only when a response reaches the end of the success callback; until then every
     * onResume requests again.
     */
    private boolean isLoad = false;
    private MinePraiseCaseAdapter minePraiseCaseAdapter;

    /**
     * Only a click on the child with id publish_content_ll opens the case detail screen, passing
     * the row's id as "id"; clicks on any other child are ignored.
     */
    private final OnItemChildClickListener ITEM_CHILD_CLICK = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            if (view.getId() == R.id.publish_content_ll) {
                ARouter.getInstance().build("/circle/cases/CaseDetailsActivity")
                        .withString("id", minePraiseCaseAdapter.getItem(position).id)
                        .navigation();
            }
        }
    };
    /**
     * Each branch sets the refresh flag before moving the page, because the success callback reads
     * that flag to choose between replacing and appending.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.caseData(BEAN);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.caseData(BEAN);
        }
    };

    /**
     * The position is put into the arguments bundle under "position" and is not read anywhere in
     * this class.
     */
    @NonNull
    public static MinePraiseCaseFragment newInstance(int position) {
        final MinePraiseCaseFragment fragment = new MinePraiseCaseFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_praise_case;
    }

    @Override
    protected void initNetData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        BEAN = new PagingBean();
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mPraiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
          // The grid manager replaces the linear one set just above, giving two vertical columns
          // whose rows may differ in height.
          StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
          mBinding.mPraiseRecycler.setLayoutManager(gridLayoutManager);
          minePraiseCaseAdapter = MinePraiseCaseAdapter.create(null);
        mBinding.mPraiseRecycler.setAdapter(minePraiseCaseAdapter);
        bindStatusView(mBinding.mRefreshView);
        // Clicks reach ITEM_CHILD_CLICK only through child views, and whole-row clicks have no
        // listener here.
        minePraiseCaseAdapter.setOnItemChildClickListener(ITEM_CHILD_CLICK);

    }

    @Override
    public void onResume() {
        super.onResume();
        // BEAN goes out without its refresh flag or page being set, so the first response follows
        // PagingBean's current flag.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.caseData(BEAN);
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

    }

    @Override
    public void loadPraiseCaseCaseBaiKeSuccess(@NonNull MyCaseBean data) {
        // Worked case: a refresh returning three cases swaps the grid to those three; a refresh
        // returning none shows the empty layout while the adapter keeps its previous rows.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data)) {
                getStatusView().showEmptyLayout();
            } else {
                minePraiseCaseAdapter.setNewInstance(data.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            // On load-more, an empty page ends paging with the no-more-data state and returns
            // before isLoad is set.
            if (CheckUtil.isEmpty(data.data)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            minePraiseCaseAdapter.addData(data.data);
            mBinding.mRefreshView.finishLoadMore();
        }
        // Reached after a refresh of any size or a load-more that added rows, which stops later
        // onResume calls from reloading.
        isLoad = true;
    }
}
