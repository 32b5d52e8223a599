/*
 * Lists orders of one status, either express or self-pickup, and pages them through
 * OrderPresenter. newInstance stores the status and delivery mode as arguments, and onBindView
 * reads them and sets up a PagingBean of 30 per page and the adapter. onResume reloads page 1 each
 * time the fragment resumes. Refresh and load-more adjust the shared BEAN before calling the
 * presenter, and loadOrderListSuccess and loadNetFailed read the same BEAN to decide whether to
 * replace or append and how to finish the refresh view. Row buttons start payment, open logistics,
 * confirm receipt or show the pickup code, and the delivery mode chooses the ids and pages used.
 */
package com.module.shop.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivatra.pay.FastPay;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseMVPFragment;
import com.module.library.type.PagingBean;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.module.shop.R;
import com.module.shop.adapter.ShopOrderAdapter;
import com.module.shop.databinding.FragmentShopOrderBinding;
import com.module.shop.entity.OrderListResponse;
import com.module.shop.order.logistics.LogisticsDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.model.ParamsOrderDetail;

/**
 * 通用的订单列表
 */
public class CommonOrderFragment extends BaseMVPFragment<OrderContract.OrderView, OrderPresenter, FragmentShopOrderBinding>
        implements OrderContract.OrderView {

    // 用于区别当前显示的fragment
    private int fragment_type = 0;
    /**
     * 1 means express orders and any other value self-pickup. It selects the presenter call, the
     * adapter mode, the detail page and the payment path.
     */
    private int mExpressWay = 1;
    /**
     * Shared paging state: the presenter reads its index and size for "page" and "limit", and the
     * callbacks branch on isHeaderRefresh().
     */
    private PagingBean BEAN = null;
    private boolean isLoad = false;

    /**
     * @param type 进入订单的类型
     */
    public static CommonOrderFragment newInstance(int type) {
        // Passes 1, so this overload always lists express orders.
        return newInstance(type, 1);
    }

    /**
     * @param type     进入订单的类型
     * @param positive 1表示快递订单，其他表示自提订单
     */
    public static CommonOrderFragment newInstance(int type, int positive) {
        // These keys are the ones read back in onBindView.
        CommonOrderFragment fragment = new CommonOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", type);
        bundle.putInt("express_way", positive);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // The arguments are read, since the saved state never carries these keys. A bundle without
        // "order_type" gives -1, which the presenter treats as every status.
        if (getArguments() != null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            fragment_type = savedInstanceState.getInt("order_type", -1);
            // A missing "express_way" falls back to express (1).
            mExpressWay = savedInstanceState.getInt("express_way", 1);
        }

        BEAN = new PagingBean();
        BEAN.setPageIndex(1);
        // 30 orders per page, sent as "limit".
        BEAN.setPageSize(30);

        bindStatusView(mBinding.mRefreshView);

        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the delivery mode. The field is declared further down but is
        // assigned here, before any callback uses it.
        mOrderAdapter = new ShopOrderAdapter(mExpressWay);
        mBinding.mRecyclerView.setAdapter(mOrderAdapter);

        // onItemListener is a field initializer, so it is set by the time this runs.
        mOrderAdapter.setActionClickListener(onItemListener);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
        // 网络数据请求在onResume里面
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return to this screen, shows the loading layout and reloads
        // page 1 in refresh mode.
        getStatusView().showLoadingLayout();

        BEAN.setIsRefresh(true);
        BEAN.setPageIndex(1);
        if (mExpressWay == 1) {
            mPresenter.loadOrderData(BEAN, fragment_type);
        } else {
            mPresenter.loadOfflineOrderData(BEAN, fragment_type);
        }
    }

    @Override
    protected void onEmptyClick() {
        // Retries with BEAN as the last request left it; the index and refresh flag are not reset.
        super.onEmptyClick();
        getStatusView().showLoadingLayout();
        if (mExpressWay == 1) {
            mPresenter.loadOrderData(BEAN, fragment_type);
        } else {
            mPresenter.loadOfflineOrderData(BEAN, fragment_type);
        }
    }

    @Override
    public void loadOrderListSuccess(OrderListResponse.DataBean result) {
        // The refresh indicator finishes and the success layout shows before the empty check,
        // which may replace it with the empty layout. An empty list leaves the adapter's earlier
        // items in place behind that layout.
        if (BEAN.isHeaderRefresh()) {
            // 刷新会重新获取UI显示的所有数据，所以重新设置适配器
            mBinding.mRefreshView.finishRefresh();
            getStatusView().showSuccessLayout();

            if (CheckUtil.isEmpty(result.list)) {
                // 数据为空时显示空页面
                getStatusView().showEmptyLayout();
            } else {
                mOrderAdapter.setNewInstance(result.list);
            }
        } else {
            // 加载更多
            getStatusView().showSuccessLayout();
            // currPage equal to totalPage marks the last page. With totalPage 4, page 4 appends
            // any items and sets no-more-data, while page 3 appends and finishes normally.
            if (result.currPage == result.totalPage) {
                if (!CheckUtil.isEmpty(result.list)) {
                    mOrderAdapter.addData(result.list);
                }
                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            mOrderAdapter.addData(result.list);
            mBinding.mRefreshView.finishLoadMore();
        }
        isLoad = true;
    }

    @Override
    public void takeOrderSuccess(boolean success) {
        // Reloads page 1 in refresh mode through loadOrderData, the express endpoint, whatever
        // mExpressWay is; a false result changes nothing here.
        if (success) {
            BEAN.setIsRefresh(true);
            BEAN.setPageIndex(1);
            mPresenter.loadOrderData(BEAN, fragment_type);
        }
    }

    @Override
    public void loadNetFailed(int code, String msg) {
        // Failure callback. In refresh mode the refresh finishes as failed; in load-more mode the
        // index advanced in onLoadMore is stepped back.
        if (BEAN.isHeaderRefresh()) {
            mBinding.mRefreshView.finishRefresh(false);
        } else {
            // Never goes below 1: index 4 becomes 3, and index 1 stays 1.
            BEAN.setPageIndex(Math.max(1, BEAN.getPageIndex() - 1));
            mBinding.mRefreshView.finishLoadMore(false);
        }
        // The empty layout is shown for failures in both modes.
        getStatusView().showEmptyLayout();
        isLoad = false;
    }

    private ShopOrderAdapter mOrderAdapter = null;

    // 刷新加载更多数据：下拉刷新列表数据，上拉则加载更多数据
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The flag is cleared before the index advances, so the reply is appended;
            // loadNetFailed steps the index back if the request fails.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            if (mExpressWay == 1) {
                mPresenter.loadOrderData(BEAN, fragment_type);
            } else {
                mPresenter.loadOfflineOrderData(BEAN, fragment_type);
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            BEAN.setIsRefresh(true);
            // Back to page 1 in refresh mode, so the reply replaces the list.
            BEAN.setPageIndex(1);
            if (mExpressWay == 1) {
                mPresenter.loadOrderData(BEAN, fragment_type);
            } else {
                mPresenter.loadOfflineOrderData(BEAN, fragment_type);
            }
        }
    };

    private final ShopOrderAdapter.ActionClickTypeListener onItemListener = new ShopOrderAdapter.ActionClickTypeListener() {
        @Override
        public void itemClick(int position, OrderListResponse.DataBean.ListBean bean) {
            // Express rows open the order detail by orderNo with from type 3; self-pickup rows
            // open their own detail page by orderId.
            if (mExpressWay == 1) {
                // 快递订单
                ParamsOrderDetail params = new ParamsOrderDetail()
                        .setOrderId(bean.orderNo).setFromType(3);
                IntentUtil.getInstance().toOrderDetailWithParams(params);
            } else {
                // 自提
                IntentUtil.getInstance().toTakeSelfOrderDetailActivity(3, bean.orderId);
            }
        }

        @Override
        public void actionButtonClick(ShopOrderAdapter.ButtonType buttonType, int position, OrderListResponse.DataBean.ListBean bean) {
            switch (buttonType) {
                // 去付款
                case GO_PAY:
                    // Express orders pay by orderNo and turn payType into 0 or 1 (0 stays 0, any
                    // other value such as 2 becomes 1), and pass the same value to setPayType.
                    // Self-pickup orders send orderId under the "orderNo" key with payType 0 and
                    // go through beginPayWorkOrder.
                    WeakHashMap<String, Object> mPayParams = new WeakHashMap<>();
                    if (mExpressWay == 1) {
                        mPayParams.put("orderNo", bean.orderNo);
                        mPayParams.put("payType", bean.payType == 0 ? 0 : 1);
                        FastPay.create(getActivity())
                                .setPayParams(mPayParams)
                                .setPayType(bean.payType == 0 ? 0 : 1)
                                .beginPay(mCompositeDisposable);
                    } else {
                        // 自提
                        mPayParams.put("orderNo", bean.orderId);
                        mPayParams.put("payType", 0);

                        FastPay.create(getActivity())
                                .setPayParams(mPayParams)
                                .setPayType(0)
                                .beginPayWorkOrder(mCompositeDisposable);
                    }

                    break;
                case BUY_GAIN:
                    // 再次购买
                    AlertUtil.showShort("再次购买");
                    break;
                case REFUND_GO:
                    // 退货
                    IntentUtil.getInstance().toReturnGoodsActivity(bean.orderNo);
                    break;
                case LOOK_LOGISTICS:
                    // 查看物流
                    if (ObjectUtils.isEmpty(bean.waybillNo) && ObjectUtils.isEmpty(bean.expCompanyCode)) {
                        AlertUtil.showShort("暂无物流信息");
                        return;
                    }
                    LogisticsDetailsActivity.startActivity(mContext, bean.waybillNo, bean.expCompanyCode);
                    break;
                case CONFIRM_TAKE_GOODS:
                    // 确认收货
                    mPresenter.confirmTakeOrder(bean.orderNo);
                    break;
                case REMIND_SEND:
                    // 提醒发货
                    AlertUtil.showShort("提醒发货");
                    break;
                case TAKE_CODE:
                    // The callback passed to the dialog does nothing; the dialog only shows
                    // pickedUpCode.
                    PromptAlertDialog.alert(getChildFragmentManager(), () -> {
                    }, "您的自提码：" + bean.pickedUpCode);
                    break;
            }
        }
    };

}
