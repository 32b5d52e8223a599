/*
 * Lists the orders waiting for payment: initData shows the loading layout and calls
 * loadConsumeData, which posts action "consumption_pay" with the user token as p_id and hands the
 * reply to dealResultData. dealResultData switches the status view to the empty or success layout
 * and fills PayWaitConsumeAdapter, and pull-to-refresh calls the same loader. The pay button on a
 * row only shows a toast.
 */
package com.module.mine.consume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;
import com.module.mine.R;
import com.module.mine.adapter.PayWaitConsumeAdapter;
import com.module.mine.databinding.ActivityStoresConsumeBinding;
import com.module.mine.entity.StoreConsumePayWaitResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：订单 -- 待付款
 */
public class PayWaitConsumeActivity extends BaseActivity<ActivityStoresConsumeBinding> {

    private PayWaitConsumeAdapter mStoresConsumeAdapter = null;

    public static void startActivity(Context activity) {
        activity.startActivity(new Intent(activity, PayWaitConsumeActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_stores_consume;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Load-more is off because each load replaces the whole list.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);
        mStoresConsumeAdapter = new PayWaitConsumeAdapter();
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(mStoresConsumeAdapter);

        bindStatusView(mBinding.mRefreshView);

        // The row pay button only shows a "待支付" toast; no payment starts from this list.
        mStoresConsumeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.mPayButton){
                StoreConsumePayWaitResponse.DataBean itemBean = (StoreConsumePayWaitResponse.DataBean) adapter.getData().get(position);
                AlertUtil.showShort("待支付");
            }
        });
    }

    @Override
    protected void initData() {

        getStatusView().showLoadingLayout();

        loadConsumeData();

    }

    private void loadConsumeData() {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // dealResultData may touch views.
        RxRestClient.builder()
                .requestType(RequestType.TYPE_NORMAL)
                .params("action", "consumption_pay")
                .params("p_id", AccountManager.getUserToken())
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.normal())
                .subscribe(new BaseDisposableResponseObserver<String>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        dealResultData(result);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // Errors show the empty layout without a toast, unlike a parsed reply that
                        // carries an error message.
                        getStatusView().showEmptyLayout();
                    }
                });
    }

    private void dealResultData(String responseBody){
        StoreConsumePayWaitResponse response = JsonUtil.toObject(responseBody, StoreConsumePayWaitResponse.class);
        // A reply that fails to parse shows the no-network text, and one with an error message
        // shows response.msg; both end on the empty layout.
        if(response == null || response.hasErrMsg()){
            AlertUtil.showShort(response == null ? getString(R.string.no_network_toast) : response.msg);
            getStatusView().showEmptyLayout();
            return;
        }

        // A successful reply with an empty list also ends on the empty layout.
        if(CheckUtil.isEmpty(response.data)){
            getStatusView().showEmptyLayout();
            return;
        }

        getStatusView().showSuccessLayout();
        // Replaces the adapter's list, so a refresh does not add to the old rows.
        mStoresConsumeAdapter.setNewInstance(response.data);
    }

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // 加载数据
            loadConsumeData();
            // finishRefresh runs right after the request is sent, not when it returns, so the
            // spinner stops before new rows arrive.
            mBinding.mRefreshView.finishRefresh();
        }
    };
}
