/*
 * Shows a paged skin-care encyclopedia list with pull-to-refresh and load-more, and opens a detail
 * route when an item is tapped. One PagingBean is shared with the presenter: refresh and load-more
 * set its refresh flag and page index before each request. loadNetDataSuccess reads that flag to
 * decide whether to replace or append the rows. The presenter reports both success and error
 * through loadNetDataSuccess, with a null bean on error.
 */
package com.module.home.ui.skin;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseMVPActivity;
import com.module.home.R;
import com.module.home.adapter.SkinCareAdapter;
import com.module.home.databinding.ActivitySkinCareBinding;
import com.module.home.entity.SkinCareBean;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @PackgeName: com.module.home.ui.skin
 * @ClassName: SkinCareActivity
 * @Description: 护肤百科列表
 */
public class SkinCareActivity extends BaseMVPActivity<SkinCareContract.SkinCareView,SkinCarePresenterImpl, ActivitySkinCareBinding>
        implements SkinCareContract.SkinCareView, OnRefreshListener, OnRefreshLoadMoreListener {

    private SkinCareAdapter skinCareAdapter = null;

    /**
     * Created in initView before any request is sent. Holds the current page index and whether the
     * pending request is a header refresh.
     */
    private PagingBean pagingBean = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_skin_care;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pagingBean = new PagingBean();
        mBinding.mRecyclerView.setHasFixedSize(true);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        skinCareAdapter = SkinCareAdapter.create();
        mBinding.mRecyclerView.setAdapter(skinCareAdapter);
        // Passes the tapped row's id as "info_id" to the detail route.
        skinCareAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkinCareBean.WikiDataBean wikiDataBean = skinCareAdapter.getItem(position);
            ARouter.getInstance().build("/circle/encyclopedias/EncyclopediasDetailsActivity").withString("info_id", wikiDataBean.id).navigation();
        });
        mBinding.mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Binds the status view to the refresh layout so the loading, empty and success layouts
        // used below replace the list area.
        bindStatusView(mBinding.mRefreshLayout);
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();
        mPresenter.loadSkinDataFromSever(pagingBean);
    }

    @Override
    public void loadNetDataSuccess(boolean hasData, SkinCareBean skinCareBean) {
        // On a refresh, an empty or null result, including the null sent on error, shows the empty
        // layout. Otherwise the rows replace the whole list.
        if (pagingBean.isHeaderRefresh()) {
            mBinding.mRefreshLayout.finishRefresh();
            getStatusView().showSuccessLayout();
            if (skinCareBean == null || CheckUtil.isEmpty(skinCareBean.data)) {
                getStatusView().showEmptyLayout();
            } else {
                skinCareAdapter.setNewInstance(skinCareBean.data);
            }
        } else {
            getStatusView().showSuccessLayout();
            // When loading more, an empty or null page, errors included, ends load-more with no
            // more data. A non-empty page is appended.
            if (skinCareBean == null || CheckUtil.isEmpty(skinCareBean.data)) {
                mBinding.mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                skinCareAdapter.addData(skinCareBean.data);
                mBinding.mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The flag and page index must change before the request, because the presenter reads the
        // index when it builds the body and the response handler reads the flag.
        pagingBean.setIsRefresh(false);
        pagingBean.addIndex();
        mPresenter.loadSkinDataFromSever(pagingBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pagingBean.setIsRefresh(true);
        // Resets to the first page so the reply replaces the list instead of appending to it.
        pagingBean.initPageIndex();
        mPresenter.loadSkinDataFromSever(pagingBean);
    }

    @Override
    public void loadNetFailed(int code, String text) {

    }
}
