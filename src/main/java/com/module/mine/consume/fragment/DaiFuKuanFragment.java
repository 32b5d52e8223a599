/*
 * Lists orders for one tab of the store-consumption pager and starts the payment or detail flow
 * for each. newInstance stores position and type as arguments, and onAttach copies them into
 * fields before onBindView builds the adapter with position. shopListData chooses the query from
 * type, runs on each onResume and on pull-to-refresh, and replaces the adapter's data with each
 * non-empty reply. Row clicks route by view id to the order detail screen, a breakdown popup or
 * PayActivity, while agreement clicks from the adapter open one of two agreement screens.
 */
package com.module.mine.consume.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.ui.BaseFragment;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.adapter.KaiFangDaiFuKuanTypeNameAdapter;
import com.module.mine.adapter.KaiFangWaitPayAdapter;
import com.module.mine.consume.AllOrderDetailActivity;
import com.module.mine.consume.PayActivity;
import com.module.mine.databinding.FragmentMyDaiFuKuanBinding;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.module.mine.popup.MyDaiFuKuanMIngXiWindow;
import com.module.mine.service.UserServiceAgreementActivity;
import com.module.mine.service.UserServiceAgreementConfirmActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class DaiFuKuanFragment extends BaseFragment<FragmentMyDaiFuKuanBinding> {
    private KaiFangWaitPayAdapter mDataAdapter;
    /**
     * position is passed to KaiFangWaitPayAdapter, while type only selects the queryType in
     * shopListData.
     */
    private int position;
    private int type;


    public static DaiFuKuanFragment newInstance(int position, int type) {
        DaiFuKuanFragment daiFuKuanFragment = new DaiFuKuanFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        daiFuKuanFragment.setArguments(args);
        return daiFuKuanFragment;
    }


    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_dai_fu_kuan;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments are read here so both fields are set before onBindView builds the adapter.
        // Without arguments both fields stay 0, which requests queryType 1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
            type = arguments.getInt("type");
        }

    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        bindStatusView(mBinding.mRefreshView);
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mDataAdapter = new KaiFangWaitPayAdapter(null, position, new KaiFangDaiFuKuanTypeNameAdapter.ItemOnclick() {
            @Override
            public void xieYiOnClick(DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean model, int prescriptionStatus) {
                // prescriptionStatus 1 opens the confirming agreement screen for that goods entry;
                // any other value opens the general agreement screen without it.
                if (prescriptionStatus == 1) {
                    UserServiceAgreementConfirmActivity.openServiceAgreementActivity(mContext, model);
                } else {
                    UserServiceAgreementActivity.openServiceAgreementActivity(mContext);
                }
            }
        });
        mBinding.mPublishRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.mPublishRecycler.setAdapter(mDataAdapter);
        //点击事件
        mDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Inside this listener, position is the lambda's row index, which shadows the field of
            // the same name.
            if (view.getId() == R.id.ll_alllayout) {
                AllOrderDetailActivity.startActivity(mContext, mDataAdapter.getItem(position).id);
            } else if (view.getId() == R.id.tv_dai_fu_ming_xi) {
                MyDaiFuKuanMIngXiWindow.showPop(getActivity(), (DaiFuKuanBean.DataBean.ListBean) adapter.getData().get(position));
            } else if (view.getId() == R.id.tv_fkm) {
                //订单状态 3：待补款
                boolean hasFlowStatus = ObjectUtils.isNotEmpty(mDataAdapter.getItem(position).flowStatus);
                // flowStatus is checked for presence first, so the comparison with 3 runs only on
                // an actual value. Order status 3 means a top-up is owed, which is paid in mode 1.
                if (hasFlowStatus && mDataAdapter.getItem(position).flowStatus == 3) {
                    //待补款
                    String debtMoney = "0.00";
                    // A missing amount defaults to "0.00", and a present one is formatted to two
                    // decimals by BigDecimalUtils.
                    if (ObjectUtils.isNotEmpty(mDataAdapter.getItem(position).debtAmount)) {
                        debtMoney = BigDecimalUtils.showText(mDataAdapter.getItem(position).debtAmount, 2);
                    }
                    String repaidMoney = "0.00";
                    if (ObjectUtils.isNotEmpty(mDataAdapter.getItem(position).debtRepaidAmount)) {
                        repaidMoney = BigDecimalUtils.showText(mDataAdapter.getItem(position).debtRepaidAmount, 2);
                    }
                    String hos_id = mDataAdapter.getItem(position).institutionId;
                    String oenter_num = mDataAdapter.getItem(position).id;
                    String patientId = mDataAdapter.getItem(position).patientId;//用户id

                    // The amount passed is built from the debt and repaid strings by the two-value
                    // BigDecimalUtils.showText at two decimals.
                    PayActivity.startActivity(mContext, 1, BigDecimalUtils.showText(debtMoney, repaidMoney, 2), hos_id, oenter_num, "",patientId);
                } else {
                    //待付款
                    String mHospitalPrice = "0.00";
                    if (ObjectUtils.isNotEmpty(mDataAdapter.getItem(position).toPayAmount)) {
                        mHospitalPrice = BigDecimalUtils.showText(mDataAdapter.getItem(position).toPayAmount, 2);
                    }
                    String hos_id = mDataAdapter.getItem(position).institutionId;
                    String oenter_num = mDataAdapter.getItem(position).id;
                    String patientId = mDataAdapter.getItem(position).patientId;//用户id
                    // Ordinary unpaid orders are paid in mode 2 with toPayAmount, which defaults
                    // to "0.00".
                    PayActivity.startActivity(mContext, 2, mHospitalPrice, hos_id, oenter_num, "",patientId);
                }
            }
        });
    }

    /**
     * 刷新监听
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //更新数据
            shopListData();
            // The refresh indicator closes as soon as the request is issued, while the loading
            // indicator from popLoading covers the wait.
            mBinding.mRefreshView.finishRefresh();
        }

        // This is left empty because load more is disabled in onBindView.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on each resume, so returning from PayActivity or the detail screen
        // shows current orders; initNetData does nothing.
        shopListData();
    }

    //数据请求
    private void shopListData() {
        popLoading();
        WeakHashMap<String, Object> uploadMap = new WeakHashMap<>();
        // Type 1 requests queryType 2 (unfinished), and any other type requests queryType 1
        // (finished). In PayWaitConsumeNewActivity, type 0 gives the first tab finished orders and
        // type 1 gives the second tab unfinished ones.
        if (type == 1) {
            uploadMap.put("queryType", 2);//1已完成 2未完成
        }else {
            uploadMap.put("queryType", 1);//1已完成 2未完成
        }


        RxRestClient.builder()
                .url("mivatra-api/orderNew/detailOrderPage")
                .raw(uploadMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.<DaiFuKuanBean>obj(DaiFuKuanBean.class))
                .subscribe(new BaseDisposableResponseObserver<DaiFuKuanBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(DaiFuKuanBean bean) {
                        // hideLoading runs in both the success and the error callback, so the
                        // indicator from popLoading is dismissed either way.
                        hideLoading();
                        //判断是否为空
                        if (ObjectUtils.isEmpty(bean.data) || ObjectUtils.isEmpty(bean.data.list)) {
                            getStatusView().showEmptyLayout();
                        } else {
                            //存在的话就进行填充
                            getStatusView().showSuccessLayout();
                            mDataAdapter.setNewInstance(bean.data.list);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        getStatusView().showEmptyLayout();
                    }
                });
    }


    @Override
    protected void initNetData(Bundle savedInstanceState) {
    }
}
