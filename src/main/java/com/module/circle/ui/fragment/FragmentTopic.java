/*
 * Shows a paged list of topics matching a search word, loaded through CircleTabFragmentPresenter,
 * and lets the user follow or unfollow a topic from its row. The search word comes from the
 * arguments set by newInstance. A PagingBean holds the page index and whether the request in
 * flight is a first-page refresh. initNetData requests the first page, the load-more footer
 * requests later pages, and requestTopicResult reads the PagingBean flag to decide between
 * replacing and appending rows. Pull-to-refresh is switched off here, so load-more is the only
 * gesture that asks for data.
 */
package com.module.circle.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseMVPFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentInformalessayBinding;
import com.module.circle.entity.newbeans.TopicListBean;
import com.module.circle.mvp.contract.CircleTabFragmentContract;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.mvp.presenter.CircleTabFragmentPresenter;
import com.module.circle.ui.adapter.AllCircleTopicAdapter;
import com.module.library.type.PagingBean;
import com.module.library.utils.ObjectUtils;
import com.module.ui.recycler.Item.DividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.eventbus.circle.TopicCollectEvent;

public class FragmentTopic extends BaseMVPFragment<CircleTabFragmentContract.View, CircleTabFragmentPresenter, FragmentInformalessayBinding> implements CircleTabFragmentContract.View {
    /**
     * Page index and refresh flag shared by the request methods and requestTopicResult; the flag
     * must describe the request in flight before it is sent, because the result handler reads it
     * back.
     */
    private PagingBean BEAN = null;
    private AllCircleTopicAdapter mTopicAdapter = null;
    private boolean isLoaded;
    private String searchWord;

    /**
     * The search word travels in the arguments bundle, which the fragment keeps across recreation,
     * and onAttach reads it back.
     */
    public static FragmentTopic newInstance(String searchWord) {
        FragmentTopic fragment = new FragmentTopic();
        Bundle args = new Bundle();
        args.putString("searchWord", searchWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new PagingBean on each attach makes paging start again from the first page.
        this.BEAN = new PagingBean();
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchWord = arguments.getString("searchWord");
        }
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_informalessay;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View view) {
        mBinding.mRefreshView.setEnableRefresh(false);
        mBinding.mRefreshView.setOnLoadMoreListener(LOAD_MORE);
        mBinding.mWaterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), R.drawable.shape_rv_f9_divider, LinearLayoutManager.VERTICAL, 0);
        mBinding.mWaterRecyclerView.addItemDecoration(divider);
        mBinding.mWaterRecyclerView.setHasFixedSize(true);
        // The adapter starts empty; rows arrive only through requestTopicResult.
        mTopicAdapter = AllCircleTopicAdapter.createTopicAdapter(new ArrayList<>(), false);
        mBinding.mWaterRecyclerView.setAdapter(mTopicAdapter);
        // Only the follow button among a row's children is handled, and the row's collect value
        // picks the call: 0 adds a collection, any other value cancels it.
        mTopicAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            if (view12.getId() == R.id.tv_follow) {
                TopicListBean item = mTopicAdapter.getItem(position);
                if (item.collect == 0) {
                    mPresenter.getMCollectActionModel().addCollect(CollectActionModule.COLLECT_TOPIC, item.id, AccountManager.getPatientId(), mCompositeDisposable, success -> {
                        if (success) {
                            // The local flag, the row and the refresh event follow only a success
                            // from the server, so a failed call leaves the button unchanged.
                            item.collect = 1;
                            mTopicAdapter.notifyItemChanged(position);
                            // Posting TopicCollectEvent tells any observer of that event that a
                            // topic's collection state changed.
                            LiveEventBus.get(TopicCollectEvent.class).post(new TopicCollectEvent());
                        }
                    });
                } else {
                    mPresenter.getMCollectActionModel().cancelCollect(CollectActionModule.COLLECT_TOPIC, item.id, AccountManager.getPatientId(), mCompositeDisposable, success -> {
                        if (success) {
                            item.collect = 0;
                            mTopicAdapter.notifyItemChanged(position);
                            LiveEventBus.get(TopicCollectEvent.class).post(new TopicCollectEvent());
                        }
                    });
                }
            }
        });
        mTopicAdapter.setOnItemClickListener((adapter, view1, position) ->
                ARouter.getInstance().build("/circle/topic/TopicDetailsActivity")
                        .withString("id", mTopicAdapter.getItem(position).id)
                        .navigation());

        // Binds the status view to the refresh layout, so requestTopicResult can later switch it
        // between the success and empty layouts.
        bindStatusView(mBinding.mRefreshView);
    }


    @Override
    protected void initNetData(Bundle savedInstanceState) {
        onRefreshData();
    }


    /**
     * BEAN is rebuilt when null, so a refresh does not depend on onAttach having run first.
     */
    public void onRefreshData() {
        if (BEAN == null) {
            BEAN = new PagingBean();
        }
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        mPresenter.asyncRequestTopicData(BEAN.getPageIndex(), BEAN.getPageSize(), searchWord, AccountManager.getPatientId());
    }

    public void onLoadMoreData() {
        BEAN.setIsRefresh(false);
        BEAN.addIndex();
        mPresenter.asyncRequestTopicData(BEAN.getPageIndex(), BEAN.getPageSize(), searchWord, AccountManager.getPatientId());
        // The footer is closed as soon as the request is sent, not when its result arrives.
        mBinding.mRefreshView.finishLoadMore();
    }

    private final OnLoadMoreListener LOAD_MORE = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreData();
            mBinding.mRefreshView.finishLoadMore();
        }
    };


    @Override
    public void requestTopicResult(boolean success, List<TopicListBean> list) {
        // A null list means no data came back, so the adapter is cleared and the empty layout
        // shown, for a refresh and a load-more page alike; the success flag is not read.
        if (list != null) {
            getStatusView().showSuccessLayout();
            // On a first-page refresh the new list replaces the rows. On a later page, an empty
            // list marks the end so the footer stops asking; otherwise the rows are appended.
            if (BEAN.isHeaderRefresh()) {
                mTopicAdapter.setList(list);
            } else {
                if (ObjectUtils.isEmpty(list)) {
                    mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                } else {
                    mTopicAdapter.addData(list);
                }
            }
        } else {
            mTopicAdapter.setList(new ArrayList<>());
            getStatusView().showEmptyLayout();
        }
    }

}
