/*
 * Shows a paged encyclopedia list matching a search word inside a parent CircleTabFragment that
 * owns the pull-down refresh, requesting it directly with RxRestClient instead of through a
 * presenter. As in the question list, loading waits for onResume: while isLoaded is false, each
 * resume disables the parent's pull-down and requests the first page. initData sends the page held
 * by the shared PagingBean, and its observer replaces or appends rows according to the PagingBean
 * refresh flag. Event-bus observers update one row's praise count and, on WikiTabReloadEvent,
 * clear isLoaded so the next resume reloads.
 */
package com.module.circle.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentInformalessayBinding;
import com.module.circle.entity.newbeans.WiKiBean;
import com.module.circle.entity.newbeans.WikiListRequestBean;
import com.module.circle.ui.adapter.CircleEncyclopediasAdapter;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.CheckUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.circle.WikiTabReloadEvent;
import module.mivatra.common.eventbus.common.CircleUpdateItemEvent;

/**
 * 百科列表
 */
public class FragmentWiki extends BaseFragment<FragmentInformalessayBinding> {
    private CircleEncyclopediasAdapter mWikiAdapter = null;
    private RecyclerView mWaterRecyclerView;
    /**
     * Set true only by a successful first page with data and false by a failed first page;
     * onResume requests again while it is false.
     */
    private boolean isLoaded;
    private PagingBean BEAN = null;
    private String searchWord;

    public static FragmentWiki newInstance(int position, String searchWord) {
        FragmentWiki fragment = new FragmentWiki();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("searchWord", searchWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        /*初始化适配器*/
        mWaterRecyclerView = view.findViewById(R.id.mWaterRecyclerView);
        mWaterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mWikiAdapter = new CircleEncyclopediasAdapter(new ArrayList<WiKiBean>());
        mWaterRecyclerView.setAdapter(mWikiAdapter);
        mWaterRecyclerView.setHasFixedSize(true);
        // The loading placeholder shows until the first response, after which both result paths
        // switch to the empty placeholder.
        mWikiAdapter.setEmptyView(R.layout.loading_wrap_view);
        // The row position goes along as item, the same kind of index that CircleUpdateItemEvent
        // carries in eventItem below.
        mWikiAdapter.setOnItemClickListener((adapter, view1, position) -> ARouter.getInstance().build("/circle/encyclopedias/EncyclopediasDetailsActivity").withString("info_id", mWikiAdapter.getItem(position).id).withInt("item", position).navigation());
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    /*************请求百科信息流列表*******************************/
    private void initData() {
        // The keys are string literals, which stay strongly reachable, so the weak keys do not
        // drop entries before the request reads them.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        // The page size is fixed at 30 here rather than taken from BEAN.getPageSize(), so each
        // page index from BEAN counts pages of 30 rows.
        params.put("limit", 30);
        params.put("page", BEAN.getPageIndex());
        params.put("content", searchWord);
        RxRestClient.builder()
                .url("mivatra-api/baikeApi/getBaikeInfoList")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(WikiListRequestBean.class))
                .subscribe(new BaseDisposableResponseObserver<WikiListRequestBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(WikiListRequestBean data) {
                        // Replacing the loading placeholder first means an empty result shows the
                        // empty view.
                        mWikiAdapter.setEmptyView(R.layout.empty_wrap_view);
                        enableRefresh(true);
                        if (BEAN.isHeaderRefresh()) {
                            // An empty or missing first page leaves isLoaded unchanged. It is
                            // false when onResume started this request, so the next resume tries
                            // again.
                            if (data != null && !CheckUtil.isEmpty(data.data)) {
                                isLoaded = true;
                            }
                            mWikiAdapter.setList(data.data);
                            finishRefresh();
                            enableRefresh(true);
                        } else if (data.data != null) {
                            mWikiAdapter.addData(data.data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed first page clears the list and allows a retry on the next
                        // resume; a failed later page marks the refresh layout as having no more
                        // data.
                        if (BEAN.isHeaderRefresh()) {
                            isLoaded = false;
                            finishRefresh();
                            enableRefresh(true);
                            mWikiAdapter.setEmptyView(R.layout.empty_wrap_view);
                            mWikiAdapter.setList(new ArrayList<>());
                        } else {
                            mBinding.mRefreshView.finishRefreshWithNoMoreData();
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            enableRefresh(false);
            onRefreshData();
        } else {
            enableRefresh(true);
        }
    }

    public void onRefreshData() {
        if (BEAN == null) {
            BEAN = new PagingBean();
        }
        BEAN.setIsRefresh(true);
        BEAN.initPageIndex();
        // Clears an earlier no-more-data state so load-more works again on the new list.
        mBinding.mRefreshView.resetNoMoreData();
        initData();
    }

    /**
     * Unlike onRefreshData, this does not recreate BEAN, so it relies on onCreate having set it.
     */
    public void onLoadMoreData() {
        BEAN.setIsRefresh(false);
        BEAN.addIndex();

        initData();
    }

    /**
     * Resets paging to a first-page refresh without sending a request; the request follows on the
     * next onResume while isLoaded is false.
     */
    public void updateIsLoad(boolean isLoaded) {
        this.isLoaded = isLoaded;
        this.BEAN.setIsRefresh(true);
        this.BEAN.initPageIndex();
    }

    /**
     * The parent must be a CircleTabFragment or absent; a parent of any other type makes the cast
     * throw ClassCastException.
     */
    private void enableRefresh(boolean enablePulldown) {
        CircleTabFragment parentFragment = (CircleTabFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.enableRefreshLoad(enablePulldown);
        }
    }

    private void finishRefresh() {
        CircleTabFragment parentFragment = (CircleTabFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.onRefreshFinish();
        }
    }

    private final OnLoadMoreListener LOAD_MORE = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            onLoadMoreData();
            mBinding.mRefreshView.finishLoadMore();
        }
    };

    @Override
    protected void bindEventBus() {
        LiveEventBus.get(CircleUpdateItemEvent.class).observe(this, (CircleUpdateItemEvent event) -> {
            // Only events tagged with the literal 百科 are applied. eventItem is read as the adapter
            // position and eventSum as the new praiseNum, both cast to Integer, so values of
            // another type make the cast throw.
            if (event.eventValue.equals("百科")) {
                mWikiAdapter.getItem((Integer) event.eventItem).praiseNum = (Integer) event.eventSum;
                mWikiAdapter.notifyItemChanged((Integer) event.eventItem);
            }
        });
        // updateIsLoad(false) makes the next onResume fetch the first page again, replacing the
        // current rows.
        LiveEventBus.get(WikiTabReloadEvent.class).observe(this, new Observer<WikiTabReloadEvent>() {
            @Override
            public void onChanged(WikiTabReloadEvent event) {
                updateIsLoad(false);
            }
        });
    }
}
