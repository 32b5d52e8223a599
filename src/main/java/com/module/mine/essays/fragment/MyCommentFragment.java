/*
 * Lists comment entries, each carrying an essayInfo, loaded through the presenter with a shared
 * paging object. Pull-to-refresh works, but load-more is switched off. onResume starts a load only
 * while isLoad is false; the success callback fills the adapter and sets isLoad, and the failure
 * callback clears it so the next resume retries. Tapping a child view in a row opens that essay's
 * detail screen by route path.
 */
package com.module.mine.essays.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.adapter.MyCommentAdapter;
import com.module.mine.databinding.FragmentMyCommentBinding;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.module.mine.essays.fragment.contract.MyCommentContract;
import com.module.mine.essays.fragment.presenter.MyCommentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyCommentFragment extends BaseMVPFragment<MyCommentContract.MyCommentView,
        MyCommentPresenter, FragmentMyCommentBinding>
        implements MyCommentContract.MyCommentView {

    /**
     * True once a load has succeeded; while it is false, each onResume shows the loading layout
     * and requests data.
     */
    private boolean isLoad = false;
    /**
     * Paging state sent with every request; it is created in onAttach, so it exists before
     * onBindView and onResume use it.
     */
    private PagingBean BEAN = null;
    private MyCommentAdapter myCommentAdapter = null;

    public static MyCommentFragment newInstance(int position) {
        MyCommentFragment myCommentFragment = new MyCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        myCommentFragment.setArguments(bundle);
        return myCommentFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BEAN = new PagingBean();
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_comment;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        // With load-more disabled, REFRESH_LISTENER is reached only through pull-to-refresh.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mCommentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myCommentAdapter = MyCommentAdapter.create(new ArrayList<>());
        mBinding.mCommentRecycler.setAdapter(myCommentAdapter);
        // Any child view of the row triggers this. has_video is true only when illustrationTyep is
        // 2, and the image size comes from the first illustration, or 0 when the essay has none.
        myCommentAdapter.setOnItemChildClickListener((adapter, view1, position) -> ARouter.getInstance().build("/circle/informalessay/InformalEssayDetailsActivity")
                .withString("id", myCommentAdapter.getItem(position).essayInfo.id)
                .withBoolean("has_video", myCommentAdapter.getItem(position).essayInfo.illustrationTyep == 2)
                .withInt("image_width", CheckUtil.isEmpty(myCommentAdapter.getItem(position).essayInfo.getIllustrationInfo()) ? 0 : myCommentAdapter.getItem(position).essayInfo.getIllustrationInfo().get(0).width)
                .withInt("image_height", CheckUtil.isEmpty(myCommentAdapter.getItem(position).essayInfo.getIllustrationInfo()) ? 0 : myCommentAdapter.getItem(position).essayInfo.getIllustrationInfo().get(0).height)
                .withString("info_type", "2")
                .navigation());
        bindStatusView(mBinding.mRefreshView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            getStatusView().showLoadingLayout();
            // No page reset or refresh flag is set before this request, so the branch taken in
            // loadCommentDataSuccess depends on the paging object's current state.
            mPresenter.loadNetData(BEAN);
        }
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void loadNetFailed(int type, String msg) {
        // Stops the refresh indicator as failed, swaps in the empty layout and clears isLoad so
        // the next onResume requests again.
        super.loadNetFailed(type, msg);
        mBinding.mRefreshView.finishRefresh(false);
        getStatusView().showEmptyLayout();
        isLoad = false;
    }

    @Override
    public void loadCommentDataSuccess(MyEssayCommentBean bean) {
        // A header refresh replaces the rows, or shows the empty layout when the list is empty.
        // Otherwise the page is appended, and an empty page ends load-more and returns before
        // isLoad is set.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data.list)) {
                getStatusView().showEmptyLayout();
            } else {
                myCommentAdapter.setNewInstance(bean.data.list);
            }
        } else {
            getStatusView().showSuccessLayout();
            if (CheckUtil.isEmpty(bean.data.list)) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            myCommentAdapter.addData(bean.data.list);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    /**
     * Passing false makes the next onResume show the loading layout and request data again.
     */
    public void updateIsLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    /**
     * Refresh resets the page and marks the request as a refresh before loading; load-more clears
     * the flag and advances the page. This lets the callbacks tell which kind of response arrived.
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            mPresenter.loadNetData(BEAN);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            mPresenter.loadNetData(BEAN);
        }
    };
}
