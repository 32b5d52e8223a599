/*
 * Lists the user's store consumption records in a pull-to-refresh list and lets each record be
 * rated. initData shows the loading layout and calls loadConsumeData, whose JSON reply goes to
 * dealResultData. That method sets the pending-payment menu through initMenuText, then fills the
 * adapter or shows the empty layout. A child click on a record opens a four-category star dialog
 * through doEvaluation, and its callback posts the scores through postActionEvaluate, which
 * reloads the list on success.
 */
package com.module.mine.consume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.BaseApiBean;
import com.module.library.http.rx.RequestType;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;
import com.module.mine.R;
import com.module.mine.adapter.StoresConsumeAdapter;
import com.module.mine.databinding.ActivityStoresConsumeBinding;
import com.module.mine.entity.StoreConsumeData;
import com.module.ui.dialog.BottomGradeDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

/**
 * Describe:门店消费
 */
public class StoresConsumeActivity extends BaseActivity<ActivityStoresConsumeBinding> {

    /**
     * Created in initView; dealResultData replaces its whole data set on each successful load.
     */
    private StoresConsumeAdapter mStoresConsumeAdapter = null;

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, StoresConsumeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_stores_consume;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only refresh is enabled, because the records request sends no page parameter and there
        // is nothing more to load.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);

        mStoresConsumeAdapter = new StoresConsumeAdapter();
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(mStoresConsumeAdapter);
        // Registers the refresh layout with the base status view, so getStatusView can switch
        // between the loading, empty and success layouts.
        bindStatusView(mBinding.mRefreshView);

        // Any child click in a row opens the rating dialog for that row's record; the clicked
        // view's id is not checked.
        mStoresConsumeAdapter.setOnItemChildClickListener((adapter, view, position) -> doEvaluation((StoreConsumeData.ConsumptionBean) adapter.getData().get(position)));
    }

    @Override
    protected void initData() {
        getStatusView().showLoadingLayout();
        loadConsumeData();
    }

    /**
     * 待支付相关处理
     */
    private void initMenuText(StoreConsumeData mData) {
        AppCompatTextView mMenuText = getMenuText();
        // A missing, "0" or non-positive paid_num hides both the menu and the count. For example,
        // "2" shows the 待支付 menu with a count of 2, and tapping the menu opens
        // PayWaitConsumeActivity.
        if (CheckUtil.isEmpty(mData.paid_num) || mData.paid_num.equals("0") || CheckUtil.intValue(mData.paid_num) <= 0) {
            mBinding.mPayNumText.setVisibility(View.GONE);
            mMenuText.setVisibility(View.GONE);
        } else {
            mMenuText.setText("待支付");
            mBinding.mPayNumText.setVisibility(View.VISIBLE);
            mBinding.mPayNumText.setText(mData.paid_num);
            mMenuText.setOnClickListener(v -> PayWaitConsumeActivity.startActivity(mContext));
        }
    }

    /**
     * 加载消费记录
     */
    private void loadConsumeData() {
        // The request sends the user token as p_id, and the reply is passed on as a raw string to
        // be parsed in dealResultData.
        RxRestClient.builder()
                .requestType(RequestType.TYPE_NORMAL)
                .params("action", "consumption_record")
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
                        // A failed request shows the empty layout rather than an error message.
                        getStatusView().showEmptyLayout();
                    }
                });
    }

    /**
     * 处理服务端数据
     */
    private void dealResultData(String result) {
        JSONObject object = JSON.parseObject(result);
        String mStatus = object.getString("status");
        // Status 2 or 3 counts as failure and toasts the server msg; string concatenation turns an
        // absent msg into the text "null". Any other status, including a missing one, falls
        // through to parsing data.
        if ("2".equals(mStatus) || "3".equals(mStatus)) {
            AlertUtil.showShort("" + object.getString("msg"));
            getStatusView().showEmptyLayout();
        } else {
            Object mDataObj = object.get("data");
            // Each early return below leaves the empty layout showing: when data is absent, when
            // it fails to map onto StoreConsumeData, or when the consumption list is empty.
            if (CheckUtil.isEmpty(mDataObj)) {
                getStatusView().showEmptyLayout();
                return;
            }
            StoreConsumeData mData = JsonUtil.toObject(mDataObj.toString(), StoreConsumeData.class);
            if (mData == null) {
                getStatusView().showEmptyLayout();
                return;
            }
            // The pending-payment menu is updated even when the consumption list turns out to be
            // empty.
            initMenuText(mData);
            if (CheckUtil.isEmpty(mData.consumption)) {
                getStatusView().showEmptyLayout();
            } else {
                getStatusView().showSuccessLayout();
                mStoresConsumeAdapter.setNewInstance(mData.consumption);
            }
        }
    }

    /**
     * 消费点评
     */
    private void doEvaluation(StoreConsumeData.ConsumptionBean data) {
        // The evaluation's four existing values prefill the stars. The type labels, the star
        // values and the callback arguments all follow the same order: attitude, technique,
        // effect, environment.
        final StoreConsumeData.ConsumptionBean.EvaluationBean evaluation = data.evaluation;
        // For example, timestamp A and institution B give the title 请对A星禾B店服务做出评价.
        final String mTitle = MessageFormat.format("请对{0}星禾{1}店服务做出评价", data.timestamp, data.institution_name);
        new BottomGradeDialog.Builder()
                .setTitle(mTitle)
                .setPositive("提交评论")
                .setTypes(new String[]{"服务态度", "技术手法", "服务效果", "环境卫生"})
                .setStars(new String[]{evaluation.service_attitude, evaluation.service_technique, evaluation.treatment_effect, evaluation.diagnosis_environment})
                .callback((service_attitude, service_technique, treatment_effect, diagnosis_environment) -> postActionEvaluate(data, service_attitude, service_technique, treatment_effect, diagnosis_environment))
                .build(mContext)
                .create()
                .show();
    }

    /**
     * 提交评论请求
     */
    private void postActionEvaluate(final StoreConsumeData.ConsumptionBean data,
                                    final int service_attitude,
                                    final int service_technique,
                                    final int treatment_effect,
                                    final int diagnosis_environment) {
        RxRestClient.builder()
                .params("action", "evaluate_edit")
                .params("gh_id", data.gh_id)
                .params("service_attitude", String.valueOf(service_attitude))
                .params("service_technique", String.valueOf(service_technique))
                .params("treatment_effect", String.valueOf(treatment_effect))
                .params("diagnosis_environment", String.valueOf(diagnosis_environment))
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<BaseApiBean>obj(BaseApiBean.class))
                .subscribe(new BaseDisposableResponseObserver<BaseApiBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseApiBean baseApiBean) {
                        // Status "1" means the scores were saved, so the list is reloaded to show
                        // them. Any other status toasts the server message.
                        if (baseApiBean.status.equals("1")) {
                            loadConsumeData();
                        } else {
                            AlertUtil.showShort(baseApiBean.msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Request failures only toast the message and leave the list as it was.
                        AlertUtil.showShort(msg);
                    }
                });
    }

    /**
     * 刷新监听
     */
    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The refresh indicator is closed right after the request is issued, not when its
            // reply arrives.
            loadConsumeData();
            mBinding.mRefreshView.finishRefresh();
        }
    };
}
