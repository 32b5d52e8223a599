/*
 * Lists the patient's institution transfer records and lets each one be cancelled. The list loads
 * once with a loading layout, and again on pull-to-refresh. A child click on a row opens a confirm
 * dialog. On confirm it posts a cancel for that record and reloads through initData.
 */
package com.belmevio.appointment.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityConvertRecordBinding;
import com.belmevio.appointment.entity.ConvertShopRecordBean;
import com.belmevio.appointment.entity.ConvertShopResponse;
import com.belmevio.appointment.ui.adapter.ConvertRecordAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ConvertShopRecordActivity extends BaseActivity<ActivityConvertRecordBinding> {
    /**
     * Created empty in initView; each successful load with data replaces its contents.
     */
    private ConvertRecordAdapter mRecordAdapter = null;

    public static void openRecordList(Context context) {
        context.startActivity(new Intent(context, ConvertShopRecordActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_convert_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Records come back in one response, so only pull-to-refresh is enabled.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);
        mRecordAdapter = new ConvertRecordAdapter(new ArrayList<ConvertShopRecordBean>());
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemChildClickListener(ITEM_CHILD_LISTENER);
        // Binds the status view to the refresh layout, so the loading, success and empty layouts
        // used below are shown through it.
        bindStatusView(mBinding.mRefreshView);
    }


    @Override
    protected void initData() {
        // Only the first load and the reload after a cancel show the full loading layout;
        // pull-to-refresh calls loadRecordListData directly.
        getStatusView().showLoadingLayout();
        loadRecordListData();
    }

    /**
     * Nothing is sent until the user confirms in the dialog.
     */
    private void cancelConvertRequest(ConvertShopRecordBean convertData) {

        PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), new PromptAlertDialog.DialogCallback() {
            @Override
            public void onButtonClicked() {
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("id", convertData.id);
                // operateType marks this request as a cancel, and the record is identified by its
                // id.
                map.put("operateType", "-1");
                popLoading();
                RxRestClient.builder()
                        .url("mivatra-api/instChan/cancleCustomerTransInfo")
                        .raw(map)
                        .build()
                        .post()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(JRxCompose.obj(BaseResponse.class))
                        .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                hideLoading();
                                // Reloads the whole list with the loading layout so the cancelled
                                // record's new state is shown.
                                initData();
                            }
                            @Override
                            public void onError(int code, String msg) {
                                hideLoading();
                                AlertUtil.showShort(msg);
                            }
                        });
            }
        }, "确认撤销转店申请");
    }

    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadRecordListData();
            // The refresh indicator is stopped right after the request starts, not when the
            // response arrives.
            mBinding.mRefreshView.finishRefresh();
        }
    };

    private final OnItemChildClickListener ITEM_CHILD_LISTENER = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // The adapter's data holds ConvertShopRecordBean items, so the row at this position is
            // the record whose child view was clicked.
            ConvertShopRecordBean convert = (ConvertShopRecordBean) adapter.getData().get(position);
            cancelConvertRequest(convert);
        }
    };


    private void loadRecordListData() {
        RxRestClient.builder()
                .url("mivatra-api/instChan/getInstChanByPatId")
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ConvertShopResponse.class))
                .subscribe(new BaseDisposableResponseObserver<ConvertShopResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ConvertShopResponse response) {
                        getStatusView().showSuccessLayout();
                        // An empty or null list switches to the empty layout and returns before
                        // the adapter is updated.
                        if (ObjectUtils.isEmpty(response.data)) {
                            getStatusView().showEmptyLayout();
                            return;
                        }
                        mRecordAdapter.setNewInstance(response.data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors also show the empty layout, with no message.
                        getStatusView().showEmptyLayout();
                    }
                });
    }

}
