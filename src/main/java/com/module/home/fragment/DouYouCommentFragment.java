/*
 * Fragment showing a RecyclerView with pull-to-refresh. It takes its position from a saved state
 * or its arguments, creates a PagingBean and wires a listener that resets that paging state on
 * refresh. The listener depends on the PagingBean that onBindView creates, so binding must happen
 * before any refresh fires.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseFragment;
import com.module.home.R;
import com.module.home.adapter.AdapterDouYouComment;
import com.module.home.databinding.FragmentDouyouCommentBinding;
import com.module.library.type.PagingBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DouYouCommentFragment extends BaseFragment<FragmentDouyouCommentBinding> {

    /**
     * Created in onBindView. REFRESH_LISTENER dereferences it, so it must exist before the first
     * refresh.
     */
    private PagingBean BEAN = null;
    private boolean isLoad = false;
    private int fragmentPosition;

    /**
     * Stores position under the "position" key, which onBindView reads back.
     */
    public static DouYouCommentFragment newInstance(int position) {
        DouYouCommentFragment f = new DouYouCommentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_douyou_comment;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // Falls back to the arguments when there is no saved state, so a new instance still gets
        // its position. If both are null, fragmentPosition keeps its default of 0.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            fragmentPosition = savedInstanceState.getInt("position", 0);
        }

        BEAN = new PagingBean();
        // Load more is switched off, so only onRefresh is driven by the layout for now.
        mBinding.mRefreshLayout.setEnableLoadMore(false);
        mBinding.mRefreshLayout.setOnRefreshListener(REFRESH_LISTENER);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(AdapterDouYouComment.create());
    }

    /**
     * Implements both refresh and load more. For example, refresh marks the state as a refresh and
     * resets the page index, while load more clears the flag and calls addIndex.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refresh) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            // Ends the refresh indicator straight away rather than after any response.
            mBinding.mRefreshLayout.finishRefresh();
        }

        @Override
        public void onLoadMore(RefreshLayout refresh) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }
}
