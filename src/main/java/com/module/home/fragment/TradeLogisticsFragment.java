/*
 * Lays out a list in a vertical RecyclerView, filled by the adapter from
 * AdapterTradeLogistics.create(), inside a pull-to-refresh layout with load-more turned off. A tab
 * position travels from newInstance through the arguments bundle and is read back in onBindView,
 * with saved state taking priority. Pulling down only resets the PagingBean to its first page and
 * then closes the indicator, since no request is made.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseFragment;
import com.module.home.R;
import com.module.home.adapter.AdapterTradeLogistics;
import com.module.home.databinding.FragmentTradeLogisticsBinding;
import com.module.library.type.PagingBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class TradeLogisticsFragment extends BaseFragment<FragmentTradeLogisticsBinding> {

    private int fragmentPosition;

    private PagingBean BEAN = null;
    private boolean isLoad = false;

    /**
     * Uses the arguments bundle so the position is kept when the system re-creates the fragment.
     */
    public static TradeLogisticsFragment newInstance(int position) {

        TradeLogisticsFragment fragment = new TradeLogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_trade_logistics;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // A non-null saved bundle is used even if it has no "position" key, in which case the
        // position becomes 0.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null){
            fragmentPosition = savedInstanceState.getInt("position", 0);
        }
        // Must be set before the refresh listener can run, since that listener uses BEAN directly.
        BEAN = new PagingBean();


        // Load-more is disabled, so the onLoadMore branch of the listener is not triggered by the
        // layout.
        mBinding.mRefreshLayout.setEnableLoadMore(false);
        mBinding.mRefreshLayout.setOnRefreshListener(REFRESH_LISTENER);


        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(AdapterTradeLogistics.create());
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Built at construction time, so it exists by the time onBindView attaches it.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            // Finishes right away because this refresh fetches nothing.
            mBinding.mRefreshLayout.finishRefresh();

        }
    };
}
