/*
 * Sends order-related requests for the order detail and confirmation screens to the mall API and
 * reports each outcome back to the view. Each method follows the same shape: it optionally shows a
 * loading popup, builds a request body or query parameters, and issues a call through the
 * RxRestClient builder. The response is converted to a typed response class by JRxCompose.obj and
 * then handed to the view as a success flag plus an optional payload. The view is reached through
 * mWeakView and checked for null on every callback, so a screen that has already gone away is
 * skipped instead of being called. Observers receive mWeakDisposable.get(), except the logistics
 * call, which passes null.
 */
package com.module.shop.order.detail;

import com.mivatra.pay.model.EcTokenResponse;
import com.module.base.ui.BasePresenterImpl;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;
import com.module.shop.entity.LogisticsResponse;
import com.module.shop.entity.newBean.CartConfirmResponse;
import com.module.shop.entity.newBean.DefaultAddressResponse;
import com.module.shop.entity.newBean.OrderDetailResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * 描    述：订单详情界面
 */

public class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPresenterView {

    /**
     * Requests the confirmation details for the selected cart items. The view receives the
     * server's own success flag from isSuccessful() together with the full response. On a
     * transport or server error it receives false and null instead.
     */
    @Override
    public void loadCartDetailConfirm(ArrayList<String> confirmCartList, String addressId) {
        popupLoading("明细获取中");
        // The keys are string literals, which stay strongly reachable, so WeakHashMap does not
        // drop these entries before the body is serialized.
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("cartItemIdList", confirmCartList);
        // The address is optional: when it is null or empty the key is left out entirely rather
        // than sent empty.
        if (ObjectUtils.isNotEmpty(addressId)) {
            weakHashMap.put("addressId", addressId);
        }
        // The chain is builder, then post with the map as a raw body, then conversion of the reply
        // into CartConfirmResponse before it reaches the observer.
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/shop-cart/confirm")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(CartConfirmResponse.class))
                .subscribe(new BaseDisposableResponseObserver<CartConfirmResponse>(mWeakDisposable.get()) {
                    // The loading popup is hidden before the view is notified, so the view can
                    // open its own dialogs without overlap.
                    @Override
                    public void onSuccess(CartConfirmResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().loadCartDetailConfirmResult(data.isSuccessful(), data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The failure path mirrors success but reports false with no payload, so
                        // the view must handle a null response.
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().loadCartDetailConfirmResult(false, null);
                    }
                });
    }

    /**
     * Fetches the user's default shipping address with a GET that has no parameters. Only the
     * inner data object reaches the view.
     */
    @Override
    public void loadDefaultAddressData() {
        popupLoading("");
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/address/default")
                .build()
                .get()
                .compose(JRxCompose.obj(DefaultAddressResponse.class))
                .subscribe(new BaseDisposableResponseObserver<DefaultAddressResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(DefaultAddressResponse data) {
                        // Success uses isSuccessful() from the response. The payload passed on is
                        // data.data, which may itself be null.
                        if (mWeakView.get() != null)
                            mWeakView.get().loadDefaultAddressSuccess(data.isSuccessful(), data.data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null) mWeakView.get().loadDefaultAddressSuccess(false, null);
                    }
                });
    }

    /**
     * Submits an order using a body the caller has fully assembled. The response is read as
     * EcTokenResponse, which the view receives for the next step.
     */
    @Override
    public void asyncCreateOrder(WeakHashMap<String, Object> weakHashMap) {
        popupLoading("下单中...");
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/submitOrder")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(EcTokenResponse.class))
                .subscribe(new BaseDisposableResponseObserver<EcTokenResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(EcTokenResponse data) {
                        hideLoading();
                        // Reaching onSuccess is treated as success, so true is passed without
                        // checking any flag inside the response.
                        if (mWeakView.get() != null) mWeakView.get().createOrderSuccess(true, data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().createOrderSuccess(false, null);
                    }
                });
    }


    /**
     * Starts or joins a group order, depending on type, with a caller-built body. The result goes
     * to collegeLaunchResult in the same true/payload or false/null form as asyncCreateOrder.
     */
    @Override
    public void launchCollegeOrder(int type, WeakHashMap<String, Object> weakHashMap) {
        popupLoading("下单中...");
        // The endpoint is chosen only by type: 1 selects the launch path, and any other value, for
        // example 0 or 2, selects the join path.
        RxRestClient
                .builder()
                .url(type == 1 ? "dbs/mall/api/v1/collage/team/launch" : "dbs/mall/api/v1/collage/team/join")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(EcTokenResponse.class))
                .subscribe(new BaseDisposableResponseObserver<EcTokenResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(EcTokenResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().collegeLaunchResult(true, data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().collegeLaunchResult(false, null);
                    }
                });
    }

    /**
     * Tells the server that payment finished for orderNo with the given payType. No loading popup
     * is shown and nothing is reported back to the view.
     */
    @Override
    public void notifySeverPaySuccess(String payType, String orderNo) {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        weakHashMap.put("payType", payType);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/paySuccess")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(EcTokenResponse.class))
                .subscribe(new BaseDisposableResponseObserver<EcTokenResponse>(mWeakDisposable.get()) {
                    // Both callbacks are empty, so the outcome of this notification has no effect
                    // on the screen.
                    @Override
                    public void onSuccess(EcTokenResponse data) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }


    /**
     * Loads one order by its number, sent in a POST body rather than as a query parameter.
     */
    @Override
    public void asyncLoadOrderDetailData(String orderNo) {
        popupLoading("获取订单中...");
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/order/detail")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(OrderDetailResponse.class))
                .subscribe(new BaseDisposableResponseObserver<OrderDetailResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(OrderDetailResponse data) {
                        hideLoading();
                        // Success here is decided by whether the response carries a non-null data
                        // object, not by a server status flag.
                        if (mWeakView.get() != null)
                            mWeakView.get().loadOrderDetailSuccess(data.data != null, data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().loadOrderDetailSuccess(false, null);
                    }
                });
    }

    /**
     * Changes the delivery address of an existing order. The view only learns true or false,
     * because the BaseResponse body is not inspected.
     */
    @Override
    public void asyncUpdateOrderAddress(String orderNo, String addressId) {
        popupLoading("");
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        weakHashMap.put("addressId", addressId);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/changeAddress")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().updateOrderAddressResult(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().updateOrderAddressResult(false);
                    }
                });
    }

    /**
     * Marks the order as received. As with the other BaseResponse calls, any response that reaches
     * onSuccess counts as true.
     */
    @Override
    public void asyncTakeGoods(String orderNo) {
        popupLoading("确认收货中...");
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/order/finish")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().takeGoodsSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().takeGoodsSuccess(false);
                    }
                });
    }

    /**
     * Cancels the order identified by orderNo and reports the outcome to cancelOrderSuccess as a
     * plain boolean.
     */
    @Override
    public void asyncCancelOrder(String orderNo) {
        popupLoading("获取订单中...");
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/order/cancel")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().cancelOrderSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().cancelOrderSuccess(false);
                    }
                });
    }

    /**
     * Deletes the order and reports the outcome to deleteOrderSuccess as a plain boolean, hiding
     * the popup in both paths.
     */
    @Override
    public void asyncDeleteOrder(String orderNo) {
        popupLoading("删除中..");
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/delete")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().deleteOrderSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().deleteOrderSuccess(false);
                    }
                });
    }

    /**
     * Asks the server to remind the seller to ship this order, with the loading popup shown
     * without a message.
     */
    @Override
    public void asyncRemindSendGoods(String orderNo) {
        popupLoading("");
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("orderNo", orderNo);
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/notifySend")
                .raw(weakHashMap)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().remindSendGoodsSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        if (mWeakView.get() != null) mWeakView.get().remindSendGoodsSuccess(false);
                    }
                });
    }

    /**
     * Looks up shipment tracking with a GET. logisticsCode is sent as the "no" query parameter and
     * orderId as "type".
     */
    @Override
    public void asyncLoadLogisticsInfo(String logisticsCode, String orderId) {
        // Unlike the other calls, this chain sets its own threads: the request runs on the io
        // scheduler and results are observed on the Android main thread before conversion.
        RxRestClient
                .builder()
                .url("dbs/mall/api/v1/getLogisticsInfo")
                .params("no", logisticsCode)
                .params("type", orderId)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(LogisticsResponse.class))
                .subscribe(new BaseDisposableResponseObserver<LogisticsResponse>(null) {
                    // A null data object is forwarded as null, still with true, so the view must
                    // treat a null payload as "no tracking info".
                    @Override
                    public void onSuccess(LogisticsResponse data) {
                        if (data.data != null) {
                            LogisticsResponse.DataDTO datum = data.data;
                            if (mWeakView.get() != null)
                                mWeakView.get().loadLogisticsInfoSuccess(true, datum);
                        } else {
                            if (mWeakView.get() != null)
                                mWeakView.get().loadLogisticsInfoSuccess(true, null);
                        }

                    }

                    // Errors are reported the same way as an empty result, true with null, so the
                    // view cannot tell the two cases apart by the flag.
                    @Override
                    public void onError(int code, String msg) {
                        if (mWeakView.get() != null)
                            mWeakView.get().loadLogisticsInfoSuccess(true, null);
                    }
                });
    }
}
