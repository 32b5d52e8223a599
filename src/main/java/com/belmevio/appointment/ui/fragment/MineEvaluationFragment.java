/*
 * Shows one paged tab of the user's evaluations and sends the tab index from its arguments as the
 * request flag. Pull-to-refresh and load-more update the shared PagingBean and call
 * loadEvaluationData. The presenter answers through netEvaluationResult, which replaces or appends
 * rows depending on the mode the bean recorded. Tapping an item's detail view opens a write screen
 * on tab 0 and a result screen on any other tab. A successful write returns through
 * onActivityResult and refreshes the list.
 */
package com.belmevio.appointment.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.FragmentEvaluationListBinding;
import com.belmevio.appointment.entity.EvaluationWriteBasicBean;
import com.belmevio.appointment.entity.MineEvaluationListResponse;
import com.belmevio.appointment.mvp.contract.MineEvaluationListContract;
import com.belmevio.appointment.mvp.presenter.MineEvaluationListPresenter;
import com.belmevio.appointment.ui.activity.EvaluationResultActivity;
import com.belmevio.appointment.ui.activity.EvaluationWriteActivity;
import com.belmevio.appointment.ui.adapter.MineEvaluationListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.FastClickUtil;
import com.module.library.utils.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class MineEvaluationFragment extends BaseMVPFragment<MineEvaluationListContract.View, MineEvaluationListPresenter, FragmentEvaluationListBinding> implements MineEvaluationListContract.View {

    /**
     * Created in onBindView and read by the refresh listener and the result callback, so both rely
     * on onBindView having run first.
     */
    private PagingBean BEAN = null;
    private MineEvaluationListAdapter mEvaluationAdapter;
    private int fragmentPosition;
    /**
     * True only after a header refresh returned a non-empty list. While it is false, each onResume
     * starts a refresh, so an empty tab reloads whenever the fragment is shown again.
     */
    private boolean isLoad = false;

    /**
     * The tab index travels in the arguments under the position key, and onBindView reads it back
     * with 0 as the default.
     */
    public static MineEvaluationFragment newInstance(int fragmentPosition) {
        MineEvaluationFragment mineEvaluationFragment = new MineEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",fragmentPosition);
        mineEvaluationFragment.setArguments(bundle);
        return mineEvaluationFragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_evaluation_list;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        BEAN = new PagingBean();
        final Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentPosition = bundle.getInt("position",0);
        }
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mEvaluationAdapter = new MineEvaluationListAdapter(new ArrayList<>(), fragmentPosition);
        mBinding.mRecycler.setAdapter(mEvaluationAdapter);
        mEvaluationAdapter.setEmptyView(R.layout.layout_status_layout_manager_empty);

        mEvaluationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /** 防止重复点击 */
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.go_detail) {
                    MineEvaluationListResponse.ListDataBean listDataBean = mEvaluationAdapter.getItem(position);
                    if(fragmentPosition==0){ // 待评价
                        // Copies the item's end date, institution and therapist into the bean the
                        // write screen expects. The avatar is left as an empty string and the
                        // institution id is turned into text.
                        EvaluationWriteBasicBean basicBean = new EvaluationWriteBasicBean();
                        basicBean.setSkin_end_data(listDataBean.endDate);
                        basicBean.setInstitution_id(listDataBean.institutionId+"");
                        basicBean.setInstitution_name(listDataBean.institutionName);
                        basicBean.setTherapist_avatar("");
                        basicBean.setTherapist_name(listDataBean.therapistName);
                        basicBean.setTherapist_id(listDataBean.therapistId);

                        Intent intent = new Intent(mContext,EvaluationWriteActivity.class);
                        intent.putExtra("EvaluationWriteBasicBean",basicBean);
                        // Started for a result so onActivityResult can refresh after a submit.
                        // That method checks only the result code, not 1005.
                        startActivityForResult(intent,1005);
                    }else{ // 查看评价
                        Intent intent = new Intent(mContext, EvaluationResultActivity.class);
                        intent.putExtra("skin_id",listDataBean.skinId);
                        // Started without a result, so returning from the result screen does not
                        // reload the list.
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            mBinding.mRefreshView.autoRefresh();
        }
    }

    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh resets the page index and marks the bean as a header refresh, so the
            // response replaces the list.
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            loadEvaluationData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more advances the page and clears the refresh mark, so the response is
            // appended.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            loadEvaluationData();
        }
    };

    @Override
    public void netEvaluationResult(MineEvaluationListResponse.DataBean data) {
        if (BEAN.isHeaderRefresh()) {
            isLoad = ObjectUtils.isNotEmpty(data.list);
            mEvaluationAdapter.setNewInstance(data.list);
            mBinding.mRefreshView.finishRefresh();
        } else {
            // This compares the count shown after the new page is appended with total. When it
            // reaches total, the footer switches to no-more-data.
            mEvaluationAdapter.addData(data.list);
            if (mEvaluationAdapter.getData().size() >= data.total) {
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.mRefreshView.finishLoadMore();
            }
        }
    }

    private void loadEvaluationData() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", BEAN.getPageIndex());
        // Page size is fixed at 20. With a total of 45, pages of 20, 20 and 5 bring the list to
        // 45, and the third response ends paging.
        params.put("limit", 20);
        // The tab index doubles as the server-side filter.
        params.put("flag", fragmentPosition);
        mPresenter.loadEvaluationListData(params);

    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted evaluation triggers a reload so the item leaves the pending tab.
        if(resultCode==Activity.RESULT_OK){
            mBinding.mRefreshView.autoRefresh();
        }
    }
}
