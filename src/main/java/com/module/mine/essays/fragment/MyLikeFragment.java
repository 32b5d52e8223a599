/*
 * Lists liked entries, each with an essayInfo, with both pull-to-refresh and load-more enabled.
 * The paging object created in onBindView is shared by onResume, the refresh listener and both
 * presenter callbacks. The listener sets its refresh flag and page, the presenter loads with it,
 * and the callbacks branch on that flag to replace or append rows. isLoad gates the first load in
 * onResume and is set only by a successful response or by updateIsLoad.
 */
package com.module.mine.essays.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MyLikesAdapter;
import com.module.mine.databinding.FragmentMyLikeBinding;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.essays.fragment.contract.MyLikeContract;
import com.module.mine.essays.fragment.presenter.MyLikePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyLikeFragment extends BaseMVPFragment<MyLikeContract.MyLikeView, MyLikePresenter, FragmentMyLikeBinding>
        implements MyLikeContract.MyLikeView {

    private MyLikesAdapter myLikesAdapter;
    /**
     * Created in onBindView, which runs before onResume reads it.
     */
    private PagingBean BEAN = null;
    private boolean isLoad = false;

    public static MyLikeFragment newInstance(int position) {
        MyLikeFragment myLikeFragment = new MyLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        myLikeFragment.setArguments(bundle);
        return myLikeFragment;
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_like;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        BEAN = new PagingBean();
        mBinding.mRefreshView.setEnableLoadMore(true);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mLikeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myLikesAdapter = new MyLikesAdapter();
        mBinding.mLikeRecycler.setAdapter(myLikesAdapter);
        bindStatusView(mBinding.mRefreshView);
        myLikesAdapter.setOnItemChildClickListener(ITEM_CHILD_CLICK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the publish tab, no page reset or refresh flag is set before this request; the
        // paging object's current state decides how the response is handled.
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            mPresenter.loadNetData(BEAN);
        }
    }

    private final OnItemChildClickListener ITEM_CHILD_CLICK = (adapter, view, position) -> {
        // Other child views in the row get no action. has_video is true only when illustrationTyep
        // is 2, and the size comes from the first illustration, or 0 when the essay has none.
        if (view.getId() == R.id.publish_content_ll) {
            // Every extra is read from the essayInfo of the tapped row's item.
            ARouter.getInstance()
                    .build("/circle/informalessay/InformalEssayDetailsActivity")
                    .withString("id", myLikesAdapter.getItem(position).essayInfo.id)
                    .withBoolean("has_video", myLikesAdapter.getItem(position).essayInfo.illustrationTyep == 2)
                    .withInt("image_width", CheckUtil.isEmpty(myLikesAdapter.getItem(position).essayInfo.getIllustrationInfo()) ? 0 : myLikesAdapter.getItem(position).essayInfo.getIllustrationInfo().get(0).width)
                    .withInt("image_height", CheckUtil.isEmpty(myLikesAdapter.getItem(position).essayInfo.getIllustrationInfo()) ? 0 : myLikesAdapter.getItem(position).essayInfo.getIllustrationInfo().get(0).height)
                    .withString("info_type", "2")
                    .navigation();
        }
    };

    @Override
    public void loadPraiseDataSuccess(MyEssayCommentBean bean) {
        // On a header refresh, a null or empty data block or list shows the empty layout and
        // leaves the adapter's rows as they were; otherwise the rows are replaced.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data) || CheckUtil.isEmpty(bean.data.list)) {
                getStatusView().showEmptyLayout();
            } else {
                myLikesAdapter.setNewInstance(bean.data.list);
            }
        } else {
            // A load-more response appends rows. An empty page marks no more data and returns
            // before isLoad is set, so isLoad keeps its earlier value.
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data.list)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            myLikesAdapter.addData(bean.data.list);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    /**
     * A failed refresh or load-more stops its indicator; a failed load-more steps the page back, so
     * the next one asks for the same page again.
     */
    @Override
    public void loadNetFailed(int type, String msg) {
        // Neither branch touches isLoad or the status layout, unlike the comment and publish tabs,
        // which show the empty layout and clear isLoad.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            // For example, a page index of 3 is set to 2.
            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
            mBinding.mRefreshView.finishLoadMore(false);
        }
    }

    /**
     * Passing false makes the next onResume show the loading layout and request again.
     */
    public void updateIsLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    /**
     * Load-more clears the refresh flag and advances the page, and refresh sets the flag and
     * resets the page. Each does this before calling the presenter, so the callbacks see the
     * matching state.
     */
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

}
