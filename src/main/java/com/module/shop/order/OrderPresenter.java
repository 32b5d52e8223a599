/*
 * Sends the order-list and confirm-receipt requests and passes their results to a weakly held
 * OrderView. Both list methods build a body of page and limit from the PagingBean and add
 * orderStatus unless it is -1. They deliver the parsed data to loadOrderListSuccess and hand
 * errors to the inherited loadError. confirmTakeOrder shows a loading prompt, posts the order
 * number, hides the prompt and reports true or false through takeOrderSuccess. Observers are
 * registered with the container held in mWeakDisposable.
 */
package com.module.shop.order;

import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.shop.entity.OrderListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

public class OrderPresenter extends BasePresenterImpl<OrderContract.OrderView> implements OrderContract.OrderPresenterView {

    /**
     * @param orderStatus 订单状态，-1表示全部
     */
    @Override
    public void loadOrderData(PagingBean bean, int orderStatus) {
        // Body for the express list: page 2, size 30 and status 1 give {page:2, limit:30,
        // orderStatus:1}, while status -1 leaves orderStatus out to ask for all statuses.
        WeakHashMap<String, Object> WEAK_MAP = new WeakHashMap<>();
        WEAK_MAP.put("page", bean.getPageIndex());
        WEAK_MAP.put("limit", bean.getPageSize());

        if (orderStatus != -1) {
            WEAK_MAP.put("orderStatus", orderStatus);
        }

        // The map is sent as the raw body; the call runs on io and its result is delivered on the
        // main thread.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/order/page")
                .raw(WEAK_MAP)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(OrderListResponse.class))
                .subscribe(new BaseDisposableResponseObserver<OrderListResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(OrderListResponse response) {
                        // The view is held weakly and may be gone when the reply arrives, in which
                        // case the data is dropped.
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadOrderListSuccess(response.data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });

    }

    /**
     * @param orderStatus 订单状态，-1表示全部
     */
    @Override
    public void loadOfflineOrderData(PagingBean bean, int orderStatus) {
        WeakHashMap<String, Object> WEAK_MAP = new WeakHashMap<>();
        WEAK_MAP.put("page", bean.getPageIndex());
        WEAK_MAP.put("limit", bean.getPageSize());
        // The self-pickup list adds channel 2 and the current patient id to the same paging fields
        // and posts to a different endpoint.
        WEAK_MAP.put("channel", 2);
        WEAK_MAP.put("patientId", AccountManager.getPatientId());

        if (orderStatus != -1) {
            WEAK_MAP.put("orderStatus", orderStatus);
        }

        RxRestClient.builder()
                .url("dbs/mall/api/v1/mallPage")
                .raw(WEAK_MAP)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(OrderListResponse.class))
                .subscribe(new BaseDisposableResponseObserver<OrderListResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(OrderListResponse response) {
                        if (mWeakView.get() != null) {
                            mWeakView.get().loadOrderListSuccess(response.data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadError(code, msg);
                    }
                });
    }

    @Override
    public void confirmTakeOrder(String order_number) {
        this.popupLoading("确认收货中...");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", order_number);

        RxRestClient.builder()
                .url("dbs/mall/api/v1/order/finish")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The prompt is hidden before the view is told, in both outcomes.
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().takeOrderSuccess(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // A failure is reported as false; CommonOrderFragment takes no action
                            // on it.
                            mWeakView.get().takeOrderSuccess(false);
                        }
                    }
                });
    }
}
