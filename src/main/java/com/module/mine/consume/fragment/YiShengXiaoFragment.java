/*
 * Shows a refreshable list of orders from the order-page endpoint (queryType 3) and sends taps on
 * each row to the detail, breakdown, payment or refund screens. newInstance stores a position in
 * the arguments, onAttach reads it back, and onBindView hands it to the list adapter, so the
 * arguments must be set before attach. Data is requested on every onResume and on pull-to-refresh,
 * both through shopListData. On success it replaces the adapter's whole list and switches the
 * status view between the success and empty layouts.
 */
package com.module.mine.consume.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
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
import com.module.mine.consume_return.ConsumeExecutedListActivity;
import com.module.mine.databinding.FragmentMyYiShengXiaoBinding;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.module.mine.popup.MyDaiFuKuanMIngXiWindow;
import com.module.mine.service.UserServiceAgreementActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class YiShengXiaoFragment extends BaseFragment<FragmentMyYiShengXiaoBinding> {

    /**
     * Read from the "position" argument in onAttach and passed to the adapter; it stays 0 when the
     * fragment was built without arguments.
     */
    private int position;
    private KaiFangWaitPayAdapter adapte;
    private boolean isLoaded;

    /**
     * Stores the position under the "position" key, the same key onAttach reads, so the two must
     * change together.
     */
    public static YiShengXiaoFragment newInstance(int position) {
        final YiShengXiaoFragment fragment = new YiShengXiaoFragment();
        final Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_my_yi_sheng_xiao;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("position");
        }
    }

    @Override
    protected void initNetData(Bundle bundle) {

    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View contentView) {
        bindStatusView(mBinding.mRefreshView);
        // Load-more is off, so only pull-to-refresh reaches the listener, and its onLoadMore body
        // is empty.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        // The LinearLayoutManager set further down replaces this two-column grid before the
        // adapter is attached, so rows render as a single vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.mPublishRecycler.setLayoutManager(manager);

        // The adapter starts with no data; rows arrive later through setList in shopListData.
        // Tapping the agreement link in any row opens the service agreement screen, whichever
        // goods item was tapped.
        adapte = new KaiFangWaitPayAdapter(null, position, new KaiFangDaiFuKuanTypeNameAdapter.ItemOnclick() {
            @Override
            public void xieYiOnClick(DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean goodsListBean, int position) {
                UserServiceAgreementActivity.openServiceAgreementActivity(mContext);
            }
        });

        mBinding.mPublishRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.mPublishRecycler.setAdapter(adapte);

        //Item子view 的点击事件
        adapte.setOnItemChildClickListener((adapter, view, position) -> {
            // Dispatches on the id of the tapped child view. Here position is the adapter row and
            // shadows the field of the same name. Tapping the whole row opens the order detail by
            // order id.
            if (view.getId() == R.id.ll_alllayout) {
                AllOrderDetailActivity.startActivity(mContext, adapte.getItem(position).id);
            } else if (view.getId() == R.id.tv_dai_fu_ming_xi) {
                MyDaiFuKuanMIngXiWindow.showPop(getActivity(), (DaiFuKuanBean.DataBean.ListBean) adapter.getData().get(position));
            } else if (view.getId() == R.id.tv_fkm) {
                // The debt and repaid amounts are each formatted to two decimals, or "0.00" when
                // the field is empty. The three-argument showText overload then combines them into
                // the amount passed to the payment screen, along with the institution, order and
                // patient ids.
                final String refundMoneys = ObjectUtils.isNotEmpty(adapte.getItem(position).debtAmount) ? BigDecimalUtils.showText(adapte.getItem(position).debtAmount, 2) : "0.00";
                final String repaidMoney = ObjectUtils.isNotEmpty(adapte.getItem(position).debtRepaidAmount) ? BigDecimalUtils.showText(adapte.getItem(position).debtRepaidAmount, 2) : "0.00";
                final String institutionId = adapte.getItem(position).institutionId;
                final String orderId = adapte.getItem(position).id;
                final String userId = adapte.getItem(position).patientId;
                PayActivity.startActivity(mContext, 1, BigDecimalUtils.showText(refundMoneys, repaidMoney, 2), institutionId, orderId, "", userId);
            } else if (view.getId() == R.id.tv_more) {
                // The more button anchors a one-entry menu to the tapped view; choosing index 0,
                // the refund entry, opens the executed-consume list with this row's bean.
                new XPopup.Builder(mContext).atView(view)
                        .hasShadowBg(false)
                        .asAttachList(new String[]{"申请退款"},
                                null,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String text) {
                                        if (index == 0) {
                                            ConsumeExecutedListActivity.start(mContext, adapte.getItem(position));
                                        }
                                    }
                                })
                        .show();
            }
        });
    }


    @Override
    public void onResume() {
        // Queries again on every resume, so coming back from the payment, detail or refund screens
        // reloads the list.
        super.onResume();
        shopListData();
    }

    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The refresh header closes as soon as the request is issued; the popLoading indicator
            // stays until a response callback calls hideLoading.
            popLoading();
            shopListData();
            mBinding.mRefreshView.finishRefresh();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        }
    };

    private void shopListData() {
        popLoading();
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("queryType", 3);
        // Posts on the io scheduler, delivers on the main thread, parses into DaiFuKuanBean and
        // ties the subscription to mCompositeDisposable; the body holds only queryType 3, with no
        // paging field.
        RxRestClient.builder()
                .url("mivatra-api/orderNew/detailOrderPage")
                .raw(raw)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(DaiFuKuanBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<DaiFuKuanBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(DaiFuKuanBean bean) {
                        hideLoading();
                        isLoaded = true;
                        // Only an empty data object leads to the empty layout. Data with an empty
                        // list still goes to the success layout with no rows, and setList replaces
                        // whatever was shown before.
                        if (ObjectUtils.isEmpty(bean.data)) {
                            getStatusView().showEmptyLayout();
                        } else {
                            adapte.setList(bean.data.list);
                            getStatusView().showSuccessLayout();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any failure shows the empty layout without clearing the adapter.
                        hideLoading();
                        getStatusView().showEmptyLayout();
                    }
                });
    }
}
