/*
 * Setup is builder-style: construct the view, then call init with a layout manager and adapter,
 * then openRefresh, openLoadMore and setEmptyView as needed. addHeaderView and
 * addOnItemClickListener use the adapter, so they must come after init. Paging state lives in
 * mPage, mLoading and mHasMore. The scroll listener raises mLoading and advances mPage. The
 * adapter observer registered in init stops the spinner, clears mLoading and recomputes mHasMore.
 * Refresh and load-more both call the one addDataListener, told apart only by the page number.
 */
package cn.evrevex.core.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

/**
 * A RecyclerView inside a PullRefreshLayout inside a FrameLayout (which also holds the empty view).
 * Pull-to-refresh asks the listener for page 1; scrolling to the end asks for the next page while
 * the last page came full (pageSize items).
 */
public class CoreRecyclerView extends LinearLayout {
    private final FrameLayout mFrame;
    private final PullRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private View mEmptyView;
    private addDataListener mListener;
    private int mPageSize;
    private int mPage = 1;
    private boolean mLoadMore;
    private boolean mLoading;
    private boolean mHasMore;

    public interface addDataListener {
        void addData(int page);
    }

    public CoreRecyclerView(Context context) {
        this(context, null);
    }

    public CoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mFrame = new FrameLayout(context);
        mRefreshLayout = new PullRefreshLayout(context);
        // Pull-to-refresh stays off until openRefresh enables it.
        mRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        // Default vertical list; init replaces it with the caller's layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFrame.addView(mRefreshLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(() -> {
            if (mListener == null) {
                // With no addDataListener nothing will load data and fire the adapter observer, so
                // the spinner is stopped here at once.
                mRefreshLayout.setRefreshing(false);
                return;
            }
            // Refresh always restarts paging at page 1, whatever page load-more had reached.
            mPage = 1;
            mListener.addData(mPage);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The next page is requested only when all of these hold: dy is not negative, the
                // list cannot scroll further down and already holds items, no load is pending, and
                // the last page came full.
                if (mLoadMore && mHasMore && !mLoading && mListener != null && dy >= 0
                        && mAdapter != null && mAdapter.getData().size() > 0 && !rv.canScrollVertically(1)) {
                    // Set before calling out so that further scroll callbacks cannot request the
                    // same page twice. Only the adapter observer clears it.
                    mLoading = true;
                    // Pre-increment, so after page 1 the first load-more asks for page 2.
                    mListener.addData(++mPage);
                }
            }
        });
    }

    /**
     * Must run before addHeaderView and addOnItemClickListener, which dereference the adapter
     * stored here.
     */
    public CoreRecyclerView init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter) {
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mRefreshLayout.setRefreshing(false);
                mLoading = false;
                // With pageSize 10, a last load of 10 items keeps load-more on and a load of 7
                // turns it off. A pageSize of 0, as when openLoadMore was never called, always
                // gives false.
                mHasMore = mPageSize > 0 && mAdapter.lastLoadedCount >= mPageSize;
                if (mEmptyView != null) mEmptyView.setVisibility(mAdapter.getData().isEmpty() ? VISIBLE : GONE);
            }
        });
        return this;
    }

    public CoreRecyclerView openRefresh() {
        mRefreshLayout.setEnabled(true);
        return this;
    }

    public CoreRecyclerView openLoadMore(int pageSize, addDataListener listener) {
        mLoadMore = true;
        mPageSize = pageSize;
        mListener = listener;
        return this;
    }

    public CoreRecyclerView setEmptyView(View emptyView) {
        // Any previous empty view is removed first, so the frame holds at most one.
        if (mEmptyView != null) mFrame.removeView(mEmptyView);
        mEmptyView = emptyView;
        emptyView.setVisibility(GONE);
        // Added after the refresh layout, so it draws above the list. It stays GONE until the
        // first data change decides its visibility.
        mFrame.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public CoreRecyclerView addHeaderView(View header) {
        mAdapter.addHeaderView(header);
        return this;
    }

    public CoreRecyclerView addOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
        return this;
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
