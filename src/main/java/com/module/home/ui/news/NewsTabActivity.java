/*
 * Paged list of news events, backed by NewsPresenterImpl. One PagingBean is shared by the refresh
 * listener, the success callback and the failure callback. Pull-down resets the index and sets the
 * refresh flag. Pull-up clears the flag and moves to the next page. The callbacks read that flag
 * to decide whether to replace or append the list and which refresh-layout finish method to call.
 */
package com.module.home.ui.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseMVPActivity;
import com.module.base.ui.webview.WebViewHtmlActivity;
import com.module.home.R;
import com.module.home.adapter.NewsYearAdapter;
import com.module.home.databinding.ActivityNewsTabBinding;
import com.module.home.entity.HomeNewsBean;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NewsTabActivity extends BaseMVPActivity<NewsContract.NewsView, NewsPresenterImpl,
        ActivityNewsTabBinding> implements NewsContract.NewsView {


    /**
     * Created in initView, which must run before initData and before any refresh or load-more
     * callback uses it.
     */
    private PagingBean BEAN = null;
    private NewsYearAdapter mNewsAdapter = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_news_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        BEAN = new PagingBean();
        mBinding.mRefreshLayout.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        bindStatusView(mBinding.mRefreshLayout);
        mBinding.mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewsAdapter = new NewsYearAdapter(null);
        // Events of type 2 open their video URL in mode 2. All other events open their content in
        // mode 1.
        mNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            //获取视频链接
            if (mNewsAdapter.getItem(position).eventsType == 2) {
                WebViewHtmlActivity.startActivity(getContext(), mNewsAdapter.getItem(position).getVideoUrl().url, getString(R.string.label_news), 2);
            } else {
                WebViewHtmlActivity.startActivity(getContext(), mNewsAdapter.getItem(position).content, getString(R.string.label_news), 1);
            }

        });
        mBinding.mNewsRecyclerView.setAdapter(mNewsAdapter);
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();
        mPresenter.loadNewsData(BEAN);
    }

    @Override
    public void loadHomeNewsSuccess(HomeNewsBean newsBean) {
        // A refresh replaces the list, or switches to the empty layout when the page has no
        // events.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshLayout.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(newsBean.data.bigEventsList)) {
                getStatusView().showEmptyLayout();
            } else {
                mNewsAdapter.setNewInstance(newsBean.data.bigEventsList);
            }
        } else {
            getStatusView().showSuccessLayout();
            // An empty page on load-more ends paging. The page index stays at the already
            // incremented value.
            if (CheckUtil.isEmpty(newsBean.data.bigEventsList)) {
                mBinding.mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mNewsAdapter.addData(newsBean.data.bigEventsList);
                mBinding.mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void loadNetFailed(int code, String msg) {
        // A failed load-more steps the page index back, so the next pull-up asks for that page
        // again. A failed first load leaves the loading layout for the empty one.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshLayout.finishRefresh(false);
        } else {
            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
            mBinding.mRefreshLayout.finishLoadMore(false);
        }
        if (CheckUtil.isEmpty(mNewsAdapter.getData())) {
            getStatusView().showEmptyLayout();
        }
    }


    /**
     * The listener is created with the activity, but it reads BEAN only when a callback fires, so
     * the later assignment in initView is what it sees.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // The flag is set before the request, because the response and failure callbacks
            // branch on it.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.loadNewsData(BEAN);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.loadNewsData(BEAN);
        }
    };

}
