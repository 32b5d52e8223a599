/*
 * Shows a list in a single vertical RecyclerView, filled by the adapter from
 * AdapterSystemNotification.create(), under a pull-to-refresh layout. newInstance stores a tab
 * position in the arguments, and onBindView reads it back, preferring the saved state.
 * Pull-to-refresh resets the PagingBean to its first page and closes the refresh indicator at
 * once, because nothing is requested here. Load-more is switched off.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseFragment;
import com.module.home.R;
import com.module.home.adapter.AdapterSystemNotification;
import com.module.home.databinding.FragmentSystemNotificationBinding;
import com.module.library.type.PagingBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SystemNotificationFragment extends BaseFragment<FragmentSystemNotificationBinding>{

    private int fragmentPosition;

    private PagingBean BEAN = null;
    private boolean isLoad = false;

    /**
     * Passes the position through the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static SystemNotificationFragment newInstance(int position) {

        SystemNotificationFragment fragment = new SystemNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_system_notification;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // Saved state wins over the arguments. If the saved bundle lacks the "position" key,
        // getInt returns 0 instead of falling back to the arguments.
        if (savedInstanceState == null) {

            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null){
            fragmentPosition = savedInstanceState.getInt("position", 0);
        }
        // The listener uses BEAN without a null check, so BEAN must exist before the layout can
        // fire a refresh.
        BEAN = new PagingBean();


        // With load-more off, only onRefresh is reached in practice, even though the listener also
        // handles load-more.
        mBinding.mRefreshLayout.setEnableLoadMore(false);
        mBinding.mRefreshLayout.setOnRefreshListener(REFRESH_LISTENER);


        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(AdapterSystemNotification.create());
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created when the fragment is constructed, before onBindView, so it is ready to be attached
     * there.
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
            // Ends the refresh straight away; no request is made, so there is nothing to wait for.
            mBinding.mRefreshLayout.finishRefresh();

        }
    };

}
