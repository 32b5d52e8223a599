/*
 * Carries out each request of the order detail contract over RxRestClient and hands the outcome to
 * the View. Every method follows the same order: show a loading popup, build the request body,
 * POST it to its endpoint, and parse the JSON into a typed response. Then, on success or error, it
 * hides the popup and calls the matching View callback, but only if the weakly held view is still
 * present. Each observer is given the disposable held by mWeakDisposable, so the presenter must
 * already hold one when these methods are called.
 */
package com.module.shop.order.detail;

import com.mivatra.pay.model.EcTokenResponse;
import com.module.base.account.AccountManager;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.shop.entity.newBean.CartConfirmResponse;
import com.module.shop.entity.newBean.OrderDetailResponse;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class TakeSelfOrderDetailPresenter extends BasePresenterImpl<TakeSelfOrderDetailContract.View> implements TakeSelfOrderDetailContract.PresenterView {


    /**
     * 确认订单
     */
    @Override
    public void loadGoodsDetailConfirm(ArrayList<Object> goodsList) {
        popupLoading("明细获取中");
        // The goods list is put into the body as is, under the single key goodsList.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("goodsList", goodsList);
        RxRestClient.builder().url("dbs/mall/api/v1/work/stack/order/confirm")
                .raw(map)
                .build()
                .post()
                .compose(JRxCompose.obj(CartConfirmResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CartConfirmResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(CartConfirmResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // The flag comes from the response's own success check rather than
                            // from reaching onSuccess, so a reply that parses but reports failure
                            // still reaches the view as false together with its body.
                            mWeakView.get().netConfirmOrderResult(response.isSuccessful(), response);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // On error no body exists, so the view gets false and null.
                            mWeakView.get().netConfirmOrderResult(false, null);
                        }
                    }
                });
    }

    /**
     * 提交订单
     */
    @Override
    public void submitCreateOrder(WeakHashMap<String, Object> params) {
        popupLoading("下单中...");
        // The caller builds the whole request body; it is posted unchanged.
        RxRestClient.builder().url("dbs/mall/api/v1/work/stack/order/submit")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(EcTokenResponse.class))
                .subscribe(new BaseDisposableResponseObserver<EcTokenResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(EcTokenResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // Unlike the confirm call, any parsed reply is reported as success
                            // here, and its contents are not inspected before reaching the view.
                            mWeakView.get().netSubmitOrderResult(true, response);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().netSubmitOrderResult(false, null);
                        }
                    }
                });
    }


    /**
     * 订单详情
     */
    @Override
    public void loadOrderDetailInfo(String orderId) {
        popupLoading("获取订单中...");
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The body pairs the order id with the patient id read from AccountManager at the time of
        // the call.
        map.put("orderId", orderId);
        map.put("patientId", AccountManager.getPatientId());
        RxRestClient.builder()
                .url("dbs/mall/api/v1/mallOrderDetail")
                .raw(map)
                .build()
                .post()
                .compose(JRxCompose.obj(OrderDetailResponse.class))
                .subscribe(new BaseDisposableResponseObserver<OrderDetailResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(OrderDetailResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // Success here means the reply carries data: a parsed reply with null
                            // data is reported as false but the response is still passed along.
                            mWeakView.get().netOrderDetailSuccess(response.data != null, response);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().netOrderDetailSuccess(false, null);
                        }
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param orderNo       订单号
     * @param institutionId 机构id
     */
    @Override
    public void asyncCancelOrder(String orderNo, String institutionId) {
        popupLoading("订单取消中...");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The order number and institution id are the only two body fields sent to the cancel
        // endpoint.
        params.put("orderNo", orderNo);
        params.put("institutionId", institutionId);
        RxRestClient.builder()
                .url("dbs/mall/api/v1/cancel")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // Only the arrival of a parsed BaseResponse is checked, so any reply
                            // that parses is reported as a successful cancel.
                            mWeakView.get().netCancelOrderResult(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().netCancelOrderResult(false);
                        }
                    }
                });
    }

    /**
     * 取消退货订单
     *
     * @param params 参数
     */
    @Override
    public void asyncCancelReturn(WeakHashMap<String, Object> params) {
        popupLoading("取消中...");
        // As with submit, the caller supplies the full body for the refund cancel request.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/cancelRefund")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            // As with order cancel, any parsed reply counts as success.
                            mWeakView.get().netCancelReturnResult(true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) {
                            mWeakView.get().netCancelReturnResult(false);
                        }
                    }
                });
    }
}
