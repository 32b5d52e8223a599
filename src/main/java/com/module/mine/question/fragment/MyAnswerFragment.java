/*
 * Shows the user's own answers as a paged list inside a refresh layout, with a status view for the
 * loading, empty and content states. A single PagingBean is shared by the refresh listener,
 * onResume and the presenter callbacks. Each trigger sets the bean's refresh flag and page index
 * before calling loadNetData, and the callbacks read that flag back to choose between replacing
 * items and appending them. onBindView has to run before onResume, because it creates the bean and
 * the adapter that the other paths use.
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
import com.module.mine.adapter.MyQAAnswerAdapter;
import com.module.mine.databinding.FragmentMyAnswerBinding;
import com.module.mine.entity.newbean.MyAnswerHuiDaListBean;
import com.module.mine.question.fragment.contract.MyAnswerContract;
import com.module.mine.question.fragment.presenter.MyAnswerPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyAnswerFragment extends BaseMVPFragment<MyAnswerContract.MyAnswerView,
        MyAnswerPresenter, FragmentMyAnswerBinding>
        implements MyAnswerContract.MyAnswerView {
    /**
     * Created in onBindView. The listener, onResume and both callbacks all read and change this
     * one instance, so a callback sees whatever mode the most recent trigger set.
     */
    private PagingBean BEAN = null;
    /**
     * Set only after a successful refresh or a non-empty extra page. A failed refresh clears it so
     * the next onResume retries.
     */
    private boolean isLoad = false;
    private MyQAAnswerAdapter myQAAnswerAdapter;

    public static MyAnswerFragment newInstance(int position) {
        MyAnswerFragment fragment = new MyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_answer;
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        BEAN = new PagingBean();
        bindStatusView(mBinding.mRefreshView);
        // Load-more starts out disabled and no code here turns it on, so only pull-to-refresh and
        // onResume start requests from this class.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mAnswerRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myQAAnswerAdapter = new MyQAAnswerAdapter();
        mBinding.mAnswerRecycler.setAdapter(myQAAnswerAdapter);
        // Opens the answer's detail screen. has_video is true only when illustrationTyep equals 2,
        // and the item's id is sent as info_id.
        myQAAnswerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyAnswerHuiDaListBean.DataBean item = myQAAnswerAdapter.getItem(position);
            ARouter.getInstance().build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                    .withBoolean("has_video", item.illustrationTyep == 2)
                    .withString("info_id", item.id)
                    .navigation();
        });
        // Uses the same route and extras as the child click, but reads the item by casting from
        // adapter.getData() rather than calling getItem.
        this.myQAAnswerAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyAnswerHuiDaListBean.DataBean item = (MyAnswerHuiDaListBean.DataBean) adapter.getData().get(position);
            ARouter.getInstance().build("/circle/questionsanswers/QuestionsAnswersDetailsActivity")
                    .withBoolean("has_video", item.illustrationTyep == 2)
                    .withString("info_id", item.id)
                    .navigation();
        });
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
        // Keeps reloading on every resume until a load succeeds, using the bean as it stands.
        // After a failed refresh the flag is still refresh and the page is still reset, so the
        // retry asks for the first page again.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.loadNetData(BEAN);
        }
    }

    @Override
    public void loadPublishDataSuccess(MyAnswerHuiDaListBean data) {
        // In the refresh branch the status view switches to success and then to empty if the page
        // has no items. An empty page leaves the adapter's current items in place.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data)) {
                getStatusView().showEmptyLayout();
            } else {
                myQAAnswerAdapter.setNewInstance(data.data);
            }

        } else {
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(data.data)) {
                // An empty extra page marks the end of paging and returns before isLoad is set, so
                // isLoad keeps whatever value it already had.
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            } else {
                // Adds the non-empty page after the items already shown.
                myQAAnswerAdapter.addData(data.data);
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
        // Checks the adapter's whole list, not just the failed page, so a failure after earlier
        // successes still shows the content layout.
        if (CheckUtil.isEmpty(myQAAnswerAdapter.getData())) {
            getStatusView().showEmptyLayout();
        } else {
            getStatusView().showSuccessLayout();
        }
    }
}
